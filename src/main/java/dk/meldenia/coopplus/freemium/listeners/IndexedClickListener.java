/*
 * Click listener that reports a fixed position to a callback: each click calls onItemClick with
 * the position given at construction and the clicked view. A null callback throws when a click
 * arrives.
 */
package dk.meldenia.coopplus.freemium.listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public IndexedClickListener(final ItemClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View itemView);
    }
}
