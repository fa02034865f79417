/*
 * Dagger-Android subcomponent that injects a FoodInspirationDetailFragment; its nested Builder is
 * the AndroidInjector.Factory that creates this subcomponent for one fragment instance.
 */
package dk.meldenia.coopplus.foodinspiration;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.foodinspiration.detail.FoodInspirationDetailFragment;

public interface FoodInspirationDetailSubcomponent extends AndroidInjector<FoodInspirationDetailFragment> {

	interface Builder extends AndroidInjector.Factory<FoodInspirationDetailFragment> {}
}
