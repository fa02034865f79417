package dk.meldenia.coopplus.freemium;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.freemium.conversion.MembershipConversionFragment;

/**
 * Injector for {@link MembershipConversionFragment}.
 */
public interface MembershipConversionFragmentSubcomponent extends AndroidInjector<MembershipConversionFragment> {
  /**
   * Creates the injector for {@link MembershipConversionFragment}.
   */
  interface MembershipConversionFragmentSubcomponentBuilder extends AndroidInjector.Factory<MembershipConversionFragment> {
  }
}
