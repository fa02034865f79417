/*
 * Hosts the login screen: onCreate sets the login title and installs a LoginFragment as content. A
 * login request from the view is passed on to the shared LoginController instance, with this
 * activity as the argument.
 */
package dk.meldenia.coopplus.login.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;

import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.common.view.BaseActivity;
import dk.meldenia.coopplus.login.controller.LoginController;

public class LoginActivity extends BaseActivity implements LoginView {

    @Override
    public void onLoginRequested() {
        LoginController.INSTANCE.login(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(getResources().getString(R.string.login_title));
        setContentFragment(Fragment.instantiate(this, LoginFragment.class.getName()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
