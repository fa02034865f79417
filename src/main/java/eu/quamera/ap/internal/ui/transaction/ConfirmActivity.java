/*
 * Builds the confirmation screen for a transaction: createFragment picks a title and two text
 * resources by transaction type, sets the activity title and hands the texts to a ConfirmFragment.
 */
package eu.quamera.ap.internal.ui.transaction;

import android.app.Fragment;

import eu.quamera.ap.R;
import eu.quamera.ap.internal.common.ActivityConfig;
import eu.quamera.ap.model.Transaction;

/**
 * Activity for confirming a purchase or a refund.
 */
@ActivityConfig(title = 5)
public final class ConfirmActivity extends BaseTransactionActivity<Boolean> {

    @Override
    protected Fragment createFragment() {

        final int title;
        final int actionText;
        final int detailedActionText;

        // Only REFUND gets the refund texts; every other type falls through to the purchase texts.
        if (this.getTransaction().type() == Transaction.TransactionType.REFUND) {
            title = R.string.transaction_refund_title;
            actionText = R.string.transaction_confirm_refund_text;
            detailedActionText = R.string.transaction_refund_text;
        } else {
            title = R.string.transaction_confirm_purchase_title;
            actionText = R.string.transaction_confirm_purchase_text;
            detailedActionText = R.string.transaction_purchase_text;
        }

        this.setTitle(title);
        // The title resource is passed as the fragment's second argument, between the action text
        // and the detailed text.
        return ConfirmFragment.newInstance(actionText, title, detailedActionText);
    }

}
