/*
 * Supplies SessionUpdatePoller instances, each built around the FeatureToggles from a single
 * Provider; the toggles are resolved each time get runs, not when the factory is created.
 */
package dk.meldenia.coopplus.scanpay.selfcheckout.flow;

import dk.meldenia.coopplus.core.features.FeatureToggles;

public final class SelfCheckoutFlowFactory  implements dagger.internal.Factory<SessionUpdatePoller> {
    private final javax.inject.Provider<FeatureToggles> featuresProvider;

    public SelfCheckoutFlowFactory(javax.inject.Provider<FeatureToggles> featuresProvider) {  
        this.featuresProvider = featuresProvider;
    }

    @Override
    public SessionUpdatePoller get() {  
        // A new poller for every call; this class shares none between callers.
        return newInstance(featuresProvider.get());
  }

    public static SelfCheckoutFlowFactory create(javax.inject.Provider<FeatureToggles> featuresProvider) {
        return new SelfCheckoutFlowFactory(featuresProvider);
  }

    public static SessionUpdatePoller newInstance(FeatureToggles features) {
        return new SessionUpdatePoller(features);
  }
}
