/*
 * Builds the SignatureInterceptor for the device binding feature. get draws one instance from each
 * of four providers (the meta encoder, the delete and availability use cases, and Gson) and hands
 * them to provideApi. provideApi asks the module to assemble the interceptor. The object the
 * module returns is the result, and a null return is rejected before it leaves.
 */
package dk.meldenia.coopplus.devicebinding.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dk.meldenia.coopplus.core.persistence.interceptor.SignatureInterceptor;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeleteDeviceBindingUseCase;
import dk.meldenia.coopplus.devicebinding.domain.usecase.DeviceBindingMetaEncoder;
import dk.meldenia.coopplus.devicebinding.domain.usecase.IsDeviceBindingAvailableUseCase;

import javax.inject.Provider;

public final class DeviceBindingApiFactory implements Factory<SignatureInterceptor> {
    private final DeviceBindingDataModule module;

    private final Provider<DeviceBindingMetaEncoder> sessionProvider;

    private final Provider<DeleteDeviceBindingUseCase> endpointProvider;

    private final Provider<IsDeviceBindingAvailableUseCase> requestProvider;

    private final Provider<Gson> gsonProvider;

    public DeviceBindingApiFactory(DeviceBindingDataModule module,
                                   Provider<DeviceBindingMetaEncoder> sessionProvider,
                                   Provider<DeleteDeviceBindingUseCase> endpointProvider,
                                   Provider<IsDeviceBindingAvailableUseCase> requestProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.endpointProvider = endpointProvider;
        this.requestProvider = requestProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SignatureInterceptor get() {
        // Each provider is queried on every get call, so whether these dependencies are fresh or
        // shared depends on how those providers are bound.
        return provideApi(module, sessionProvider.get(), endpointProvider.get(), requestProvider.get(), gsonProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no dependency is obtained until get is
     * called.
     */
    public static DeviceBindingApiFactory create(DeviceBindingDataModule module,
                                                 Provider<DeviceBindingMetaEncoder> sessionProvider,
                                                 Provider<DeleteDeviceBindingUseCase> endpointProvider,
                                                 Provider<IsDeviceBindingAvailableUseCase> requestProvider, Provider<Gson> gsonProvider) {
        return
                new DeviceBindingApiFactory(module, sessionProvider, endpointProvider, requestProvider, gsonProvider);
    }

    public static SignatureInterceptor provideApi(DeviceBindingDataModule module,
                                                  DeviceBindingMetaEncoder user, DeleteDeviceBindingUseCase endpoints,
                                                  IsDeviceBindingAvailableUseCase request, Gson gson) {
        SignatureInterceptor result =
                module.provideDeviceBindingController(user, endpoints, request, gson);
        // Dagger's check throws NullPointerException if the module returned null, so the failure
        // is reported at the provision site.
        dagger.internal.Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
