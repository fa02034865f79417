/*
 * Shows LotteryFragment under a resource headline. As a LotteryView, it moves to the next screen
 * on request, using a PointPresenter it creates in onCreate.
 */
package dk.meldenia.coopplus.point.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;
import dk.meldenia.coopplus.point.presenter.PointPresenter;

public class LotteryActivity extends BaseActivity implements LotteryView {

    private PointPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = new PointPresenter(this);

        this.setHeadline(this.getResources().getString(R.string.lottery_title));
        this.showFragment(Fragment.instantiate(this, LotteryFragment.class.getName()));
    }

    @Override
    public void navigateToNext() {
        // Relies on onCreate having set presenter; the presenter supplies the next navigation,
        // which is started from this activity.
        this.presenter.lotteryNextNavigation().start(this);
        // Must follow start so the default enter and exit animations apply to this transition.
        overridePendingTransition(R.anim.default_transition_in, R.anim.default_transition_out);
    }
}
