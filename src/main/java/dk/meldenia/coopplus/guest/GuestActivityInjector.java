/*
 * A Dagger MembersInjector for GuestActivity that sets two fields: the DispatchingAndroidInjector
 * instance and the GuestViewModel Provider.
 */
package dk.meldenia.coopplus.guest;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GuestActivityInjector implements MembersInjector<GuestActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<GuestViewModel> viewModelProvider;

    public GuestActivityInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider, Provider<GuestViewModel> viewModelProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(GuestActivity instance) {
        // The dispatching injector is resolved here, at injection time, and stored as a value. The
        // view model Provider on the next line is stored unresolved, so the activity creates its
        // view model only when it asks for one.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelProvider);
    }


    public static void injectDispatchingAndroidInjector(GuestActivity instance,
            DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /**
     * Despite the method name, this stores a Provider of GuestViewModel into viewModelProvider,
     * not a factory object.
     */
    public static void injectViewModelFactory(
            GuestActivity instance,
            Provider<GuestViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
