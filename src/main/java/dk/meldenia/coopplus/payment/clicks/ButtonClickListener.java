/*
 * Turns a View click into a call on ButtonClickCallback, passing along the index fixed at
 * construction so that one callback can tell several buttons apart.
 */
package dk.meldenia.coopplus.payment.clicks;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    final ButtonClickCallback callback;
    final int index;

    public ButtonClickListener(ButtonClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    public void onClick(View view) {
        this.callback.onCallbackClick(index, view);
    }

    public interface ButtonClickCallback {

        void onCallbackClick(int index, View view);
    }
}
