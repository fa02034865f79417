package dk.meldenia.coopplus.freemium;

import dagger.android.AndroidInjector;

import dk.meldenia.coopplus.freemium.payment.MembershipPaymentFragment;

/**
 * Injector for {@link MembershipPaymentFragment}.
 */
public interface MembershipPaymentFragmentSubcomponent extends AndroidInjector<MembershipPaymentFragment> {
  /**
   * Creates the injector for {@link MembershipPaymentFragment}.
   */
  interface MembershipPaymentFragmentSubcomponentBuilder extends AndroidInjector.Factory<MembershipPaymentFragment> {
  }
}
