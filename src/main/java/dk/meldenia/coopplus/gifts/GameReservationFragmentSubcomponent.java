/*
 * AndroidInjector for GameReservationFragment, whose nested Builder is the matching
 * AndroidInjector.Factory that creates it.
 */
package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.game.GameReservationFragment;

public interface GameReservationFragmentSubcomponent extends
    AndroidInjector<GameReservationFragment> {
  interface Builder extends AndroidInjector.Factory<GameReservationFragment> {

  }
}
