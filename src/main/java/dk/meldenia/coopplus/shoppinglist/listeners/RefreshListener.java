/*
 * Adapts swipe-to-refresh gestures to RefreshHandler and passes along the int fixed at
 * construction. The refresh event has no view of its own to identify the source.
 */
package dk.meldenia.coopplus.shoppinglist.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final RefreshHandler callback;
    final int position;
    public RefreshListener(RefreshHandler callback, int position){
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.handleRefresh( position);
    }

    public interface RefreshHandler{
        void handleRefresh(int position);
    }
}
