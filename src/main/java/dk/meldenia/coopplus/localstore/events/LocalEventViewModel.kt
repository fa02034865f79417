/*
 * Backs the local store event WebView. The fragment stores a start URL with setInitialUrl, and
 * each activate rebuilds url from it with a user_id query parameter, while back always delegates
 * to LocalStoreNavigator.
 */
package dk.meldenia.coopplus.localstore.events

import android.net.Uri
import dk.meldenia.coopplus.core.arch.web.BaseWebViewModel
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.auth.PkceGenerator
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.localstore.LocalStoreIds
import dk.meldenia.coopplus.localstore.navigation.LocalStoreNavigator
import io.brivafen.utils.createBindableField

class LocalEventViewModel(
    private val userRepository: UserSession,
    private val localStoreNavigator: LocalStoreNavigator
) : BaseWebViewModel<OverlayCommands>() {
    override val isBackButtonHidden: Boolean get() = true
    override val backAction: (() -> Unit)? get() = { localStoreNavigator.navigateBack() }

    // region BindableFields
    override var url: String? by createBindableField(null, LocalStoreIds.ID_LIST_ITEM)
    // endregion

    private var startUrl: String? = null

    /**
     * A null url is reported as an empty string.
     */
    override val pageUrl: String get() = url.orEmpty()

    override fun activate() {
        super.activate()
        // Building from startUrl rather than url keeps repeated activations from stacking user_id
        // parameters; a null or empty start URL leaves url unchanged.
        startUrl?.let { initialUrl ->
            if (initialUrl.isNotEmpty()) {
                val plainUserId = userRepository.userId
                val obfuscatedUserId = PkceGenerator.deriveId(plainUserId)
                url = Uri.parse(initialUrl).buildUpon()
                    .appendQueryParameter("user_id", obfuscatedUserId)
                    .build()
                    .toString()
            }
        }
    }

    fun setInitialUrl(url: String?) {
        this.startUrl = url
    }
}
