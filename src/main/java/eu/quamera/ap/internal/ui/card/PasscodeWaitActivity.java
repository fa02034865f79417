/*
 * Waiting screen that uses the same layout and PasscodeText data as the passcode screen, with a
 * WaitFragment as content and no result value.
 */
package eu.quamera.ap.internal.ui.card;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.TextView;

import eu.quamera.ap.R;
import eu.quamera.ap.internal.u.ActivityConfig;
import eu.quamera.ap.internal.u.BaseActivity;
import eu.quamera.ap.internal.u.WaitFragment;
import eu.quamera.ap.internal.ui.card.PasscodeActivity.PasscodeText;

@ActivityConfig(a = 1)
public final class PasscodeWaitActivity extends BaseActivity<PasscodeText, Void> {

    @Override
    protected final Boolean a(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_generic_simple);
        showText(d());
        return null;
    }

    /**
     * Public so callers can change the title and hint after setup. a calls it once with the
     * starting data after setContentView, since findViewById needs the layout in place.
     */
    public void showText(final PasscodeText text) {
        setTitle(text.titleRes);
        ((TextView) findViewById(R.id.gsa_hint)).setText(text.hintRes);
    }

    @Override
    protected final Fragment p() {
        return WaitFragment.a(0);
    }

}
