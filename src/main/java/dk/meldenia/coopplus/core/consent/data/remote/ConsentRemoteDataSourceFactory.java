/*
 * Wires a ConsentRemoteRepository through Dagger's Factory interface from five dependencies: a
 * ResponseSource, an AuthorizedApiFactory, a RemoteLogInterceptorBuilder, a UserSession and a
 * RemoteConsentMapper. The constructor and create only store the providers, so nothing is resolved
 * until get is called. Then get pulls one instance from each provider and passes them to
 * newInstance, which calls the repository constructor in the same argument order. The static
 * newInstance also lets callers build the repository directly from objects they already hold,
 * without providers.
 */
package dk.meldenia.coopplus.core.consent.data.remote;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.consent.mapper.RemoteConsentMapper;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

public final class ConsentRemoteDataSourceFactory implements dagger.internal.Factory<ConsentRemoteRepository> {
  private final javax.inject.Provider<ResponseSource> services;

  private final javax.inject.Provider<AuthorizedApiFactory> authenticator;

  private final javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder;

  private final javax.inject.Provider<UserSession> user;

  private final javax.inject.Provider<RemoteConsentMapper> consentMapper;

  public ConsentRemoteDataSourceFactory(
      javax.inject.Provider<ResponseSource> services,
      javax.inject.Provider<AuthorizedApiFactory> authenticator,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder,
      javax.inject.Provider<UserSession> user,
      javax.inject.Provider<RemoteConsentMapper> consentMapper) {
    this.services = services;
    this.authenticator = authenticator;
    this.logInterceptorBuilder = logInterceptorBuilder;
    this.user = user;
    this.consentMapper = consentMapper;
  }

  @Override
  public ConsentRemoteRepository get() {
    // All five providers are resolved in parameter order on every call. Whether the same
    // UserSession or mapper is reused therefore depends on how those providers are scoped, not on
    // this factory.
    return newInstance(
        services.get(),
        authenticator.get(),
        logInterceptorBuilder.get(),
        user.get(),
        consentMapper.get());
  }

  public static ConsentRemoteDataSourceFactory create(
      javax.inject.Provider<ResponseSource> services,
      javax.inject.Provider<AuthorizedApiFactory> authenticator,
      javax.inject.Provider<RemoteLogInterceptorBuilder> logInterceptorBuilder,
      javax.inject.Provider<UserSession> user,
      javax.inject.Provider<RemoteConsentMapper> consentMapper) {
    return new ConsentRemoteDataSourceFactory(
        services, authenticator, logInterceptorBuilder, user, consentMapper);
  }

  public static ConsentRemoteRepository newInstance(
      ResponseSource services,
      AuthorizedApiFactory authenticator,
      RemoteLogInterceptorBuilder logInterceptorBuilder,
      UserSession user,
      RemoteConsentMapper consentMapper) {
    return new ConsentRemoteRepository(
        services, authenticator, logInterceptorBuilder, user, consentMapper);
  }
}
