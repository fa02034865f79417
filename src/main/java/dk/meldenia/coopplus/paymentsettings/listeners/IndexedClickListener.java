package dk.meldenia.coopplus.paymentsettings.listeners;

import android.view.View;

/**
 * Wraps a click listener together with a position, so you can more easily react to what was actually clicked.
 */
public final class IndexedClickListener implements View.OnClickListener {
    final ClickCallback listener;
    final int position;

    /**
     * @param listener The listener that deals with the clicks
     * @param position The position within the collection that this IndexedClickListener is registered to
     */
    public IndexedClickListener(ClickCallback listener, int position) {
        // A null listener is accepted here and only fails when a click arrives.
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    /**
     * Callback interface that should deal with click events compatible with {@link IndexedClickListener}
     */
    public interface ClickCallback {
        /**
         * Callback method that is called on click events
         *
         * @param position Represents the position within the collection that was being clicked
         * @param view     The view that were clicked
         */
        void onItemClick(int position, View view);
    }
}
