package eu.quamera.ap.internal.ui.transaction;

import android.app.Fragment;

import eu.quamera.ap.R;
import eu.quamera.ap.internal.common.ActivityConfig;
import eu.quamera.ap.internal.ui.passcode.PasscodeFragment;

/**
 * Program flow activity presenting the passcode panel.
 * The panel is used to collect the passcode needed to confirm a transaction.
 */
@ActivityConfig(title = 5)
public final class PasscodeActivity extends BaseTransactionActivity<Number> {

    @Override
    protected Fragment createFragment() {
        // The title is the purchase confirmation title for every transaction type.
        this.setTitle(R.string.transaction_confirm_purchase_title);
        return PasscodeFragment.newInstance(R.string.transaction_passcode_text);
    }

}
