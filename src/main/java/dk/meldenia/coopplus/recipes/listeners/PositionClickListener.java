package dk.meldenia.coopplus.recipes.listeners;

import android.view.View;

/**
 * {@link View.OnClickListener} that passes the stored position on to the callback.
 */
public final class PositionClickListener implements View.OnClickListener {

    /**
     * Interface definition for a callback to be invoked when a view has been clicked.
     */
    public interface OnItemClickCallback {
        /**
         * Called when a view has been clicked.
         *
         * @param position The position stored in the listener.
         * @param v        The view that was clicked.
         */
        void onItemClick(int position, View v);
    }

    /**
     * The position is fixed at construction; the callback always receives this stored value, not
     * the item's current position.
     */
    final OnItemClickCallback callback;
    final int position;

    public PositionClickListener(OnItemClickCallback callback, int position) {
        super();
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null callback fails here on click, not at construction.
        callback.onItemClick(position, v);
    }

}
