/*
 * Hosts ChainStatFragment: on creation it sets the headline from a string resource, then shows the
 * fragment.
 */
package dk.meldenia.coopplus.point.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;

public class ChainStatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHeadline(this.getResources().getString(R.string.chain_stat_title));
        // Fragment.instantiate builds the fragment from its class name, so ChainStatFragment needs
        // a public no-argument constructor.
        this.showFragment(Fragment.instantiate(this, ChainStatFragment.class.getName()));
    }
}
