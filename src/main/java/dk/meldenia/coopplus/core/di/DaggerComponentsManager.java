package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.auth.AuthenticationListener;

/**
 * Creates the logged-in component when AuthenticationManagerImpl reports a login and drops it on
 * logout, so AppComponentHolder.getAuthComponent() is null while no user is logged in.
 */
public final class DaggerComponentsManager implements AuthenticationListener {

  @Override
  public void onLoggedIn() {
    AppComponentHolder.setAuthComponent(AppComponentHolder.getComponent().mainSubcomponentFactory().create());
  }

  @Override
  public void onLoggedOut() {
    AppComponentHolder.setAuthComponent(null);
  }
}
