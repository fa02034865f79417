/*
 * Forwards a view click to a callback, along with the position fixed at construction time.
 */
package dk.meldenia.coopplus.offers.listeners;

import android.view.View;

public final class OfferClickListener implements View.OnClickListener {

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }

    final OnItemClickCallback callback;
    final int position;

    public OfferClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The stored position is passed even if the item has moved since. A null callback throws
        // NullPointerException here.
        callback.onItemClick(position, view);
    }
}
