/*
 * Creates FcmTokenRegistrar objects for Dagger from a Context and an AuthenticationManager. get()
 * resolves both providers on each call and constructs a new registrar. create() wraps the
 * providers, and newInstance() builds one from values already at hand.
 */
package dk.meldenia.coopplus.core.notifications;

import android.content.Context;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<FcmTokenRegistrar> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public NotificationHelperFactory(
          Provider<Context> contextProvider,
          Provider<AuthenticationManager> authenticationManagerProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public FcmTokenRegistrar get() {
    // The Context passed here is whatever the Context provider is bound to; this factory does not
    // choose which kind of context the registrar receives.
    return new FcmTokenRegistrar(contextProvider.get(), authenticationManagerProvider.get());
  }

  public static NotificationHelperFactory create(
          Provider<Context> contextProvider,
          Provider<AuthenticationManager> authenticationManagerProvider) {
    return new NotificationHelperFactory(contextProvider, authenticationManagerProvider);
  }

  /**
   * Proxies {@link FcmTokenRegistrar#FcmTokenRegistrar}.
   */
  public static FcmTokenRegistrar newInstance(Context context, AuthenticationManager authenticationManager) {
    return new FcmTokenRegistrar(context, authenticationManager);
  }
}
