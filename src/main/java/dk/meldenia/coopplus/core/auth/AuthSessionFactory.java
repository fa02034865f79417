package dk.meldenia.coopplus.core.auth;

import android.content.Context;

import com.google.gson.Gson;

public final class AuthSessionFactory implements h.b.d<AuthorizedApiFactory> {
  private final k.a.a<Context> context;

  private final k.a.a<AuthInterceptor> store;

  private final k.a.a<Gson> gson;

  public AuthSessionFactory(
      k.a.a<Context> context, k.a.a<AuthInterceptor> store, k.a.a<Gson> gson) {
    this.context = context;
    this.store = store;
    this.gson = gson;
  }

  /**
   * Each call asks all three holders again and builds a fresh AuthorizedApiFactory. Nothing is
   * cached here.
   */
  @Override
  public AuthorizedApiFactory get() {
    return newInstance(context.get(), store.get(), gson.get());
  }

  public static AuthSessionFactory create(
      k.a.a<Context> context, k.a.a<AuthInterceptor> store, k.a.a<Gson> gson) {
    return new AuthSessionFactory(context, store, gson);
  }

  /**
   * Static path for callers that already hold the resolved dependencies, bypassing the holders.
   */
  public static AuthorizedApiFactory newInstance(
      Context context, AuthInterceptor store, Gson gson) {
    return new AuthorizedApiFactory(context, store, gson);
  }
}
