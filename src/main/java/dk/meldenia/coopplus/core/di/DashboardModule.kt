package dk.meldenia.coopplus.core.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dk.meldenia.coopplus.core.navigation.AppNavigator
import dk.meldenia.coopplus.core.navigation.NavGraphProvider
import dk.meldenia.coopplus.dashboard.DashboardPreferences

/**
 * The dashboard bindings of the logged-in scope (see SharedPreferencesFactory, NavigationRouterFactory
 * and DashboardHostFactory).
 */
@Module
class DashboardModule {

    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("dk.meldenia.dashboard", Context.MODE_PRIVATE)

    /**
     * The nav graph provider itself is bound as the AppNavigator; no wrapper is created.
     */
    fun registerNavGraphProvider(navGraphProvider: NavGraphProvider): AppNavigator = navGraphProvider

    /**
     * The preferences are bound as a Destroyable, so they are cleared when the logged-in scope ends.
     */
    fun registerDashboardPreferences(dashboardPreferences: DashboardPreferences): Destroyable = dashboardPreferences
}
