/*
 * Each instance binds one position. On a click it forwards that position and the clicked view to
 * the callback's single method.
 */
package dk.meldenia.coopplus.home.adapter.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final Callback callback;
    final int position;

    public ItemClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface Callback {
        void _internalCallbackOnItemClick(int position, View view);
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnItemClick(position, v);
    }
}
