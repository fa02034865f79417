package dk.meldenia.coopplus.core.consent.data.remote;

import dk.meldenia.coopplus.core.auth.AuthorizedApiFactory;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.consent.mapper.RemoteConsentMapper;
import dk.meldenia.coopplus.core.logging.RemoteLogInterceptorBuilder;
import dk.meldenia.coopplus.core.services.ResponseSource;

/**
 * Builds ConsentRemoteRepository. create() wraps the holders, while newInstance() takes already
 * resolved values and skips them.
 */
public final class ConsentRemoteDataSourceFactory implements h.b.d<ConsentRemoteRepository> {
  private final k.a.a<ResponseSource> services;

  private final k.a.a<AuthorizedApiFactory> authenticator;

  private final k.a.a<RemoteLogInterceptorBuilder> logInterceptorBuilder;

  private final k.a.a<UserSession> user;

  private final k.a.a<RemoteConsentMapper> consentMapper;

  public ConsentRemoteDataSourceFactory(
      k.a.a<ResponseSource> services,
      k.a.a<AuthorizedApiFactory> authenticator,
      k.a.a<RemoteLogInterceptorBuilder> logInterceptorBuilder,
      k.a.a<UserSession> user,
      k.a.a<RemoteConsentMapper> consentMapper) {
    this.services = services;
    this.authenticator = authenticator;
    this.logInterceptorBuilder = logInterceptorBuilder;
    this.user = user;
    this.consentMapper = consentMapper;
  }

  /**
   * All five dependencies are read from their holders on each call, and a new
   * ConsentRemoteRepository is built every time.
   */
  @Override
  public ConsentRemoteRepository get() {
    return newInstance(
        services.get(),
        authenticator.get(),
        logInterceptorBuilder.get(),
        user.get(),
        consentMapper.get());
  }

  public static ConsentRemoteDataSourceFactory create(
      k.a.a<ResponseSource> services,
      k.a.a<AuthorizedApiFactory> authenticator,
      k.a.a<RemoteLogInterceptorBuilder> logInterceptorBuilder,
      k.a.a<UserSession> user,
      k.a.a<RemoteConsentMapper> consentMapper) {
    return new ConsentRemoteDataSourceFactory(
        services, authenticator, logInterceptorBuilder, user, consentMapper);
  }

  /**
   * Every parameter has a distinct type, so passing them out of order fails to compile rather than
   * miswiring.
   */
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
