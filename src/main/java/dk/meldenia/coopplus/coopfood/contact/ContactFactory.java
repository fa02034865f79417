/*
 * Builds ContactViewModel objects from five providers. Unlike the checkout factories, get resolves
 * every dependency eagerly before calling newInstance, so the view model receives only concrete
 * objects and holds no provider of its own.
 */
package dk.meldenia.coopplus.coopfood.contact;

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactFactory implements Factory<ContactViewModel> {
    private final Provider<BasketManager> basket;

    private final Provider<FeatureNavigator> priceCalculator;

    private final Provider<DialogPresenter> dialogManager;

    private final Provider<BackgroundResolver> config;

    private final Provider<StringResolver> userSession;

    /**
     * Keeps the providers; none are called until get.
     */
    public ContactFactory(Provider<BasketManager> basket, Provider<FeatureNavigator> priceCalculator, Provider<DialogPresenter> dialogManager, Provider<BackgroundResolver> config, Provider<StringResolver> userSession) {
        this.basket = basket;
        this.priceCalculator = priceCalculator;
        this.dialogManager = dialogManager;
        this.config = config;
        this.userSession = userSession;
    }

    public static ContactFactory create(Provider<BasketManager> basket, Provider<FeatureNavigator> priceCalculator, Provider<DialogPresenter> dialogManager, Provider<BackgroundResolver> config, Provider<StringResolver> userSession) {
        return new ContactFactory(basket, priceCalculator, dialogManager, config, userSession);
    }

    public static ContactViewModel newInstance(BasketManager basket, FeatureNavigator priceCalculator, DialogPresenter dialogManager, BackgroundResolver config, StringResolver userSession) {
        return new ContactViewModel(basket, priceCalculator, dialogManager, config, userSession);
    }

    @Override
    public ContactViewModel get() {
        // All five get calls happen in argument order on every invocation, and a new
        // ContactViewModel is returned each time.
        return newInstance(basket.get(), priceCalculator.get(), dialogManager.get(), config.get(), userSession.get());
    }
}
