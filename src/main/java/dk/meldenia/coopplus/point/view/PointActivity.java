/*
 * Main points screen: it shows PointFragment under the points headline and records a screen view
 * with the analytics tracker each time it starts. As a PointView, it turns requests to show points
 * or to open the lottery, month statistics or zero-point screens into navigations supplied by its
 * PointPresenter.
 */
package dk.meldenia.coopplus.point.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.presenter.BasePresenter;
import dk.meldenia.coopplus.common.view.BaseActivity;
import dk.meldenia.coopplus.point.presenter.PointPresenter;
import dk.meldenia.coopplus.point.presenter.PointView;

public class PointActivity extends BaseActivity implements PointView {

    @Override
    protected BasePresenter createPresenter() {
        return new PointPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHeadline(this.getResources().getString(R.string.point_title));
        this.showFragment(Fragment.instantiate(this, PointFragment.class.getName()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent from onStart rather than onCreate, so a view is recorded each time the screen
        // becomes visible again, with the headline text as the screen name.
        com.google.analytics.tracking.android.EasyTracker.getTracker().sendView(this.getResources().getString(R.string.point_title));
    }

    @Override
    public void showPoints(final String points) {
        ((PointPresenter) activityPresenter).pointsNavigation(points).start(this);
    }

    @Override
    public void openLottery() {
        ((PointPresenter) activityPresenter).lotteryNavigation().start(this);
        // Unlike showPoints, each open method applies the default transition animations right
        // after starting its navigation.
        overridePendingTransition(R.anim.default_transition_in, R.anim.default_transition_out);
    }

    @Override
    public void openMonthStat() {
        ((PointPresenter) activityPresenter).monthStatNavigation().start(this);
        overridePendingTransition(R.anim.default_transition_in, R.anim.default_transition_out);
    }

    @Override
    public void openZeroPoint() {
        ((PointPresenter) activityPresenter).zeroPointNavigation().start(this);
        overridePendingTransition(R.anim.default_transition_in, R.anim.default_transition_out);
    }
}
