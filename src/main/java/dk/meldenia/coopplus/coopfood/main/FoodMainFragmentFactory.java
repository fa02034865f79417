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

/**
 * Builds FoodMainViewModel from ten dependencies, each fetched from its provider on every get().
 */
public final class FoodMainFragmentFactory implements h.b.d<FoodMainViewModel> {

	/**
	 * Field names do not follow the types held: this one holds the FeatureNavigator,
	 * basketFactoryProvider the StringResolver, productFactoryProvider the DeepLinkParser. Go by
	 * the types.
	 */
	private final k.a.a<FeatureNavigator> dialogProvider;
	private final k.a.a<BasketManager> basketProvider;
	private final k.a.a<DialogPresenter> dialogManagerProvider;
	private final k.a.a<ZipCodeUpdater> accountProvider;
	private final k.a.a<OrderStatusProvider> historyProvider;
	private final k.a.a<ConfigResultMapper> configProvider;
	private final k.a.a<StringResolver> basketFactoryProvider;
	private final k.a.a<ShopTracking> storeProvider;
	private final k.a.a<DeepLinkParser> productFactoryProvider;
	private final k.a.a<BackgroundResolver> appConfigProvider;

	public FoodMainFragmentFactory(k.a.a<FeatureNavigator> dialogProvider, k.a.a<BasketManager> basketProvider,
	                               k.a.a<DialogPresenter> dialogManagerProvider, k.a.a<ZipCodeUpdater> accountProvider,
	                               k.a.a<OrderStatusProvider> historyProvider, k.a.a<ConfigResultMapper> configProvider,
	                               k.a.a<StringResolver> basketFactoryProvider, k.a.a<ShopTracking> storeProvider,
	                               k.a.a<DeepLinkParser> productFactoryProvider, k.a.a<BackgroundResolver> appConfigProvider) {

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

	/**
	 * Providers are read in constructor order; if any get() throws, the exception propagates and
	 * no view model is built.
	 */
	@Override
	public FoodMainViewModel get() {
		return newInstance(dialogProvider.get(), basketProvider.get(), dialogManagerProvider.get(), accountProvider.get(), historyProvider.get(),
		                   configProvider.get(), basketFactoryProvider.get(), storeProvider.get(), productFactoryProvider.get(), appConfigProvider.get());
	}

	/**
	 * Arguments are positional: resolver is the StringResolver and resolver2 the
	 * BackgroundResolver, matching the FoodMainViewModel constructor.
	 */
	public static FoodMainViewModel newInstance(FeatureNavigator navigator, BasketManager manager, DialogPresenter presenter,
	                                            ZipCodeUpdater updater, OrderStatusProvider provider, ConfigResultMapper mapper,
	                                            StringResolver resolver, ShopTracking tracking, DeepLinkParser parser, BackgroundResolver resolver2) {
		return new FoodMainViewModel(navigator, manager, presenter, updater, provider, mapper, resolver, tracking, parser, resolver2);
	}

	/**
	 * Takes the same providers in the same order as the constructor and only wraps them.
	 */
	public static FoodMainFragmentFactory create(k.a.a<FeatureNavigator> dialogProvider, k.a.a<BasketManager> basketProvider,
	                                             k.a.a<DialogPresenter> dialogManagerProvider, k.a.a<ZipCodeUpdater> accountProvider,
	                                             k.a.a<OrderStatusProvider> historyProvider, k.a.a<ConfigResultMapper> configProvider,
	                                             k.a.a<StringResolver> basketFactoryProvider, k.a.a<ShopTracking> storeProvider,
	                                             k.a.a<DeepLinkParser> productFactoryProvider, k.a.a<BackgroundResolver> appConfigProvider) {

		return new FoodMainFragmentFactory(dialogProvider, basketProvider, dialogManagerProvider, accountProvider, historyProvider,
		                                   configProvider, basketFactoryProvider, storeProvider, productFactoryProvider, appConfigProvider);
	}
}
