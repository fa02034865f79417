/*
 * Dagger subcomponent that injects SignUpCompletedActivity; its nested Factory, named Builder,
 * creates one for each activity instance.
 */
package dk.meldenia.coopplus.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.auth.signup.SignUpCompletedActivity;

@Subcomponent
public interface SignUpCompletedActivitySubcomponent extends AndroidInjector<SignUpCompletedActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SignUpCompletedActivity> {}
}
