/*
 * Produces the AppNavigator binding from a NavGraphProvider. get() obtains one from the provider,
 * passes it to DashboardModule.registerNavGraphProvider, null-checks it and returns that object
 * cast to AppNavigator.
 */
package dk.meldenia.coopplus.core.di;

import dk.meldenia.coopplus.core.navigation.AppNavigator;
import dk.meldenia.coopplus.core.navigation.NavGraphProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationRouterFactory implements Factory<AppNavigator> {
    private final DashboardModule appModule;

    /**
     * Yields the NavGraphProvider that becomes the returned navigator; it is asked once per get().
     */
    private final Provider<NavGraphProvider> navigatorProvider;

    public NavigationRouterFactory(DashboardModule appModule, Provider<NavGraphProvider> navigatorProvider) {
        this.appModule = appModule;
        this.navigatorProvider = navigatorProvider;
    }

    public static NavigationRouterFactory create(DashboardModule appModule, Provider<NavGraphProvider> navigatorProvider) {
        return new NavigationRouterFactory(appModule, navigatorProvider);
    }

    public static AppNavigator provideNavigationRouter(DashboardModule appModule, NavGraphProvider navigationRouter) {
        appModule.registerNavGraphProvider(navigationRouter);
        Preconditions.checkNotNullFromProvides(navigationRouter);
        // The NavGraphProvider instance must also implement AppNavigator, or this cast throws a
        // ClassCastException.
        return (AppNavigator) navigationRouter;
    }

    @Override
    public AppNavigator get() {
        return provideNavigationRouter(appModule, navigatorProvider.get());
    }
}
