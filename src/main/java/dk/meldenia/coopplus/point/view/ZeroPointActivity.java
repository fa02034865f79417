/*
 * Zero-point screen: its headline comes from the launching Intent's extras rather than a resource,
 * and it shows ZeroPointFragment. As a ZeroPointView, it forwards navigateToNext to a
 * PointPresenter it creates itself.
 */
package dk.meldenia.coopplus.point.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;
import dk.meldenia.coopplus.point.presenter.PointPresenter;

public class ZeroPointActivity extends BaseActivity implements ZeroPointView {

    private PointPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = new PointPresenter(this);

        // The launching Intent must carry extras with zero_point_headline_key, because getExtras
        // returns null when none were attached.
        final Bundle extras = this.getIntent().getExtras();
        this.setHeadline(extras.getString("zero_point_headline_key"));
        this.showFragment(Fragment.instantiate(this, ZeroPointFragment.class.getName()));
    }

    @Override
    public void navigateToNext() {
        // Uses the presenter set in onCreate; the default animations then apply to the transition
        // just started.
        this.presenter.zeroPointNextNavigation().start(this);
        overridePendingTransition(R.anim.default_transition_in, R.anim.default_transition_out);
    }
}
