/*
 * Shows the member service screen: onCreate installs a MemberServiceFragment under the member
 * service title, and every onStart sends that same title to Google Analytics as a screen view.
 */
package dk.meldenia.coopplus.memberservice.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.analytics.tracking.android.EasyTracker;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;

public class MemberServiceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(getResources().getString(R.string.memberservice_title));
        setContentFragment(Fragment.instantiate(this, MemberServiceFragment.class.getName()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getTracker().sendView(getResources().getString(R.string.memberservice_title));
    }
}
