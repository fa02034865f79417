/*
 * Turns a plain view click into an item click carrying a position fixed at construction. This lets
 * one ItemClickListener tell several clickable sources apart by that number.
 */
package dk.meldenia.coopplus.bonus.listeners;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickListener {

        void onItemClick(int position, View view);
    }

    final ItemClickListener listener;
    final int position;

    public PositionClickListener(ItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
