/*
 * Builds ClickCollectViewModel objects for a Dagger graph from nine injected providers. The static
 * create method wraps the providers in a factory. get resolves the providers on each call and
 * hands the results to newInstance, which runs the constructor; newInstance can also be called
 * directly with concrete objects. Each get call yields a fresh view model, and whether its
 * dependencies are shared depends on how each provider is bound. The BasketPaymentManager provider
 * is passed through unresolved, so the view model decides when, and how often, to obtain that
 * object.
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
import dk.meldenia.coopplus.profile.data.ProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClickCollectFactory implements Factory<ClickCollectViewModel> {
    private final Provider<ProfileRepository> profileRepository;

    private final Provider<StringResolver> userSession;

    private final Provider<BasketManager> basket;

    private final Provider<FeatureNavigator> priceCalculator;

    private final Provider<BasketPaymentManager> checkoutRepository;

    private final Provider<PaymentSessionController> paymentManager;

    private final Provider<DialogPresenter> dialogManager;

    private final Provider<FeatureToggles> featureFlags;

    private final Provider<ShopTracking> shopTracking;

    /**
     * Only stores the providers and calls none of them, so nothing is built yet; a null provider
     * for one of the resolved arguments shows up only later, as a NullPointerException inside get.
     */
    public ClickCollectFactory(Provider<ProfileRepository> profileRepository, Provider<StringResolver> userSession, Provider<BasketManager> basket, Provider<FeatureNavigator> priceCalculator, Provider<BasketPaymentManager> checkoutRepository, Provider<PaymentSessionController> paymentManager, Provider<DialogPresenter> dialogManager, Provider<FeatureToggles> featureFlags, Provider<ShopTracking> shopTracking) {
        this.profileRepository = profileRepository;
        this.userSession = userSession;
        this.basket = basket;
        this.priceCalculator = priceCalculator;
        this.checkoutRepository = checkoutRepository;
        this.paymentManager = paymentManager;
        this.dialogManager = dialogManager;
        this.featureFlags = featureFlags;
        this.shopTracking = shopTracking;
    }

    /**
     * Static entry point that does the same as the constructor, letting the graph obtain this
     * factory through a method instead of naming the constructor.
     */
    public static ClickCollectFactory create(Provider<ProfileRepository> profileRepository, Provider<StringResolver> userSession, Provider<BasketManager> basket, Provider<FeatureNavigator> priceCalculator, Provider<BasketPaymentManager> checkoutRepository, Provider<PaymentSessionController> paymentManager, Provider<DialogPresenter> dialogManager, Provider<FeatureToggles> featureFlags, Provider<ShopTracking> shopTracking) {
        return new ClickCollectFactory(profileRepository, userSession, basket, priceCalculator, checkoutRepository, paymentManager, dialogManager, featureFlags, shopTracking);
    }

    /**
     * Eight arguments are ready instances, but checkoutRepository arrives as a Provider and goes
     * to the constructor in that form, in the same position and order as the constructor's
     * parameters.
     */
    public static ClickCollectViewModel newInstance(ProfileRepository profileRepository, StringResolver userSession, BasketManager basket, FeatureNavigator priceCalculator, Provider<BasketPaymentManager> checkoutRepository, PaymentSessionController paymentManager, DialogPresenter dialogManager, FeatureToggles featureFlags, ShopTracking shopTracking) {
        return new ClickCollectViewModel(profileRepository, userSession, basket, priceCalculator, checkoutRepository, paymentManager, dialogManager, featureFlags, shopTracking);
    }

    @Override
    public ClickCollectViewModel get() {
        // Resolves eight providers in argument order on every call, so an exception from one of
        // them stops construction before any view model exists; checkoutRepository is forwarded as
        // the provider itself.
        return newInstance(profileRepository.get(), userSession.get(), basket.get(), priceCalculator.get(), checkoutRepository, paymentManager.get(), dialogManager.get(), featureFlags.get(), shopTracking.get());
    }
}
