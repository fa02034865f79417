package dk.meldenia.coopplus.auth

import dk.meldenia.coopplus.core.di.Destroyable
import dk.meldenia.coopplus.core.notifications.FcmTokenManager
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.profile.data.ProfileRepository
import javax.inject.Inject

/**
 * The [AppConfigProvider] the app hands to [AppConfigProvider.setConfig] once its component is
 * built: the objects the sign-in reads through it, as the component provides them.
 */
class AppConfigProviderImpl @Inject constructor(
    override val trackingSettings: StorePreferences,
    override val notificationConfig: FcmTokenManager,
    override val roles: Set<@JvmSuppressWildcards Destroyable>,
    override val profileData: ProfileRepository
) : AppConfigProvider
