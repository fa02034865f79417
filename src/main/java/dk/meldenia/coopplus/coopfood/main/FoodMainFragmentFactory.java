/*
 * Assembles FoodMainViewModel from ten collaborators: navigation, basket, dialogs, zip code
 * updates, order status, config mapping, strings, tracking, deep link parsing and background
 * resolution. An instance of this factory holds one provider per collaborator. get() resolves all
 * ten at call time and forwards them to newInstance, which calls the view model constructor with
 * the arguments in the same positional order. As a result, every call to get() returns a new view
 * model, and callers that already hold the objects can use newInstance directly.
 */
package dk.meldenia.coopplus.coopfood.main;

import dk.meldenia.coopplus.coopfood.ShopTracking;
import dk.meldenia.coopplus.coopfood.data.account.ZipCodeUpdater;
import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.data.config.BackgroundResolver;
import dk.meldenia.coopplus.coopfood.data.config.ConfigResultMapper;
import dk.meldenia.coopplus.coopfood.data.history.OrderStatusProvider;
import dk.meldenia.coopplus.coopfood.navigation.DeepLinkParser;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;

public final class FoodMainFragmentFactory implements dagger.internal.Factory<FoodMainViewModel> {

	/**
	 * Several field names do not match the types they supply. This one yields the
	 * FeatureNavigator, while basketFactoryProvider, productFactoryProvider and appConfigProvider
	 * yield the StringResolver, the DeepLinkParser and the BackgroundResolver.
	 */
	private final javax.inject.Provider<FeatureNavigator> dialogProvider;
	private final javax.inject.Provider<BasketManager> basketProvider;
	private final javax.inject.Provider<DialogPresenter> dialogManagerProvider;
	private final javax.inject.Provider<ZipCodeUpdater> accountProvider;
	private final javax.inject.Provider<OrderStatusProvider> historyProvider;
	private final javax.inject.Provider<ConfigResultMapper> configProvider;
	private final javax.inject.Provider<StringResolver> basketFactoryProvider;
	private final javax.inject.Provider<ShopTracking> storeProvider;
	private final javax.inject.Provider<DeepLinkParser> productFactoryProvider;
	private final javax.inject.Provider<BackgroundResolver> appConfigProvider;

	/**
	 * Only stores the providers and calls none of them, so no collaborator is created until get()
	 * runs.
	 */
	public FoodMainFragmentFactory(javax.inject.Provider<FeatureNavigator> dialogProvider, javax.inject.Provider<BasketManager> basketProvider,
	                               javax.inject.Provider<DialogPresenter> dialogManagerProvider, javax.inject.Provider<ZipCodeUpdater> accountProvider,
	                               javax.inject.Provider<OrderStatusProvider> historyProvider, javax.inject.Provider<ConfigResultMapper> configProvider,
	                               javax.inject.Provider<StringResolver> basketFactoryProvider, javax.inject.Provider<ShopTracking> storeProvider,
	                               javax.inject.Provider<DeepLinkParser> productFactoryProvider, javax.inject.Provider<BackgroundResolver> appConfigProvider) {

		this.dialogProvider = dialogProvider;
		this.basketProvider = basketProvider;
		this.dialogManagerProvider = dialogManagerProvider;
		this.accountProvider = accountProvider;
		this.historyProvider = historyProvider;
		this.configProvider = configProvider;
		this.basketFactoryProvider = basketFactoryProvider;
		this.storeProvider = storeProvider;
		this.productFactoryProvider = productFactoryProvider;
		this.appConfigProvider = appConfigProvider;
	}

	@Override
	public FoodMainViewModel get() {
		// The providers are resolved left to right in the order of the view model constructor. If
		// any provider throws, the call stops before a view model exists.
		return newInstance(dialogProvider.get(), basketProvider.get(), dialogManagerProvider.get(), accountProvider.get(), historyProvider.get(),
		                   configProvider.get(), basketFactoryProvider.get(), storeProvider.get(), productFactoryProvider.get(), appConfigProvider.get());
	}

	/**
	 * Lets callers that already hold all ten objects build the view model without providers. Here
	 * resolver is the StringResolver passed seventh and resolver2 is the BackgroundResolver passed
	 * last.
	 */
	public static FoodMainViewModel newInstance(FeatureNavigator navigator, BasketManager manager, DialogPresenter presenter,
	                                            ZipCodeUpdater updater, OrderStatusProvider provider, ConfigResultMapper mapper,
	                                            StringResolver resolver, ShopTracking tracking, DeepLinkParser parser, BackgroundResolver resolver2) {
		return new FoodMainViewModel(navigator, manager, presenter, updater, provider, mapper, resolver, tracking, parser, resolver2);
	}

	/**
	 * Static entry point equivalent to the constructor, taking the ten providers in the same order
	 * as the fields.
	 */
	public static FoodMainFragmentFactory create(javax.inject.Provider<FeatureNavigator> dialogProvider, javax.inject.Provider<BasketManager> basketProvider,
	                                             javax.inject.Provider<DialogPresenter> dialogManagerProvider, javax.inject.Provider<ZipCodeUpdater> accountProvider,
	                                             javax.inject.Provider<OrderStatusProvider> historyProvider, javax.inject.Provider<ConfigResultMapper> configProvider,
	                                             javax.inject.Provider<StringResolver> basketFactoryProvider, javax.inject.Provider<ShopTracking> storeProvider,
	                                             javax.inject.Provider<DeepLinkParser> productFactoryProvider, javax.inject.Provider<BackgroundResolver> appConfigProvider) {

		return new FoodMainFragmentFactory(dialogProvider, basketProvider, dialogManagerProvider, accountProvider, historyProvider,
		                                   configProvider, basketFactoryProvider, storeProvider, productFactoryProvider, appConfigProvider);
	}
}
