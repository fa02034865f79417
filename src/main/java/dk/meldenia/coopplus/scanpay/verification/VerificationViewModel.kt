/*
 * Gives the verification screen its colour, texts, code label and image, all taken from the
 * verification info in the current scan-and-pay basket. Each getter picks the age-check variant
 * when the type is AGE and the rescan variant otherwise. The info is read lazily on first access,
 * so the session basket must already hold verification data before any property is read.
 */
package dk.meldenia.coopplus.scanpay.verification

import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.graphics.drawable.toBitmap
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.helpers.DrawableResources
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.ui.utils.encodeBitmap
import dk.meldenia.coopplus.scanpay.R
import dk.meldenia.coopplus.scanpay.core.ScanPayController
import dk.meldenia.coopplus.scanpay.data.VerificationInfo
import dk.meldenia.coopplus.scanpay.data.VerificationType
import dk.meldenia.coopplus.scanpay.data.oldestRestriction
import dk.meldenia.coopplus.scanpay.factories.ScanPayNavigator
import io.brivafen.mvvm.BaseViewModel

class VerificationViewModel(
    private val scanPayManager: ScanPayController,
    private val navigator: ScanPayNavigator,
    private val stringResources: StringResolver,
    private val drawableResources: DrawableResources
) : BaseViewModel<DialogCommands>() {

    /**
     * The first access throws IllegalStateException when the session has no basket or the basket
     * has no verification. After that, the value is cached for the life of this view model.
     */
    private val verificationInfo: VerificationInfo by lazy {
        val session = scanPayManager.session
        session.basket?.verification ?: throw IllegalStateException("Missing verification info")
    }

    val type get() = verificationInfo.type

    @get:ColorRes
    val backgroundColorResId get() = if (verificationInfo.type == VerificationType.AGE) R.color.coop_licorice else R.color.coop_bluecheese

    @get:StringRes
    val titleResId get() = if (verificationInfo.type == VerificationType.AGE) R.string.empty else R.string.sp_rescan_title

    @get:StringRes
    val descriptionResId: Int? get() = if (verificationInfo.type == VerificationType.AGE) R.string.sp_agecheck_title else R.string.sp_rescan_description

    @get:StringRes
    val stepOneResId get() = if (verificationInfo.type == VerificationType.AGE) R.string.sp_agecheck_step_1 else R.string.sp_rescan_step_1

    @get:StringRes
    val stepTwoResId get() = if (verificationInfo.type == VerificationType.AGE) R.string.sp_agecheck_step_2 else R.string.sp_rescan_step_2

    @get:StringRes
    val stepThreeResId get() = if (verificationInfo.type == VerificationType.AGE) R.string.sp_agecheck_step_3 else R.string.sp_rescan_step_3

    /**
     * Null when the info has no code. Otherwise the code is formatted into the
     * sp_verification_code string.
     */
    val verificationCodeText: String?
        get() = verificationInfo.code?.let { code ->
            stringResources.getStringFormatted(R.string.sp_verification_code, code)
        }

    val restrictionBitmap: Bitmap?
        get() = if (verificationInfo.type == VerificationType.AGE)
            /**
             * For AGE, !! throws if oldestRestriction() returns null, and the result is still null
             * when no drawable is found. For any other type the bitmap is encoded from the
             * verification id.
             */
            drawableResources.getDrawable(verificationInfo.restrictions.oldestRestriction()!!.imageId)?.toBitmap()
        else
            encodeBitmap(verificationInfo.id)

    override fun activate() {
        super.activate()

        // The listener returns true for every back press. Its registration is disposed when the
        // view model becomes inactive.
        navigator.registerBackPressedListener { true }.disposeOnInactive()
    }

}
