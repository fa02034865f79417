/*
 * Builds a GuestViewModel from an AuthenticationManager and a FeatureToggles. get resolves both
 * Providers in that order and passes the values to newInstance, which calls the GuestViewModel
 * constructor directly. create only wraps the two Providers in a new factory. Each get call yields
 * a new GuestViewModel.
 */
package dk.meldenia.coopplus.guest;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.features.FeatureToggles;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GuestViewModelFactory implements Factory<GuestViewModel> {

    private final Provider<AuthenticationManager> authenticationManager;
    private final Provider<FeatureToggles> features;

    public GuestViewModelFactory(
            Provider<AuthenticationManager> authenticationManager,
            Provider<FeatureToggles> features) {
        this.authenticationManager = authenticationManager;
        this.features = features;
    }

    @Override
    public GuestViewModel get() {
        return newInstance(authenticationManager.get(), features.get());
    }

    public static GuestViewModelFactory create(
            Provider<AuthenticationManager> authenticationManager,
            Provider<FeatureToggles> features) {
        return new GuestViewModelFactory(authenticationManager, features);
    }

    public static GuestViewModel newInstance(
            AuthenticationManager authenticationManager, FeatureToggles features) {
        // Callers that already hold both dependencies can use this without any Provider.
        return new GuestViewModel(authenticationManager, features);
    }
}
