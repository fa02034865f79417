/*
 * Adapts a click on a list view into a call on OnItemClickHandler that also carries an item
 * position. The position is fixed when the listener is created, so onClick reports that stored
 * value together with the clicked view.
 */
package dk.meldenia.coopplus.receipts.ui.click;

import android.view.View;

public final class ReceiptItemClickListener implements View.OnClickListener {
    final ReceiptItemClickListener.OnItemClickHandler listener;
    final int position;

    public ReceiptItemClickListener(ReceiptItemClickListener.OnItemClickHandler listener, int position) {
        super();
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public interface OnItemClickHandler {
        void onItemClick(int position, View view);
    }
}
