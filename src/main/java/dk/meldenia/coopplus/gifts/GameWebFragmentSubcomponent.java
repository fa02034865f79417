/*
 * AndroidInjector for GameWebFragment, with a nested Builder extending AndroidInjector.Factory for
 * that fragment.
 */
package dk.meldenia.coopplus.gifts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.gifts.game.web.GameWebFragment;

public interface GameWebFragmentSubcomponent extends AndroidInjector<GameWebFragment> {
  interface Builder extends AndroidInjector.Factory<GameWebFragment> {

  }
}
