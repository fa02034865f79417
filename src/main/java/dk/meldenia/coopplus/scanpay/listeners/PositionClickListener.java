/*
 * Binds a fixed list position to a click handler, so one callback can serve many views and still
 * learn which position was clicked.
 */
package dk.meldenia.coopplus.scanpay.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final PositionClickCallback callback;
    /**
     * Final, so a view that must report a different position needs a new listener.
     */
    final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View view);
    }
}
