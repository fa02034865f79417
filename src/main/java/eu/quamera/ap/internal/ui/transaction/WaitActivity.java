/*
 * Builds the waiting screen for a transaction: createFragment chooses a title and wait text,
 * refund texts for REFUND and purchase texts for any other type, sets the title and returns a
 * WaitFragment showing that text.
 */
package eu.quamera.ap.internal.ui.transaction;

import android.app.Fragment;

import eu.quamera.ap.R;
import eu.quamera.ap.internal.common.WaitFragment;
import eu.quamera.ap.model.Transaction;

/**
 * Activity shown while a purchase or refund is being processed.
 */
public final class WaitActivity extends BaseTransactionActivity<Transaction> {

    @Override
    protected Fragment createFragment() {

        final int title;
        final int waitText;

        if (this.getTransaction().type() == Transaction.TransactionType.REFUND) {
            title = R.string.transaction_refund_title;
            waitText = R.string.transaction_refund_text;
        } else {
            title = R.string.transaction_purchase_title;
            waitText = R.string.transaction_purchase_text;
        }

        this.setTitle(title);
        return WaitFragment.newInstance(waitText );
    }

}
