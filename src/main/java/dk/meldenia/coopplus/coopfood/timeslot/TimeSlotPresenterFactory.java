/*
 * Dagger factory that builds TimeSlotViewModel, despite the class name TimeSlotPresenterFactory.
 * It stores five providers; get() resolves them and passes the instances to newInstance, which
 * calls the view model constructor. One dependency is a TimeSlotDataHandler provider, so each view
 * model build also resolves a handler, which needs its own repository, basket and tracking
 * dependencies.
 */
package dk.meldenia.coopplus.coopfood.timeslot;

import dk.meldenia.coopplus.coopfood.data.basket.BasketManager;
import dk.meldenia.coopplus.coopfood.navigation.FeatureNavigator;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeSlotPresenterFactory implements Factory<TimeSlotViewModel> {
  private final Provider<FeatureNavigator> navigator;

  private final Provider<BasketManager> basketRepository;

  private final Provider<DialogPresenter> dialogManager;

  /**
   * Supplies the TimeSlotDataHandler. Which provider fills this field is decided where create or
   * the constructor is called.
   */
  private final Provider<TimeSlotDataHandler> timeSlotDataHandler;

  private final Provider<StringResolver> analytics;

  public TimeSlotPresenterFactory(Provider<FeatureNavigator> navigator,
      Provider<BasketManager> basketRepository, Provider<DialogPresenter> dialogManager,
      Provider<TimeSlotDataHandler> timeSlotDataHandler, Provider<StringResolver> analytics) {
    this.navigator = navigator;
    this.basketRepository = basketRepository;
    this.dialogManager = dialogManager;
    this.timeSlotDataHandler = timeSlotDataHandler;
    this.analytics = analytics;
  }

  @Override
  public TimeSlotViewModel get() {
    // Resolves all five providers once per call, including timeSlotDataHandler, in constructor
    // order. It then returns a new TimeSlotViewModel.
    return newInstance(navigator.get(), basketRepository.get(), dialogManager.get(), timeSlotDataHandler.get(), analytics.get());
  }

  public static TimeSlotPresenterFactory create(Provider<FeatureNavigator> navigator,
      Provider<BasketManager> basketRepository, Provider<DialogPresenter> dialogManager,
      Provider<TimeSlotDataHandler> timeSlotDataHandler, Provider<StringResolver> analytics) {
    // Only stores the providers; resolution waits for get().
    return new TimeSlotPresenterFactory(navigator, basketRepository, dialogManager, timeSlotDataHandler, analytics);
  }

  public static TimeSlotViewModel newInstance(FeatureNavigator navigator,
      BasketManager basketRepository, DialogPresenter dialogManager,
      TimeSlotDataHandler timeSlotDataHandler, StringResolver analytics) {
    // Builds the view model from resolved instances, so callers holding them can skip the
    // providers.
    return new TimeSlotViewModel(navigator, basketRepository, dialogManager, timeSlotDataHandler, analytics);
  }
}
