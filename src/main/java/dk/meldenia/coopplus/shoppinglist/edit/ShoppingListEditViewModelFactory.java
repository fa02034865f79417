/*
 * Assembles ShoppingListEditViewModel from seven dependencies: the shopping list and gifts
 * repositories, a string resolver, feature callbacks, a dialog presenter, a navigator and a
 * tracking manager. The factory keeps one provider for each and resolves none until get() is
 * called. get() then passes the resolved values through newInstance to the view model constructor,
 * so every get() produces a separate view model.
 */
package dk.meldenia.coopplus.shoppinglist.edit;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.resources.StringResolver;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.gifts.data.reward.GiftsRepository;
import dk.meldenia.coopplus.shoppinglist.ShoppingListFeatureCallbacks;
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository;
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator;
import javax.inject.Provider;

public final class ShoppingListEditViewModelFactory implements Factory<ShoppingListEditViewModel> {
  private final Provider<ShoppingListRepository> repository;

  private final Provider<GiftsRepository> rewardCatalog;

  private final Provider<StringResolver> userSettings;

  private final Provider<ShoppingListFeatureCallbacks> navigator;

  private final Provider<DialogPresenter> dialogs;

  private final Provider<ShoppingListNavigator> tracker;

  private final Provider<TrackingManager> analytics;

  /**
   * Each field holds a provider of the type in its declaration, whatever its name. For example,
   * userSettings supplies the StringResolver and tracker supplies the ShoppingListNavigator.
   */
  public ShoppingListEditViewModelFactory(Provider<ShoppingListRepository> repository,
      Provider<GiftsRepository> rewardCatalog, Provider<StringResolver> userSettings,
      Provider<ShoppingListFeatureCallbacks> navigator, Provider<DialogPresenter> dialogs,
      Provider<ShoppingListNavigator> tracker, Provider<TrackingManager> analytics) {
    this.repository = repository;
    this.rewardCatalog = rewardCatalog;
    this.userSettings = userSettings;
    this.navigator = navigator;
    this.dialogs = dialogs;
    this.tracker = tracker;
    this.analytics = analytics;
  }

  @Override
  public ShoppingListEditViewModel get() {
    // Providers are asked left to right in constructor order. If an earlier one fails, such as the
    // repository, the later ones are never resolved.
    return newInstance(repository.get(), rewardCatalog.get(), userSettings.get(), navigator.get(), dialogs.get(), tracker.get(), analytics.get());
  }

  public static ShoppingListEditViewModelFactory create(
      Provider<ShoppingListRepository> repository, Provider<GiftsRepository> rewardCatalog,
      Provider<StringResolver> userSettings, Provider<ShoppingListFeatureCallbacks> navigator,
      Provider<DialogPresenter> dialogs, Provider<ShoppingListNavigator> tracker,
      Provider<TrackingManager> analytics) {
    return new ShoppingListEditViewModelFactory(repository, rewardCatalog, userSettings, navigator, dialogs, tracker, analytics);
  }

  public static ShoppingListEditViewModel newInstance(ShoppingListRepository repository,
      GiftsRepository rewardCatalog, StringResolver userSettings,
      ShoppingListFeatureCallbacks navigator, DialogPresenter dialogs, ShoppingListNavigator tracker,
      TrackingManager analytics) {
    // Arguments map to the view model constructor by position, so this order must stay in step
    // with that constructor.
    return new ShoppingListEditViewModel(repository, rewardCatalog, userSettings, navigator, dialogs, tracker, analytics);
  }
}
