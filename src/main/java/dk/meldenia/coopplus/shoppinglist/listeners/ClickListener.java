/*
 * Adapts view clicks to ClickHandler and tags each call with the int fixed at construction. The
 * bindings here use that int as a source id.
 */
package dk.meldenia.coopplus.shoppinglist.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener{
    final ClickHandler callback;
    final int position;
    public ClickListener(ClickHandler callback, int position){
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(position, view);
    }

    public interface ClickHandler{
        void handleClick(int position, View view);
    }
}
