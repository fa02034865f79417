/*
 * Forwards a view click to an ItemClickCallback along with the position fixed at construction, so
 * one callback can serve many items, each through its own forwarder.
 */
package dk.meldenia.coopplus.auth.ui.listeners;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
    final ItemClickCallback listener;
    final int position;

    public ClickForwarder(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }
}
