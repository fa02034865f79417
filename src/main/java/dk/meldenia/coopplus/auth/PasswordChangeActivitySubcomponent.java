/*
 * Dagger subcomponent that injects PasswordChangeActivity; its nested Factory, named Builder,
 * creates one for each activity instance.
 */
package dk.meldenia.coopplus.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.auth.passwordchange.PasswordChangeActivity;

@Subcomponent
public interface PasswordChangeActivitySubcomponent extends AndroidInjector<PasswordChangeActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<PasswordChangeActivity> {}
}
