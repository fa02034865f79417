/*
 * Supplies AuthorizedApiFactory objects through Dagger's Factory interface. The three providers
 * are only stored until get runs. Then get resolves the context, the AuthInterceptor held in the
 * field store, and the Gson, in that order, and passes them straight to newInstance. No caching
 * happens here, so each call builds a new object.
 */
package dk.meldenia.coopplus.core.auth;

import android.content.Context;

import com.google.gson.Gson;

public final class AuthSessionFactory implements dagger.internal.Factory<AuthorizedApiFactory> {
  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<AuthInterceptor> store;

  private final javax.inject.Provider<Gson> gson;

  public AuthSessionFactory(
      javax.inject.Provider<Context> context, javax.inject.Provider<AuthInterceptor> store, javax.inject.Provider<Gson> gson) {
    this.context = context;
    this.store = store;
    this.gson = gson;
  }

  @Override
  public AuthorizedApiFactory get() {
    return newInstance(context.get(), store.get(), gson.get());
  }

  public static AuthSessionFactory create(
      javax.inject.Provider<Context> context, javax.inject.Provider<AuthInterceptor> store, javax.inject.Provider<Gson> gson) {
    return new AuthSessionFactory(context, store, gson);
  }

  public static AuthorizedApiFactory newInstance(
      Context context, AuthInterceptor store, Gson gson) {
    return new AuthorizedApiFactory(context, store, gson);
  }
}
