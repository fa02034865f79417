/*
 * Dagger subcomponent that injects LoginOverviewActivity; its nested Factory, named Builder,
 * creates one for each activity instance.
 */
package dk.meldenia.coopplus.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewActivity;

@Subcomponent
public interface LoginOverviewActivitySubcomponent extends AndroidInjector<LoginOverviewActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LoginOverviewActivity> {}
}
