/*
 * Injects the fragment by placing the GameViewModel provider itself into its viewModelProvider
 * field, so no view model is built during injection. The fragment creates one only when it calls
 * get().
 */
package dk.meldenia.coopplus.gifts.game;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GameReservationFragmentMembersInjector
    implements dagger.MembersInjector<GameReservationFragment> {
  private final Provider<GameViewModel> viewModelProvider;

  public GameReservationFragmentMembersInjector(Provider<GameViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(GameReservationFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(
      GameReservationFragment instance, Provider<GameViewModel> viewModelProvider) {
    // Assigns the field directly, so viewModelProvider must stay visible to this package. Each
    // get() on it may build a new GameViewModel.
    instance.viewModelProvider = viewModelProvider;
  }
}
