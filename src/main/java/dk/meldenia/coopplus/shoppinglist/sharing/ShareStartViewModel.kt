/*
 * Backs the screen for a shopping list that is being shared. On each activation it starts
 * listening to the stored list and asks the repository to create a sharing list. Every text and
 * flag the view binds to is computed on demand from the latest sharing info. From here the user
 * can open the code through the attached view, stop sharing, or go back.
 */
package dk.meldenia.coopplus.shoppinglist.sharing

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericActionError
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.shoppinglist.BR
import dk.meldenia.coopplus.shoppinglist.R
import dk.meldenia.coopplus.shoppinglist.data.ShoppingListRepository
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListSharingInfo
import dk.meldenia.coopplus.shoppinglist.navigation.ShoppingListNavigator
import io.brivafen.utils.bindable
import io.brivafen.utils.bindableFields
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber

class ShareStartViewModel(
    private val stringResources: StringResolver,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListNavigator: ShoppingListNavigator,
    private val dialogManager: DialogPresenter
) : BaseViewModel<ShareStartViewModel.ShareStartNavigator>() {

    /**
     * The binding ids listed here name the derived getters below, and each of them reads this
     * value, so one assignment refreshes the code, texts, flags and action label together.
     */
    private var sharingInfo: ShoppingListSharingInfo? by bindableFields(
        null, BR.sharingCode, BR.hasSharingCode,
        BR.codeText, BR.labelText, BR.hasShares, BR.startActionLabel
    )

    /**
     * True while a create or stop request is running.
     */
    var isInProgress: Boolean by bindable(false, BR.inProgress)
        private set

    override fun activate() {
        super.activate()

        val listSubscription = shoppingListRepository.observeShoppingList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the sharing part of each emitted list is kept.
                sharingInfo = it.sharingInfo
            }
        disposeOnInactive(listSubscription)

        // This runs every time the screen becomes active, so each activation asks for a sharing
        // list again.
        val beginSharingSubscription = shoppingListRepository.createSharingList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                isInProgress = true
            }
            .doFinally {
                isInProgress = false
            }
            .subscribe({
                Timber.d("Successfully start sharing shopping list")
            }, {
                Timber.e(it, "Failed to generate a sharing code")

                // On failure the user sees a generic error and is sent back once the dialog stream
                // emits. This subscription is tied to destroy rather than inactivity, so the
                // dialog callback survives leaving the screen.
                val subscription = dialogManager.showError(GenericActionError)
                    .subscribe {
                        shoppingListNavigator.goBack()
                    }
                disposeOnDestroy(subscription)

            })
        disposeOnInactive(beginSharingSubscription)
    }

    /**
     * Uses the "none" wording while no code exists, for example before the create request has
     * delivered one.
     */
    val startActionLabel: String
        get() = if (sharingCode == null)
            stringResources.getString(R.string.shopping_list_share_start_action_none)
        else
            stringResources.getString(R.string.shopping_list_share_start_action)

    // region User Actions
    val cancelAction: () -> Unit
        get() = { shoppingListNavigator.goBack() }

    /**
     * There are four cases. A code with an expiry date gives the plural text for the days left,
     * and a code without expiry gives an empty string. With no code, at least one share gives the
     * "none" text; otherwise the result is empty.
     */
    fun getCodeText(): String {
        return if (sharingCode != null) {
            daysUntilExpiry?.let {
                stringResources.getQuantityString(
                    R.plurals.shopping_list_share_start_code_text,
                    it.toLong()
                )
            } ?: ""
        } else {
            if (hasShares) {
                stringResources.getString(R.string.shopping_list_share_start_code_none)
            } else {
                ""
            }
        }
    }

    fun getLabelText(): String {

        // A null or 0 count gives an empty label and 1 gives the singular text. Any other count,
        // e.g. 3, is formatted into the plural text.
        return when (sharingInfo?.count) {
            null -> ""
            0 -> ""
            1 -> stringResources.getString(R.string.shopping_list_share_start_label_shared)
            else -> stringResources.getStringFormatted(
                R.string.shopping_list_share_start_label_shared_more,
                sharingInfo?.count
            )
        }
    }

    /**
     * Trimmed, so padding around the stored code is dropped. A blank code becomes an empty string,
     * which still counts as present.
     */
    val sharingCode: String?
        get() = sharingInfo?.code?.trim()

    fun onShareCodeClicked() {
        val code = sharingCode
        if (code != null) {
            // content may be null when no view is attached, and in that case the click does
            // nothing.
            content?.openShareCode(code)
        }
    }

    fun stopSharing() {
        // The steps run in order: mark progress, stop the share, clear progress once the stop
        // completes so the confirmation dialog is not shown under a spinner, wait for the dialog
        // to finish, then close the sharing flow. If either the stop or the dialog fails, a
        // generic error is shown instead, and doFinally clears progress in that case too.
        val subscription = shoppingListRepository.stopSharingList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnComplete { isInProgress = false }
            .andThen(
                dialogManager.showCompletable(
                    R.string.shopping_list_share_start_disable_dialog_title,
                    R.string.shopping_list_share_start_disable_dialog_message,
                    R.string.button_ok
                )
            )
            .doFinally { isInProgress = false }
            .subscribe({
                Timber.d("Successfully stopped sharing shopping list")
                shoppingListNavigator.closeSharing()
            }, {
                Timber.e(it, "Failed to stop sharing a list")
                val errorSubscription = dialogManager.showError(GenericActionError)
                    .subscribe()
                disposeOnDestroy(errorSubscription)
            })

        disposeOnInactive(subscription)
    }

    // endregion

    // region View Conditions
    val hasShares: Boolean
        get() = (sharingInfo?.count ?: 0) > 0

    val hasSharingCode: Boolean
        get() = sharingCode != null

    /**
     * Counts whole days from now until expiry, truncated by ChronoUnit.DAYS, and raises zero or
     * negative results to 1. A code expiring in 5 hours, or already expired, reads as 1 day, while
     * 3 days 20 hours reads as 3. Null when no expiry date is known.
     */
    private val daysUntilExpiry: Int?
        get() {
            val date = sharingInfo?.expireDate
            if (date != null) {
                val days = ChronoUnit.DAYS.between(org.threeten.bp.Instant.now(), date).toInt()
                return if (days <= 0) 1 else days
            }
            return null
        }

    // endregion

    interface ShareStartNavigator : OverlayCommands {
        /**
         * Implemented by the attached view to present the trimmed code for sharing.
         */
        fun openShareCode(code: String)
    }
}
