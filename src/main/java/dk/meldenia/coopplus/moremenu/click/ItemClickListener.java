/*
 * Adapts a View click into a callback that also receives a position fixed at construction, so one
 * callback can serve many views and tell them apart.
 */
package dk.meldenia.coopplus.moremenu.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    final ItemClickCallback listener;
    final int position;

    public ItemClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }


    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
