package dk.meldenia.coopplus.gifts.game;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class GameReservationFragmentMembersInjector
    implements dagger.MembersInjector<GameReservationFragment> {

  /**
   * Stores the provider itself, not a view model, so the fragment decides when to obtain one.
   */
  public static void injectViewModel(
      GameReservationFragment instance, Provider<GameViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
