/*
 * Dagger subcomponent that injects SignUpActivity; its nested Factory, named Builder, creates one
 * for each activity instance.
 */
package dk.meldenia.coopplus.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.auth.signup.SignUpActivity;

@Subcomponent
public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SignUpActivity> {}
}
