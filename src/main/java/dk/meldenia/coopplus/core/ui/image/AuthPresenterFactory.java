package dk.meldenia.coopplus.core.ui.image;

import android.content.Context;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ImageLoader objects from an Android Context and an AuthenticationManager. create() stores
 * the two providers, and get() reads each of them once per call and passes the pair to
 * newInstance(), which constructs a new loader every time. Code that already holds both values can
 * call the static newInstance() directly.
 */
public final class AuthPresenterFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  public AuthPresenterFactory(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public ImageLoader get() {
    return newInstance(contextProvider.get(), authManagerProvider.get());
  }

  public static AuthPresenterFactory create(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new AuthPresenterFactory(contextProvider, authManagerProvider);
  }

  public static ImageLoader newInstance(Context context, AuthenticationManager authManager) {
    return new ImageLoader(context, authManager);
  }
}
