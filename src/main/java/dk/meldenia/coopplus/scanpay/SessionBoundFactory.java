/*
 * Dagger factory that builds a BasketPendingCondition around a ScanPayController. get pulls the
 * controller from the held provider and passes it to newInstance. newInstance can also be called
 * directly when a controller is already at hand.
 */
package dk.meldenia.coopplus.scanpay;

import dagger.internal.Factory;
import dk.meldenia.coopplus.scanpay.core.ScanPayController;

import javax.inject.Provider;

/**
 * Creates {@link BasketPendingCondition} instances from a provided {@link ScanPayController}.
 */
public final class SessionBoundFactory implements Factory<BasketPendingCondition> {
    private final Provider<ScanPayController> provider;

    public SessionBoundFactory(Provider<ScanPayController> provider) {
        this.provider = provider;
    }

    public static SessionBoundFactory create(Provider<ScanPayController> provider) {
        return new SessionBoundFactory(provider);
    }

    public static BasketPendingCondition newInstance(ScanPayController controller) {
        return new BasketPendingCondition(controller);
    }

    @Override
    public BasketPendingCondition get() {
        // The provider is consulted on every call and a new condition is constructed each time;
        // this factory caches nothing itself.
        return newInstance(provider.get());
    }
}
