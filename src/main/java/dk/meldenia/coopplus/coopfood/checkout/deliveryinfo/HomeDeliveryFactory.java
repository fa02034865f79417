/*
 * Builds HomeDeliveryInfoStep objects from eight injected providers, following the same create,
 * get and newInstance path as the click-and-collect factory but without a ProfileRepository. get
 * resolves seven providers each time it runs and passes the BasketPaymentManager provider on
 * unresolved, so the step fetches that object itself when it needs it. No instance is cached here:
 * two get calls give two separate steps.
 */
package dk.meldenia.coopplus.coopfood.checkout.deliveryinfo;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.basketcompletion.BasketPaymentManager;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.payment.data.managers.PaymentSessionController;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeDeliveryFactory implements Factory<HomeDeliveryInfoStep> {
    private final Provider<StringResolver> userSession;

    private final Provider<BasketManager> basket;

    private final Provider<FeatureNavigator> priceCalculator;

    private final Provider<BasketPaymentManager> checkoutRepository;

    private final Provider<PaymentSessionController> paymentManager;

    private final Provider<DialogPresenter> dialogManager;

    private final Provider<FeatureToggles> featureFlags;

    private final Provider<ShopTracking> shopTracking;

    /**
     * Holds the providers untouched; resolution happens only in get, so creating the factory has
     * no side effects on the graph.
     */
    public HomeDeliveryFactory(Provider<StringResolver> userSession, Provider<BasketManager> basket, Provider<FeatureNavigator> priceCalculator, Provider<BasketPaymentManager> checkoutRepository, Provider<PaymentSessionController> paymentManager, Provider<DialogPresenter> dialogManager, Provider<FeatureToggles> featureFlags, Provider<ShopTracking> shopTracking) {
        this.userSession = userSession;
        this.basket = basket;
        this.priceCalculator = priceCalculator;
        this.checkoutRepository = checkoutRepository;
        this.paymentManager = paymentManager;
        this.dialogManager = dialogManager;
        this.featureFlags = featureFlags;
        this.shopTracking = shopTracking;
    }

    public static HomeDeliveryFactory create(Provider<StringResolver> userSession, Provider<BasketManager> basket, Provider<FeatureNavigator> priceCalculator, Provider<BasketPaymentManager> checkoutRepository, Provider<PaymentSessionController> paymentManager, Provider<DialogPresenter> dialogManager, Provider<FeatureToggles> featureFlags, Provider<ShopTracking> shopTracking) {
        return new HomeDeliveryFactory(userSession, basket, priceCalculator, checkoutRepository, paymentManager, dialogManager, featureFlags, shopTracking);
    }

    /**
     * Parameter order must match the HomeDeliveryInfoStep constructor exactly; checkoutRepository
     * stays a Provider while the rest are instances.
     */
    public static HomeDeliveryInfoStep newInstance(StringResolver userSession, BasketManager basket, FeatureNavigator priceCalculator, Provider<BasketPaymentManager> checkoutRepository, PaymentSessionController paymentManager, DialogPresenter dialogManager, FeatureToggles featureFlags, ShopTracking shopTracking) {
        return new HomeDeliveryInfoStep(userSession, basket, priceCalculator, checkoutRepository, paymentManager, dialogManager, featureFlags, shopTracking);
    }

    @Override
    public HomeDeliveryInfoStep get() {
        // A new step is assembled on each call from whatever the providers return at that moment;
        // any provider that throws aborts construction.
        return newInstance(userSession.get(), basket.get(), priceCalculator.get(), checkoutRepository, paymentManager.get(), dialogManager.get(), featureFlags.get(), shopTracking.get());
    }
}
