/*
 * Drives the member card scanner screen. On activation it shows a one-time information modal and,
 * for users whose role is not anonymous, loads the associated store name and the member card
 * barcode into bindable fields. Scanned codes are routed by type: physical point-of-sale codes go
 * to the payment callback when online, and every other type becomes an error dialog. Dialog
 * subscriptions call resumeScanner when they emit, and each subscription is tied to either
 * disposeOnInactive or disposeOnDestroy.
 */
package dk.meldenia.coopplus.membercard.scanner

import android.graphics.Bitmap
import androidx.databinding.Bindable
import dk.meldenia.coopplus.BR
import com.google.zxing.BarcodeFormat
import dk.meldenia.coopplus.core.auth.user.Role
import dk.meldenia.coopplus.core.auth.user.UserSession
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.error.NetworkUnavailableError
import dk.meldenia.coopplus.core.scan.ScanPayCode
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.ui.utils.encodeBitmap
import dk.meldenia.coopplus.membercard.MemberCardCallback
import dk.meldenia.coopplus.membercard.MemberCardNavigator
import dk.meldenia.coopplus.membercard.R
import dk.meldenia.coopplus.membercard.barcode.BarcodeDialogController
import dk.meldenia.coopplus.membercard.formatBarcode
import dk.meldenia.coopplus.payment.data.NewPaymentInfo
import dk.meldenia.coopplus.payment.data.PhysicalPosCode
import dk.meldenia.coopplus.profile.data.MemberCard
import dk.meldenia.coopplus.profile.data.ProfileRepository
import dk.meldenia.coopplus.scanner.base.BaseScannerViewModel
import dk.meldenia.coopplus.scanner.codes.EanBarCode
import io.brivafen.utils.createBindableField
import io.brivafen.utils.createBindableFields
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class MemberCardViewModel(
    private val navigator: MemberCardNavigator,
    private val memberDialogManager: BarcodeDialogController,
    private val userRepository: UserSession,
    private val profileRepository: ProfileRepository,
    private val memberCardPreferences: MemberCardPreferences,
    private val featureCallbacks: MemberCardCallback,
    private val networkManager: NetworkManager
) : BaseScannerViewModel<Any>() {

    private var startedFromInStoreTab: Boolean = false

    @get:Bindable
    var showQrImage by createBindableFields(true, BR.showQrImage, BR.readyToShow)
        private set

    @get:Bindable
    var isInProgress by createBindableField(false, BR.inProgressState)

    /**
     * Also notifies readyToShow, since isReadyToShow depends on this value too.
     */
    private var hasCameraPermission by createBindableField(false, BR.readyToShow)

    @get:Bindable
    var associatedStore by createBindableField("-", BR.associatedStore)
        private set

    @get:Bindable
    var barcodeImage by createBindableField<Bitmap?>(null, BR.barcodeImage)
        private set

    @get:Bindable
    var barcode by createBindableField<String?>(null, BR.barcode)

    override fun isPermissionGranted(): Boolean =
        hasCameraPermission

    override fun setPermissionGranted(value: Boolean) {
            hasCameraPermission = value
        }

    private fun showBarCode(memberCard: MemberCard) {
        // The scanner stays paused while the barcode dialog is open and resumes when the dialog
        // emits. An invalid card shows the inactive-card error instead, which also resumes
        // scanning when it is closed.
        if (memberCard.isValid) {
            pauseScanner()
            memberDialogManager.showBarcodeDialog(memberCard.barcode!!, memberCard.formatBarcode())
                .subscribe { resumeScanner() }
                .disposeOnDestroy()
        } else {
            error(MemberCardError.MemberBarcodeError)
        }
    }

    /**
     * Only non-empty store names replace associatedStore. A valid card is then rendered as an
     * EAN-13 bitmap and as a formatted text barcode.
     */
    private fun loadMemberCard() {
        // Load associated store name
        profileRepository.associatedStoreStream
            .filter { it.name.length > 0 }
            .subscribe { store -> associatedStore = store.name }
            .disposeOnInactive()

        // Fetch membership card
        fetchMemberCard { memberCard ->
            if (memberCard.isValid) {
                barcodeImage = encodeBitmap(memberCard.barcode!!, BarcodeFormat.EAN_13)
                barcode = memberCard.formatBarcode()
            } else {
                error(MemberCardError.MemberBarcodeError)
            }
        }
    }

    private fun error(didError: AppError) {
        memberDialogManager.showError(didError)
            .subscribe { resumeScanner() }
            .disposeOnDestroy()
    }

    private fun showInformationModal() {
        memberDialogManager.showDialog(
            R.string.membership_information_modal_title,
            R.string.membership_information_modal_text,
            R.string.membership_information_modal_button,
            R.drawable.ic_register_membership_card_icon
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe { Timber.i("Closed information modal.") }
            .disposeOnDestroy()
    }

    private fun showInformationModalOnce() {
        // The flag is written before the modal opens, so the modal never shows again even if the
        // screen is left before it is closed.
        if (!memberCardPreferences.isUserAwareOfMemberCardScannerFlow) {
            memberCardPreferences.isUserAwareOfMemberCardScannerFlow = true

            showInformationModal()
        }
    }

    private fun physicalPosCode(scannedCode: PhysicalPosCode) {
        val paymentInfo = NewPaymentInfo(scannedCode.code)

        // When offline, no payment starts; the user sees a network error and scanning resumes once
        // that dialog emits.
        if (networkManager.networkInfo.isConnected) {
            featureCallbacks.onPaymentResult(paymentInfo)
        } else {
            memberDialogManager.showError(NetworkUnavailableError)
                .subscribe { resumeScanner() }
                .disposeOnInactive()
        }
    }

    /**
     * isInProgress stays true from subscription until doFinally, which runs after success, error
     * or disposal. Any fetch error becomes MemberBarcodeError, and l is called on the main thread.
     */
    private fun fetchMemberCard(l: (MemberCard) -> Unit) {
        profileRepository.fetchMemberCard()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doFinally { isInProgress = false }
            .subscribe(
                { memberCard -> l(memberCard) },
                { error(MemberCardError.MemberBarcodeError) }
            ).disposeOnInactive()
    }

    fun setStartedFromInStoreTab(startedFromInStoreTab: Boolean) {
        this.startedFromInStoreTab = startedFromInStoreTab
    }

    override fun onScannedCode(scannedCode: ScanPayCode) {
        // Physical POS codes start a payment, while EAN barcodes and any other code type show
        // their matching error dialog.
        when (scannedCode) {
            is PhysicalPosCode -> physicalPosCode(scannedCode)
            is EanBarCode -> error(MemberCardError.BarcodeError)
            else -> error(MemberCardError.UnknownCodeError)
        }
    }

    override fun activate() {
        // Base activation runs first, then the once-only modal, then card loading.
        super.activate()

        showInformationModalOnce()

        // The member card is loaded only when the user is no guest (anonymous role).
        if(isNotSignedIn()) {
            loadMemberCard()
        }
    }

    /**
     * True only when camera permission is not granted and showQrImage is false.
     */
    fun isReadyToShow() = !isPermissionGranted() && !showQrImage

    fun isNotSignedIn() = userRepository.role != Role.ANONYMOUS

    fun isSignedIn() = userRepository.role == Role.ANONYMOUS

    fun getUserId(): String {
        val id = userRepository.getUserId()
        // A user id of 0 becomes an empty string; for example, 42 becomes "42".
        return if (id == 0L) {
            ""
        } else {
            id.toString()
        }
    }

    fun showInformation() {
        showInformationModal()
    }

    fun onCloseClicked() {
        // When opened from the in-store tab, the feature callback handles dismissal; otherwise the
        // navigator pops the back stack.
        if (startedFromInStoreTab) {
            featureCallbacks.onDismissed()
        } else {
            navigator.shouldPopBackStack()
        }
    }

    fun loadBarcode() {
        // Fetches the card again on each call and shows it in the barcode dialog.
        fetchMemberCard { memberCard ->
            showBarCode(memberCard)
        }
    }
}
