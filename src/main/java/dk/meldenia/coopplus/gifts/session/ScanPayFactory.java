/*
 * Builds a SessionGiftCheck around one ScanPayCondition. The Provider is stored at construction
 * and resolved only inside get, so each get call asks it for a ScanPayCondition and wraps the
 * result in a new SessionGiftCheck. newInstance skips the Provider for callers that already hold a
 * condition.
 */
package dk.meldenia.coopplus.gifts.session;

import dk.meldenia.coopplus.scanpay.ScanPayCondition;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScanPayFactory implements Factory<SessionGiftCheck> {

    private final Provider<ScanPayCondition> scanPayService;

    public ScanPayFactory(Provider<ScanPayCondition> scanPayService) {
        this.scanPayService = scanPayService;
    }

    @Override
    public SessionGiftCheck get() {
        return newInstance(scanPayService.get());
    }

    public static ScanPayFactory create(Provider<ScanPayCondition> scanPayService) {
        return new ScanPayFactory(scanPayService);
    }

    public static SessionGiftCheck newInstance(ScanPayCondition scanPayService) {
        return new SessionGiftCheck(scanPayService);
    }
}
