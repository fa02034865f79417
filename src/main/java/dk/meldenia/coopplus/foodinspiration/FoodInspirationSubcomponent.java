/*
 * Dagger-Android subcomponent that injects a FoodInspirationFragment; its nested Builder is the
 * AndroidInjector.Factory that creates it.
 */
package dk.meldenia.coopplus.foodinspiration;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationFragment;

public interface FoodInspirationSubcomponent extends AndroidInjector<FoodInspirationFragment> {

	interface Builder extends AndroidInjector.Factory<FoodInspirationFragment> {}
}
