/*
 * Dagger factory that builds a WebContentViewModel from the user session, store preferences,
 * dialog presenter, profile repository and local-store navigator. get asks each provider for a
 * value at call time and passes the five values, in constructor order, to newInstance. Whether the
 * values are shared or new is therefore decided by the providers, not here. create is the static
 * way to wire the factory, and newInstance builds the view model directly from dependencies that
 * are already resolved.
 */
package dk.meldenia.coopplus.localstore.injection;

import dagger.internal.Factory;

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter;
import dk.meldenia.coopplus.core.auth.user.UserSession;
import dk.meldenia.coopplus.core.prefs.StorePreferences;
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator;
import dk.meldenia.coopplus.profile.data.ProfileRepository;

import javax.inject.Provider;

public final class LocalStoreViewModelFactory implements Factory<WebContentViewModel> {

    /**
     * Held as providers so that resolving them waits until get is called, instead of happening
     * when the factory is wired.
     */
    private final Provider<UserSession> userProvider;
    private final Provider<StorePreferences> settingsProvider;
    private final Provider<DialogPresenter> dialogProvider;
    private final Provider<ProfileRepository> profileProvider;
    private final Provider<LocalStoreNavigator> storeProvider;

    public LocalStoreViewModelFactory (
        Provider<UserSession> userProvider,
        Provider<StorePreferences> settingsProvider,
        Provider<DialogPresenter> dialogProvider,
        Provider<ProfileRepository> profileProvider,
        Provider<LocalStoreNavigator> storeProvider
    ) {
        super ();

        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.dialogProvider = dialogProvider;
        this.profileProvider = profileProvider;
        this.storeProvider = storeProvider;
    }

    /**
     * Each call constructs a new WebContentViewModel, and nothing is cached in the factory.
     */
    @Override
    public WebContentViewModel get () {
        return LocalStoreViewModelFactory.newInstance (
            userProvider.get (),
            settingsProvider.get (),
            dialogProvider.get (),
            profileProvider.get (),
            storeProvider.get ()
        );
    }

    public static LocalStoreViewModelFactory create (
        Provider<UserSession> userProvider,
        Provider<StorePreferences> settingsProvider,
        Provider<DialogPresenter> dialogProvider,
        Provider<ProfileRepository> profileProvider,
        Provider<LocalStoreNavigator> storeProvider
    ) {
        return new LocalStoreViewModelFactory (
            userProvider,
            settingsProvider,
            dialogProvider,
            profileProvider,
            storeProvider
        );
    }

    /**
     * Argument order must match the WebContentViewModel constructor, which takes the same five
     * types in this order.
     */
    public static WebContentViewModel newInstance (
        UserSession userSession,
        StorePreferences storePreferences,
        DialogPresenter dialogPresenter,
        ProfileRepository profileRepository,
        LocalStoreNavigator storeNavigator
    ) {
        return new WebContentViewModel (
            userSession,
            storePreferences,
            dialogPresenter,
            profileRepository,
            storeNavigator
        );
    }
}
