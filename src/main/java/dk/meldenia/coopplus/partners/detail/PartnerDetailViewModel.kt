/*
 * Holds the state and actions of the partner detail screen. Once the fragment sets partnerId,
 * activate subscribes to the repository's stream for that partner, stores each emission in
 * partner, and calls notifyChange. The bound getters are then read again; they derive
 * HTML-rendered text, image URLs and CTA visibility from the current partner and the user's role.
 * A load failure shows an error dialog that pops the screen. The CTA opens the discount URL for
 * members, offers a dialog to freemium users, and does nothing for any other role.
 */
package dk.meldenia.coopplus.partners.detail

import android.text.Spanned
import androidx.core.text.HtmlCompat
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.tracking.TrackingManager
import dk.meldenia.coopplus.partners.PartnerCallback
import dk.meldenia.coopplus.partners.PartnerTracking
import dk.meldenia.coopplus.partners.R
import dk.meldenia.coopplus.partners.data.Partner
import dk.meldenia.coopplus.partners.data.PartnerRepository
import dk.meldenia.coopplus.partners.factory.PartnerNavigator
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import timber.log.Timber

class PartnerDetailViewModel @Inject constructor(
    private val repository: PartnerRepository,
    private val navigator: PartnerNavigator,
    private val dialogManager: DialogPresenter,
    private val featureCallbacks: PartnerCallback,
    private val userRepository: UserSession,
    private val tracker: TrackingManager
) : BaseViewModel<OverlayCommands>() {

    /**
     * Renders HTML in legacy mode; null input stays null rather than becoming empty text.
     */
    private fun toSpanned(text: String?): Spanned? {
        return text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * -1 marks the id as unset. activate rejects any value not above zero, so 0 is rejected as
     * well.
     */
    var partnerId: Long = -1

    // Data Members
    private var partner: Partner? = null

    /**
     * Each getter is computed again on every read from the current partner, and every one returns
     * null until the first emission arrives.
     */
    val text: Spanned? get() = toSpanned(partner?.text)

    val discountText: Spanned? get() = toSpanned(partner?.discount?.text)
    val discountButtonText: String? get() = partner?.discount?.buttonText
    val discountTitle: String? get() = partner?.discount?.title

    val logoUrl: String? get() = partner?.logo?.url
    val detailImageUrl: String? get() = partner?.detailImage?.url

    val manchet: Spanned? get() = toSpanned(partner?.manchet)
    val name: Spanned? get() = toSpanned(partner?.name)

    /**
     * Reveals the CTA when it has a button text; for members the Url must be filled as well
     */
    val isRedirectAvailable: Boolean get() =
        if (userRepository.role == Role.MEMBER) {
            // Matches onCtaClicked, which only navigates for members when a URL exists. Example:
            // button text "Get offer" with an empty redirectUrl hides the CTA for a member but
            // shows it for every other role.
            !discountButtonText.isNullOrEmpty() &&
                !partner?.discount?.redirectUrl.isNullOrEmpty()
        } else {
            !discountButtonText.isNullOrEmpty()
        }

    val isMemberRole: Boolean get() = userRepository.role == Role.MEMBER

    override fun activate() {
        super.activate()

        // Throws IllegalStateException when the fragment never set the id.
        check(partnerId > 0) { "PartnerId must be set before `onActive()`" }

        // Observed on the main thread because both handlers update bound state or show dialogs.
        disposeOnInactive(
            repository.partnerById(partnerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // notifyChange tells the bindings to read the getters above again.
                        partner = it
                        notifyChange()
                    },
                    {
                        // Any error, including DataNotFoundException when the id is missing from
                        // the list, ends this stream. When the dialog emits, the screen is popped.
                        Timber.e(it, "Partner details data loading failed:")
                        dialogManager.showErrorDialog(GenericDataLoadError)
                            .subscribe { navigator.shouldPopBackStack() }
                            .disposeOnDestroy()
                    }
                )
        )
    }

    // Commands for the UI
    fun onCtaClicked() {
        when (userRepository.role) {
            Role.MEMBER -> {
                // Empty or missing URLs are skipped, so a member's click then does nothing. If
                // content is null, navigation is skipped but the partner_url tracking event is
                // still sent.
                partner?.discount?.redirectUrl?.takeIf { it.isNotEmpty() }
                    ?.let {
                        content?.navigateTo(UrlNavTarget(it))
                        tracker.trackEventWithParams(PartnerTracking.openPartnerUrlEvent, mapOf("partner_url" to it))
                    }
            }
            // Freemium users get a confirm-or-close dialog instead of any URL.
            Role.FREEMIUM -> {
                dialogManager.showBooleanDialog(
                    R.string.freemium_cta_dialog_header,
                    R.string.freemium_cta_text_partner,
                    R.string.freemium_cta_dialog_confirm,
                    R.string.button_close
                ).subscribe {
                    // The screen is popped whichever button is pressed, before the callback, which
                    // runs only on confirm, opens its flow.
                    navigator.shouldPopBackStack()
                    if (it) {
                        featureCallbacks.onPartnerAction()
                    }
                }
                    .disposeOnDestroy()
            }
            else -> Unit
        }
    }

    /**
     * Pops the screen through the navigator, the same call used after a load error and after the
     * freemium dialog.
     */
    fun navigateBack() {
        navigator.shouldPopBackStack()
    }
}
