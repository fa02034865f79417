/*
 * Declares the Dagger Android injector for DeviceBindingFragment, with a nested factory type that
 * creates that injector for a given fragment instance.
 */
package dk.meldenia.coopplus.devicebinding;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.devicebinding.ui.DeviceBindingFragment;

public interface DeviceBindingFragmentSubcomponent extends AndroidInjector<DeviceBindingFragment> {
  interface DeviceBindingFragmentSubcomponentBuilder extends AndroidInjector.Factory<DeviceBindingFragment> {
  }
}
