/*
 * Forwards a view click to a ClickHandler, passing the fixed int given at construction along with
 * the clicked view, so one handler can serve many views.
 */
package dk.meldenia.coopplus.moremenu.base.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void handleClick(int id, View view);
    }

    final ClickHandler listener;
    final int position;

    public ClickListener(ClickHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(position, view);
    }
}
