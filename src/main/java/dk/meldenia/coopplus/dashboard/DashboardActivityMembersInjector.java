/*
 * Fills the injectable fields of a DashboardActivity once it exists. injectMembers sets four
 * fields through the static inject methods, which can also be called one at a time. Two fields
 * receive the Provider itself, so the activity resolves its DeepLinkDispatcher and
 * DashboardViewModel only when it asks. The other two receive instances taken from their providers
 * at injection time.
 */
package dk.meldenia.coopplus.dashboard;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dk.meldenia.coopplus.core.navigation.dispatch.DeepLinkDispatcher;
import javax.inject.Provider;

public final class DashboardActivityMembersInjector implements MembersInjector<DashboardActivity> {
    private final Provider<DeepLinkDispatcher> appLinkResolverProvider;

    private final Provider<NavGraphProvider> appNavigatorProvider;

    private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

    private final Provider<DashboardViewModel> viewModelProvider;

    public DashboardActivityMembersInjector(Provider<DeepLinkDispatcher> appLinkResolverProvider,
            Provider<NavGraphProvider> appNavigatorProvider,
            Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
            Provider<DashboardViewModel> viewModelProvider) {
        this.appLinkResolverProvider = appLinkResolverProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DashboardActivity instance) {
        // The Provider is stored rather than its value, so no DeepLinkDispatcher is created during
        // injection.
        injectAppLinkResolver(instance, appLinkResolverProvider);
        // get() runs once per injection, and the activity keeps this one navigator until it is
        // injected again.
        injectAppNavigator(instance, appNavigatorProvider.get());
        injectDispatchingInjector(instance, dispatchingInjectorProvider.get());
        // Each later get() by the activity may return a new view model or a shared one, depending
        // on the provider's scope.
        injectViewModelProvider(instance, viewModelProvider);
    }

    public static void injectAppLinkResolver(
            DashboardActivity instance,
            Provider<DeepLinkDispatcher> appLinkResolverProvider) {
        // The field is written directly, so it must be accessible from this package in
        // DashboardActivity.
        instance.appLinkResolverProvider = appLinkResolverProvider;
    }

    public static void injectAppNavigator(DashboardActivity instance, NavGraphProvider appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void injectDispatchingInjector(
            DashboardActivity instance, DispatchingAndroidInjector<Object> dispatchingInjector) {
        instance.dispatchingAndroidInjector = dispatchingInjector;
    }

    public static void injectViewModelProvider(DashboardActivity instance,
            Provider<DashboardViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
