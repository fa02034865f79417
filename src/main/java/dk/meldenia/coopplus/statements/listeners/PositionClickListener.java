package dk.meldenia.coopplus.statements.listeners;

import android.view.View;

/**
 * Click listener that reports its fixed position and the clicked view to an {@link OnItemClickListener}.
 */


public final class PositionClickListener implements View.OnClickListener {
    final OnItemClickListener listener;
    final int position;

    public PositionClickListener(OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view){
        // Reports the position captured at construction, so the listener has to be recreated
        // whenever the item's position changes.
        this.listener.onItemClick(this.position,view);
    }

    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

}
