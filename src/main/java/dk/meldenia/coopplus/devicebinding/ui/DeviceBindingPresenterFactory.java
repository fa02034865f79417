/*
 * Builds DeviceBindingViewModel instances for Dagger from five providers: a Navigator, the
 * key-creation and device-registration use cases, a TrackingManager and a DialogPresenter. create
 * wraps the providers in a new factory. get takes one value from each provider in constructor
 * order and passes them to newInstance, which calls the view model constructor directly.
 */
package dk.meldenia.coopplus.devicebinding.ui;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.tracking.TrackingManager;
import dk.meldenia.coopplus.devicebinding.Navigator;
import dk.meldenia.coopplus.devicebinding.domain.usecase.CreateDeviceBindingKeyUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.RegisterDeviceForBindingUseCase;

public final class DeviceBindingPresenterFactory implements dagger.internal.Factory<DeviceBindingViewModel> {
  /**
   * Holds the Navigator provider, whose value is the first constructor argument.
   */
  private final javax.inject.Provider<Navigator> deviceBindingProvider;

  /**
   * Holds the CreateDeviceBindingKeyUseCase provider, passed second.
   */
  private final javax.inject.Provider<CreateDeviceBindingKeyUseCase> bindingManagerProvider;

  /**
   * Holds the RegisterDeviceForBindingUseCase provider, passed third.
   */
  private final javax.inject.Provider<RegisterDeviceForBindingUseCase> webFlowProvider;

  private final javax.inject.Provider<TrackingManager> trackerProvider;

  private final javax.inject.Provider<DialogPresenter> dialogsProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public DeviceBindingPresenterFactory(javax.inject.Provider<Navigator> deviceBindingProvider,
      javax.inject.Provider<CreateDeviceBindingKeyUseCase> bindingManagerProvider,
      javax.inject.Provider<RegisterDeviceForBindingUseCase> webFlowProvider,
      javax.inject.Provider<TrackingManager> trackerProvider, javax.inject.Provider<DialogPresenter> dialogsProvider) {
    this.deviceBindingProvider = deviceBindingProvider;
    this.bindingManagerProvider = bindingManagerProvider;
    this.webFlowProvider = webFlowProvider;
    this.trackerProvider = trackerProvider;
    this.dialogsProvider = dialogsProvider;
  }

  @Override
  public DeviceBindingViewModel get() {
    return newInstance(deviceBindingProvider.get(), bindingManagerProvider.get(), webFlowProvider.get(), trackerProvider.get(), dialogsProvider.get());
  }

  public static DeviceBindingPresenterFactory create(
      javax.inject.Provider<Navigator> deviceBindingProvider,
      javax.inject.Provider<CreateDeviceBindingKeyUseCase> bindingManagerProvider,
      javax.inject.Provider<RegisterDeviceForBindingUseCase> webFlowProvider,
      javax.inject.Provider<TrackingManager> trackerProvider, javax.inject.Provider<DialogPresenter> dialogsProvider) {
    return new DeviceBindingPresenterFactory(deviceBindingProvider, bindingManagerProvider, webFlowProvider, trackerProvider, dialogsProvider);
  }

  /**
   * The parameter order of navigator, key use case, registration use case, tracker and dialogs
   * must match the DeviceBindingViewModel constructor.
   */
  public static DeviceBindingViewModel newInstance(Navigator deviceBinding,
      CreateDeviceBindingKeyUseCase bindingManager, RegisterDeviceForBindingUseCase webFlow,
      TrackingManager tracker, DialogPresenter dialogs) {
    return new DeviceBindingViewModel(deviceBinding, bindingManager, webFlow, tracker, dialogs);
  }
}
