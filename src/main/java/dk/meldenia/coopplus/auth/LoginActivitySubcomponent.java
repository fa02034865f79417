/*
 * Dagger subcomponent that injects LoginFragment; its nested Factory, named Builder, creates one
 * for each fragment instance.
 */
package dk.meldenia.coopplus.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.auth.login.LoginFragment;

@Subcomponent
public interface LoginActivitySubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<LoginFragment> {}
}
