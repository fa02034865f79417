/*
 * Turns a view click into an onClose call on the stored callback, passing along the fixed id given
 * at construction and the clicked view.
 */
package dk.meldenia.coopplus.partners.listener;

import android.view.View;

public final class ClickListenerAdapter implements android.view.View.OnClickListener {
    final OnCloseListener callback;
    /**
     * Echoed back unchanged, so one callback can tell its click sources apart.
     */
    final int position;

    public ClickListenerAdapter(OnCloseListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.callback.onClose(this.position, callbackArg_0);
    }

    public interface OnCloseListener {
        void onClose(int position, View v);
    }
}
