/*
 * Exposes the DeviceBindingPreferences instance as a Destroyable. get fetches it from the
 * provider, and provideCoreBinding hands it to the module, then returns the same object cast to
 * Destroyable.
 */
package dk.meldenia.coopplus.devicebinding.data;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.di.Destroyable;

import javax.inject.Provider;

public final class CoreBindingFactory implements Factory<Destroyable> {
  private final DeviceBindingDataModule module;

  private final Provider<DeviceBindingPreferences> bindingProvider;

  public CoreBindingFactory(DeviceBindingDataModule module, Provider<DeviceBindingPreferences> bindingProvider) {
    this.module = module;
    this.bindingProvider = bindingProvider;
  }

  @Override
  public Destroyable get() {
    return provideCoreBinding(module, bindingProvider.get());
  }

  public static CoreBindingFactory create(DeviceBindingDataModule module,
      Provider<DeviceBindingPreferences> bindingProvider) {
    return new CoreBindingFactory(module, bindingProvider);
  }

  public static Destroyable provideCoreBinding(DeviceBindingDataModule module,
                                               DeviceBindingPreferences component) {
    module.provideKeyValueStorage(component);
    dagger.internal.Preconditions.checkNotNullFromProvides(component);
    // Throws ClassCastException if the preferences object does not implement Destroyable; a null
    // argument was already rejected by the check above.
    return (Destroyable) component;
  }
}
