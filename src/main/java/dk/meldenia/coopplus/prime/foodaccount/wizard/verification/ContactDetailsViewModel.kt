/*
 * Runs a contact-details form. When it activates, it reloads the profile and fills in the phone
 * and email fields from the profile stream. It also tracks three consent checkboxes as bindable
 * flags. On submit, the validation checks run in a fixed order and each failure shows an error
 * dialog. Only when every check passes does it save the contact details, give top-up consent and
 * report RESULT_OK to the navigator. Both remote flows raise and clear isLoading, and every error
 * is logged and shown as a dialog.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard.verification

import android.util.Patterns
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.BaseResourceError
import dk.meldenia.coopplus.core.error.toAppError
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.extensions.toClickableSpannedText
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.R
import dk.meldenia.coopplus.prime.di.PrimeNavigator
import dk.meldenia.coopplus.prime.di.setContactDetailsResult
import dk.meldenia.coopplus.prime.topup.data.TopUpRepository
import dk.meldenia.coopplus.profile.data.ProfileRepository
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ContactDetailsViewModel(
    private val dialogManager: DialogPresenter,
    private val profileRepository: ProfileRepository,
    private val topUpRepository: TopUpRepository,
    private val primeNavigator: PrimeNavigator,
    private val stringRes: StringResolver,
) : BaseViewModel<ContactDetailsViewModel.ContactDetailsView>() {

    var isLoading by createBindableField(false, BindingVariables.LOADING)
    /**
     * The private setters mean the checkbox states change only through the toggle methods below.
     */
    var bankTermsConfirmed by createBindableField(false, BindingVariables.BANK_TERMS_CONFIRMED)
        private set
    /**
     * The phone and email setters are public, so the view can write edits into them, but any later
     * emission from the profile stream overwrites them.
     */
    var mobilePhoneNumber by createBindableField("", BindingVariables.MOBILE_PHONE_NUMBER)
    var emailAddress by createBindableField("", BindingVariables.EMAIL_ADDRESS)

    var contactInfoTermsConfirmed by createBindableField(
        false,
        BindingVariables.CONTACT_INFO_TERMS_CONFIRMED
    )
        private set
    var showMarketingAdditionalInfo by createBindableField(
        false,
        BindingVariables.SHOW_MARKETING_ADDITIONAL_INFO
    )
        private set
    var marketingTermsConfirmed by createBindableField(
        false,
        BindingVariables.MARKETING_TERMS_CONFIRMED
    )
        private set

    /**
     * Marketing consent is optional, so only the bank and contact-info checkboxes block
     * submission.
     */
    private fun areRequiredTermsConfirmed(): Boolean {
        return bankTermsConfirmed && contactInfoTermsConfirmed
    }

    /**
     * Because of andThen, giveTopUpConsent runs only after updateContactDetails completes, so a
     * failed update gives no consent. Results arrive on the main thread, and isLoading clears on
     * both success and error. The chain is disposed on destroy, not on inactive, so the save
     * survives the screen going inactive.
     */
    private fun saveContactInfo() {
        profileRepository.updateContactDetails(
            mobilePhoneNumber, emailAddress
        ).subscribeOn(Schedulers.io())
            .andThen(topUpRepository.giveTopUpConsent())
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The marketing choice is applied only after both remote calls succeed, and
                // RESULT_OK then hands control back to the navigator.
                topUpRepository.setConsentAccepted(marketingTermsConfirmed)

                primeNavigator.setContactDetailsResult(android.app.Activity.RESULT_OK)
            }, { e -> handleError(e, "Error while updating contact information") })
            .disposeOnDestroy()
    }

    /**
     * The first failing check wins. For example, unchecked terms together with an empty phone
     * number show only the terms dialog. Each failure returns false, so nothing is saved.
     */
    private fun validateContactInfo(): Boolean {
        return when {
            !areRequiredTermsConfirmed() -> {
                dialogManager.showError(BankTermsNotConfirmedError).subscribe().disposeOnInactive()
                false
            }
            !phonePattern.matches(mobilePhoneNumber) -> {
                dialogManager.showError(MissingPhoneError)
                    .subscribe { content?.onFocusPhoneInput() }
                    .disposeOnInactive()
                false
            }
            // This uses Android's built-in email pattern. An empty string, which is what the field
            // holds when the profile has no email, fails here.
            !Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches() -> {
                dialogManager.showError(MissingEmailError)
                    .subscribe { content?.onFocusEmailInput() }
                    .disposeOnInactive()
                false
            }
            else -> true
        }
    }

    /**
     * The throwable is logged with its message and then turned into a dialog through toAppError.
     * The dialog subscription ends when the screen goes inactive.
     */
    private fun handleError(e: Throwable, msg: String) {
        Timber.e(e, msg)
        dialogManager.showError(e.toAppError()).subscribe().disposeOnInactive()
    }

    /**
     * Only the clickable substring asks the view to open the terms document. If content is null,
     * the click does nothing.
     */
    fun getBankTermsText(): CharSequence {
        return stringRes.getString(R.string.topup_contact_details_bank_terms_body).toClickableSpannedText(
            stringRes.getString(R.string.topup_contact_details_bank_terms_body_clickable),
            false
        ) {
            content?.navigateTo(UrlNavTarget("https://bank.example/media/terms.pdf"))
        }
    }

    fun getMarketingTermsText(): CharSequence {
        return stringRes.getString(R.string.topup_contact_details_marketing_terms_info).toClickableSpannedText(
            stringRes.getString(R.string.topup_contact_details_marketing_terms_info_clickable),
            false
        ) {
            // Each click flips the flag and passes the new value to the view, so repeated clicks
            // alternate between showing and hiding the extra info.
            showMarketingAdditionalInfo = !showMarketingAdditionalInfo
            content?.onMarketingInfoToggled(showMarketingAdditionalInfo)
        }
    }

    fun toggleBankTermsConfirmed() {
        bankTermsConfirmed = !bankTermsConfirmed
    }

    fun navigateBack() {
        primeNavigator.shouldPopBackStack()
    }

    fun onSubmitClicked() {
        val areInputsValid = validateContactInfo()
        if (areInputsValid) {
            saveContactInfo()
        }
    }

    override fun activate() {
        super.activate()
        // The refresh expires the cache first and only reports errors. The data itself arrives
        // through profileStream below.
        profileRepository.refreshProfile(
            expireCacheFirst = true
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .subscribeBy(onError = { e -> handleError(e, "Error while loading user profile") })
            .disposeOnInactive()

        // A null email or phone becomes "". Both subscriptions end on inactive, so each activation
        // subscribes again and refills the fields from the stream.
        profileRepository.profileStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { profile ->
                emailAddress = profile.email ?: ""
                mobilePhoneNumber = profile.mobilePhoneNumber ?: ""
            }.disposeOnInactive()
    }

    fun toggleContactInfoTermsConfirmed() {
        contactInfoTermsConfirmed = !contactInfoTermsConfirmed
    }

    fun toggleMarketingTermsConfirmed() {
        marketingTermsConfirmed = !marketingTermsConfirmed
    }

    /**
     * These are the callbacks the view adds to the overlay commands. The view model reaches them
     * through the nullable content, so every call uses a safe call.
     */
    interface ContactDetailsView : OverlayCommands {
        fun onFocusPhoneInput()
        fun onFocusEmailInput()
        fun onMarketingInfoToggled(showAdditionalInfo: Boolean)
    }

    companion object {
        // Eight digits, the first one 2-9, whitespace allowed between digit pairs
        private val phonePattern = Regex("^\\s*[2-9][0-9]\\s*([0-9]{2}\\s*){3}$")
    }

    /**
     * Each of these three objects maps one validation failure to string resources. The phone and
     * email errors share the same title.
     */
    private object BankTermsNotConfirmedError : BaseResourceError(
        titleResId = R.string.topup_contact_details_not_confirmed_alert_title,
        bodyResId = R.string.topup_contact_details_not_confirmed_alert_body
    )

    private object MissingPhoneError : BaseResourceError(
        titleResId = R.string.error_member_missing_field_title,
        bodyResId = R.string.error_member_missing_field_phone_body
    )

    private object MissingEmailError : BaseResourceError(
        titleResId = R.string.error_member_missing_field_title,
        bodyResId = R.string.error_member_missing_fields_email_body
    )
}
