/*
 * Shows barcode, error and generic dialogs as Completables, passing error and generic dialogs to
 * the dialog presenter and opening the barcode dialog on whichever activity the tracker reports as
 * current.
 */
package dk.meldenia.coopplus.membercard.barcode

import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.AppError
import io.reactivex.Completable

class BarcodeDialogController(
  private val activityEngine: ActivityTracker,
  private val dialogManager: DialogPresenter
) {

  fun showBarcodeDialog(barcodeString: String, formattedBarcode: String): Completable = Completable.defer {
    // Completable.defer looks up the activity when the stream is subscribed, not when the method
    // is called; with no current activity the stream completes at once and no dialog appears.
    activityEngine.currentActivity?.let { activity ->
      BarcodeDialogFragment.showBarcodeDialog(
        activity.supportFragmentManager,
        barcodeString,
        formattedBarcode
      )
    } ?: Completable.complete()
  }

  fun showError(error: AppError) = dialogManager.showError(error)

  fun showDialog(
    headerResId: Int,
    contentResId: Int,
    btnResId: Int,
    linkResId: Int
  ): Completable =
    dialogManager.showCompletable(headerResId, contentResId, btnResId, linkResId)
}
