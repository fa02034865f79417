/*
 * Dagger subcomponent that injects TokenRenewalActivity; its nested Factory, named Builder,
 * creates one for each activity instance.
 */
package dk.meldenia.coopplus.auth;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.auth.renewal.TokenRenewalActivity;

@Subcomponent
public interface TokenRenewalActivitySubcomponent extends AndroidInjector<TokenRenewalActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<TokenRenewalActivity> { }
}
