/*
 * Turns a View click into a call on an ItemClickHandler, passing along the position fixed when the
 * listener was built, so one handler can serve many rows.
 */
package dk.meldenia.coopplus.sandbox.clicks;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    final ItemClickHandler callback;
    final int position;

    public IndexedClickListener(ItemClickHandler callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
