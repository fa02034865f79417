package dk.meldenia.coopplus.home.base.click;

import android.view.View;

/**
 * Click listener that delegates back to the associated ClickCallback together with its position.
 */

public final class ClickHandler implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    /**
     * Position is fixed here; a view bound to another row needs a new handler, or clicks report
     * the old position.
     */
    public ClickHandler(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override public void onClick(View v) {
        callback.onItemClick(position, v);
    }

}
