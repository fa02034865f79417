/*
 * Dagger factory for FaqOverviewViewModel built from seven dependency providers. create() wraps
 * the providers in a new factory. Each get() resolves every provider and hands the results to
 * newInstance(), which passes them to the view model constructor in parameter order. newInstance()
 * can also be called directly with dependencies that are already resolved, skipping the providers.
 */
package dk.meldenia.coopplus.faq.overview;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.notifications.FcmTokenManager;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.faq.data.FaqRepository;
import dk.meldenia.coopplus.faq.di.FaqNavigator;
import dk.meldenia.coopplus.faq.di.FeatureCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqOverviewPresenterFactory implements Factory<FaqOverviewViewModel> {

	/**
	 * Providers are kept rather than their values, so each get() call asks every provider again;
	 * whether the results are shared or new objects depends on the provider.
	 */
	private final Provider<FaqRepository> repositoryProvider;
	private final Provider<StringResolver> resolverProvider;
	private final Provider<FeatureCallbacks> contentProvider;
	private final Provider<FcmTokenManager> tokenManagerProvider;
	private final Provider<DialogPresenter> dialogsProvider;
	private final Provider<FaqNavigator> trackingProvider;
	private final Provider<StorePreferences> analyticsProvider;

	/**
	 * Keeps the seven providers as given and resolves none of them here, so building the factory
	 * has no side effects.
	 */
	public FaqOverviewPresenterFactory(Provider<FaqRepository> repositoryProvider, Provider<StringResolver> resolverProvider, Provider<FeatureCallbacks> contentProvider, Provider<FcmTokenManager> tokenManagerProvider, Provider<DialogPresenter> dialogsProvider, Provider<FaqNavigator> trackingProvider, Provider<StorePreferences> analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.resolverProvider = resolverProvider;
		this.contentProvider = contentProvider;
		this.tokenManagerProvider = tokenManagerProvider;
		this.dialogsProvider = dialogsProvider;
		this.trackingProvider = trackingProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static FaqOverviewPresenterFactory create(Provider<FaqRepository> repositoryProvider, Provider<StringResolver> resolverProvider, Provider<FeatureCallbacks> contentProvider, Provider<FcmTokenManager> tokenManagerProvider, Provider<DialogPresenter> dialogsProvider, Provider<FaqNavigator> trackingProvider, Provider<StorePreferences> analyticsProvider) {
		return new FaqOverviewPresenterFactory(repositoryProvider, resolverProvider, contentProvider, tokenManagerProvider, dialogsProvider, trackingProvider, analyticsProvider);
	}

	/**
	 * Arguments go to the FaqOverviewViewModel constructor in this exact order: repository,
	 * resolver, FeatureCallbacks, token manager, dialogs, FaqNavigator and StorePreferences.
	 */
	public static FaqOverviewViewModel newInstance(FaqRepository repository, StringResolver resolver, FeatureCallbacks content, FcmTokenManager tokenManager, DialogPresenter dialogs, FaqNavigator tracking, StorePreferences analytics) {
		return new FaqOverviewViewModel(repository, resolver, content, tokenManager, dialogs, tracking, analytics);
	}

	@Override
	public FaqOverviewViewModel get() {
		// Providers are resolved left to right in argument order, and each call builds a new view
		// model; if a provider throws, the call fails before the view model exists.
		return newInstance(repositoryProvider.get(), resolverProvider.get(), contentProvider.get(), tokenManagerProvider.get(), dialogsProvider.get(), trackingProvider.get(), analyticsProvider.get());
	}
}
