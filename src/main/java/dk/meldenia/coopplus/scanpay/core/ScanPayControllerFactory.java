/*
 * Supplies ScanPayController instances for injection. get() resolves the session store, feature
 * toggles and remote logger at call time, but hands the two session providers through unresolved.
 * Both get() and outside callers build through the static newInstance, so construction happens in
 * one place. create() only wraps the five providers in a new factory.
 */
package dk.meldenia.coopplus.scanpay.core;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.logging.RemoteLogger;
import dk.meldenia.coopplus.scanpay.core.session.OffersSession;
import dk.meldenia.coopplus.scanpay.core.session.SelfCheckoutSession;
import javax.inject.Provider;

public final class ScanPayControllerFactory implements Factory<ScanPayController> {
  private final Provider<ScanPaySessionStore> stateProvider;

  private final Provider<SelfCheckoutSession> sessionProvider;

  private final Provider<OffersSession> offerSessionProvider;

  private final Provider<FeatureToggles> featuresProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public ScanPayControllerFactory(
      Provider<ScanPaySessionStore> stateProvider,
      Provider<SelfCheckoutSession> sessionProvider,
      Provider<OffersSession> offerSessionProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<RemoteLogger> loggerProvider) {
    this.stateProvider = stateProvider;
    this.sessionProvider = sessionProvider;
    this.offerSessionProvider = offerSessionProvider;
    this.featuresProvider = featuresProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ScanPayController get() {
    // sessionProvider and offerSessionProvider are passed as Provider objects, not resolved with
    // get(), so building a controller builds no SelfCheckoutSession or OffersSession. Both session
    // factories take a ScanPayPaymentSessionManager provider, and that manager's factory needs a
    // ScanPayController. These deferred lookups keep that loop from running during construction.
    return newInstance(
        stateProvider.get(),
        sessionProvider,
        offerSessionProvider,
        featuresProvider.get(),
        loggerProvider.get());
  }

  public static ScanPayControllerFactory create(
      Provider<ScanPaySessionStore> stateProvider,
      Provider<SelfCheckoutSession> sessionProvider,
      Provider<OffersSession> offerSessionProvider,
      Provider<FeatureToggles> featuresProvider,
      Provider<RemoteLogger> loggerProvider) {
    return new ScanPayControllerFactory(
        stateProvider, sessionProvider, offerSessionProvider, featuresProvider, loggerProvider);
  }

  public static ScanPayController newInstance(
      ScanPaySessionStore state,
      Provider<SelfCheckoutSession> sessionProvider,
      Provider<OffersSession> offerSessionProvider,
      FeatureToggles features,
      RemoteLogger logger) {
    return new ScanPayController(
        state, sessionProvider, offerSessionProvider, features, logger);
  }
}
