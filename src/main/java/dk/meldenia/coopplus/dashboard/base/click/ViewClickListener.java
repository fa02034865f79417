/*
 * Binds a fixed position to a click handler: each instance keeps the position it was constructed
 * with and forwards it, together with the clicked view, to the callback on every click.
 */
package dk.meldenia.coopplus.dashboard.base.click;

import android.view.View;

/** Simple [View.OnClickListener] that provides the clicked position through the [ClickCallback] */
public final class ViewClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClick(int pos, View view);
    }

    final int position;
    final ClickCallback callback;

    public ViewClickListener(final ClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        callback.onItemClick(position, v);
    }
}
