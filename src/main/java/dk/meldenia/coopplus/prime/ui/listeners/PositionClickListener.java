/*
 * Forwards a view click to a PositionClickCallback together with the position fixed at
 * construction. For example, a listener built with position 3 calls onPositionClick(3, v).
 */
package dk.meldenia.coopplus.prime.ui.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    final int position;
    final PositionClickCallback callback;

    public PositionClickListener(final PositionClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface PositionClickCallback {
        void onPositionClick(int position, View v);
    }
}
