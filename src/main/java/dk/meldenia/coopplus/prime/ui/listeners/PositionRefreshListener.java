/*
 * Turns a SwipeRefreshLayout refresh into a RefreshCallback call that carries the position fixed
 * at construction; a listener built with position 2 calls onPositionRefresh(2). A null callback
 * throws NullPointerException on refresh.
 */
package dk.meldenia.coopplus.prime.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PositionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final int position;
    final RefreshCallback callback;

    public PositionRefreshListener(final RefreshCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.onPositionRefresh(position);
    }

    public interface RefreshCallback {
        void onPositionRefresh(int position);
    }
}
