/*
 * Hosts LotteryReadMoreFragment: on creation it sets the read-more headline from a string
 * resource, then shows the fragment.
 */
package dk.meldenia.coopplus.point.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;

public class LotteryReadMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHeadline(this.getResources().getString(R.string.lottery_readmore_title));
        // Fragment.instantiate creates the fragment by class name, which needs a public
        // no-argument constructor.
        this.showFragment(Fragment.instantiate(this, LotteryReadMoreFragment.class.getName()));
    }
}
