/*
 * Passcode-entry screen that shows the title and hint from its PasscodeText data on the shared
 * simple layout. It supplies a PasscodeFragment as its content, and PasscodeResult is its result
 * type.
 */
package eu.quamera.ap.internal.ui.card;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.TextView;

import eu.quamera.ap.R;
import eu.quamera.ap.internal.h.PasscodeResult;
import eu.quamera.ap.internal.u.ActivityConfig;
import eu.quamera.ap.internal.u.BaseActivity;
import eu.quamera.ap.internal.ui.passcode.PasscodeFragment;

@ActivityConfig(a = 1)
public final class PasscodeActivity extends BaseActivity<PasscodeActivity.PasscodeText, PasscodeResult> {

    @Override
    protected final Boolean a(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_generic_simple);
        final PasscodeText d = d();
        // Title and hint are resource ids, so both must name existing string resources.
        setTitle(d.titleRes);
        ((TextView) findViewById(R.id.gsa_hint)).setText(d.hintRes);
        return null;
    }

    @Override
    protected final Fragment p() {
        return PasscodeFragment.a(0);
    }

    // data

    public static final class PasscodeText {

        public final int titleRes;
        public final int hintRes;

        public PasscodeText(final int titleRes, final int hintRes) {
            this.titleRes = titleRes;
            this.hintRes = hintRes;
        }

        /**
         * Returns this same object when the hint is unchanged, otherwise a new copy that keeps the
         * title, so callers must use the returned value.
         */
        public PasscodeText withHint(final int hintRes) {
            if (hintRes == this.hintRes) {
                return this;
            }
            return new PasscodeText(titleRes, hintRes);
        }

    }

}
