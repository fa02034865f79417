/*
 * Shows the member card screen by installing a MemberCardFragment under the member card title.
 * Each onStart reports that title to Google Analytics as a screen view, and selecting the
 * menu_membercard item acts as going back.
 */
package dk.meldenia.coopplus.memberCard.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.google.analytics.tracking.android.EasyTracker;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;

public class MemberCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(getResources().getString(R.string.membercard_title));
        setContentFragment(Fragment.instantiate(this, MemberCardFragment.class.getName()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled; only item ids other than menu_membercard set it to false, which
        // leaves those items for other handlers.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_membercard:
                super.onBackPressed();
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getTracker().sendView(getResources().getString(R.string.membercard_title));
    }
}
