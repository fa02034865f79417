/*
 * Fills the dispatchingAndroidInjector field of a SimpleContainerActivity for Dagger.
 * injectMembers takes a value from the provider on each call and passes it to the static
 * injectAndroidInjector. That method writes the field directly and can also be called with an
 * injector already at hand.
 */
package dk.meldenia.coopplus.ui.screens;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class SimpleContainerActivityMembersInjector implements MembersInjector<SimpleContainerActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public SimpleContainerActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(SimpleContainerActivity instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    public static void injectAndroidInjector(SimpleContainerActivity instance,
            DispatchingAndroidInjector<Object> androidInjector) {
        instance.dispatchingAndroidInjector = androidInjector;
    }
}
