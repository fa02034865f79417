/*
 * Dagger factory for FoodInspirationDetailViewModel. create() wraps three providers for a
 * FoodInspirationNavigator, a DialogPresenter and a TrackingManager. get() resolves all three on
 * every call and passes them to newInstance(), which builds a new view model with the arguments in
 * that order.
 */
package dk.meldenia.coopplus.foodinspiration.detail;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.foodinspiration.FoodInspirationNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodInspirationDetailPresenterFactory implements Factory<FoodInspirationDetailViewModel> {

	/**
	 * Holds the FoodInspirationNavigator provider, which newInstance() receives as its first
	 * argument.
	 */
	private final Provider<FoodInspirationNavigator> repositoryProvider;
	private final Provider<DialogPresenter> dialogsProvider;
	private final Provider<TrackingManager> trackingProvider;

	public FoodInspirationDetailPresenterFactory(Provider<FoodInspirationNavigator> repositoryProvider, Provider<DialogPresenter> dialogsProvider, Provider<TrackingManager> trackingProvider) {
		this.repositoryProvider = repositoryProvider;
		this.dialogsProvider = dialogsProvider;
		this.trackingProvider = trackingProvider;
	}

	public static FoodInspirationDetailPresenterFactory create(Provider<FoodInspirationNavigator> repositoryProvider, Provider<DialogPresenter> dialogsProvider, Provider<TrackingManager> trackingProvider) {
		return new FoodInspirationDetailPresenterFactory(repositoryProvider, dialogsProvider, trackingProvider);
	}

	public static FoodInspirationDetailViewModel newInstance(FoodInspirationNavigator repository, DialogPresenter dialogs, TrackingManager tracking) {
		return new FoodInspirationDetailViewModel(repository, dialogs, tracking);
	}

	@Override
	public FoodInspirationDetailViewModel get() {
		// Providers resolve in argument order, navigator first; each call yields a new view model.
		return newInstance(repositoryProvider.get(), dialogsProvider.get(), trackingProvider.get());
	}
}
