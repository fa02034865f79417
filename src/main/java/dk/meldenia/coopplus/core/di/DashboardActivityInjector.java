/*
 * Dagger Android injector for DashboardActivity, with a nested factory that creates it for an
 * activity instance.
 */
package dk.meldenia.coopplus.core.di;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.dashboard.DashboardActivity;

public interface DashboardActivityInjector extends AndroidInjector<DashboardActivity> {

    interface DashboardActivityBuilder extends AndroidInjector.Factory<DashboardActivity> {}
}
