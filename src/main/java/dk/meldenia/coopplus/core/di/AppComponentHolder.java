package dk.meldenia.coopplus.core.di;

/**
 * Holds the application component and, while a user is logged in, the auth component. Only the
 * last value set is kept, with no synchronization. The fields are public so that Kotlin callers
 * can read AppComponentHolder.component and AppComponentHolder.authComponent directly.
 */
public final class AppComponentHolder {
  public static AppComponent component;

  /**
   * Null while no user is logged in.
   */
  public static AuthComponent authComponent;

  private AppComponentHolder() {}

  public static AppComponent getComponent() {
    return component;
  }

  public static void setComponent(AppComponent appComponent) {
    component = appComponent;
  }

  public static AuthComponent getAuthComponent() {
    return authComponent;
  }

  /**
   * Pass null on logout to drop the logged-in component.
   */
  public static void setAuthComponent(AuthComponent component) {
    authComponent = component;
  }
}
