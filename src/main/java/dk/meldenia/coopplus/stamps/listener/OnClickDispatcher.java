/*
 * Turns a View click into a call to ActionListener.onAction with the fixed id given at
 * construction, so one listener can tell several clickable views apart by that id.
 */
package dk.meldenia.coopplus.stamps.listener;

import android.view.View;

public final class OnClickDispatcher implements View.OnClickListener {

    public interface ActionListener {

        public void onAction(int actionId, View view);
    }

    final ActionListener listener;
    final int actionId;

    public OnClickDispatcher(ActionListener listener, int actionId) {
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        this.listener.onAction(actionId, view);
    }
}
