/*
 * Builds the local store page URL from the user's associated store and the screen type the
 * fragment sets. activate stores the visit time in preferences and subscribes to the associated
 * store stream. Each emitted kardexId goes into a bindable field that notifies the ID_LIST_ITEM
 * binding. pageUrl returns an empty string until that happens. A stream error is logged and shows
 * an error dialog, whose subscription navigates back when it emits.
 */
package dk.meldenia.coopplus.localstore.injection

import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.localstore.LocalStoreIds
import dk.meldenia.coopplus.localstore.QuickInfoUrls
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator
import dk.meldenia.coopplus.profile.data.ProfileRepository
import io.brivafen.utils.createBindableField
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.Instant
import timber.log.Timber

class WebContentViewModel(
    userRepository: UserSession,
    private val userPreferences: StorePreferences,
    private val dialogManager: DialogPresenter,
    private val profileRepository: ProfileRepository,
    private val localStoreNavigator: LocalStoreNavigator
) : BaseWebViewModel<OverlayCommands>() {

    private var kardexId by createBindableField(null as Long?, LocalStoreIds.ID_LIST_ITEM)
    /**
     * Derived once at construction, so the URL carries this derived value rather than the
     * session's raw user id.
     */
    private val userId = PkceGenerator.deriveId(userRepository.userId)

    // Set from fragment
    var screenType: Int = 0

    override val pageUrl: String get() {
        // Until the associated store has delivered a kardexId, no URL is produced (an empty one).
        val kardexId = kardexId ?: return ""

        val baseUrl = when (screenType) {
            0 -> QuickInfoUrls.getMyShopUrl()
            1 -> QuickInfoUrls.getNewsOffersUrl()
            else -> QuickInfoUrls.getShopUrl()
        }

        // For example, kardexId 42 with screenType 1 gives the news offers URL followed by
        // ?kardex=42&user_id= and the derived id.
        return "$baseUrl?kardex=$kardexId&user_id=$userId"
    }

    private fun handleNetworkError(e: Throwable) {
        Timber.e(e, "Loading webcontent failed!")
        val sub = dialogManager
            .showErrorDialog(GenericDataLoadError)
            .subscribe { localStoreNavigator.navigateBack() }

        // Tied to destroy rather than to inactive, so deactivating the screen does not cancel the
        // dialog and its back navigation.
        disposeOnDestroy(sub)
    }

    override fun activate() {
        super.activate()
        // Save last visit timestamp
        val timestamp = LOCAL_OFFER_TIME_STAMP_FORMATTER.format(Instant.now())
        userPreferences.setLocalStoreLastVisitTimestamp(timestamp)

        val sub = profileRepository
            .associatedStoreStream
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doOnTerminate { setLoading(false) }
            .subscribe({ kardexId = it.kardexId }, this::handleNetworkError)
        // Disposed when the screen goes inactive, so each activate subscribes again and toggles
        // loading again.
        disposeOnInactive(sub)
    }
}
