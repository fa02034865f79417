/*
 * Supplies a new PasswordChangeViewModel on each get call, through one stateless factory instance
 * shared by every create call.
 */
package dk.meldenia.coopplus.auth.passwordchange;

import dagger.internal.Factory;

public final class PasswordChangeViewModelFactory implements Factory<PasswordChangeViewModel> {
  @Override
  public PasswordChangeViewModel get() {
    return provideViewModel();
  }

  public static PasswordChangeViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordChangeViewModel provideViewModel() {
    return new PasswordChangeViewModel();
  }

  /**
   * INSTANCE is built on the first call to create, and Java class initialization runs once, so
   * concurrent first calls still see a single instance.
   */
  private static final class InstanceHolder {
    private static final PasswordChangeViewModelFactory INSTANCE = new PasswordChangeViewModelFactory();
  }
}
