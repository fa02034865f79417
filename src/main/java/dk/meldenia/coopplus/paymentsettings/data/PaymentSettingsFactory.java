/*
 * Supplies PaymentSettingsRoutes objects through Dagger's Factory interface, building a new one on
 * every get() or createSettings() call.
 */
package dk.meldenia.coopplus.paymentsettings.data;

public final class PaymentSettingsFactory implements dagger.internal.Factory<PaymentSettingsRoutes> {

    private static final class InstanceHolder {
        /**
         * The JVM initialises this holder class only when getInstance() first reads it, and only
         * once, so one stateless factory is shared.
         */
        private static final PaymentSettingsFactory INSTANCE = new PaymentSettingsFactory();
    }

    public static PaymentSettingsFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PaymentSettingsRoutes createSettings() {
        return new PaymentSettingsRoutes();
    }

    @Override
    public PaymentSettingsRoutes get() {
        return createSettings();
    }
}
