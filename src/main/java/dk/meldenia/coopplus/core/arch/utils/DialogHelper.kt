/*
 * Turns the app's dialogs and the platform date picker into RxJava sources, so a caller subscribes
 * to show a dialog and gets back what the user chose. Each method builds its dialog inside
 * Single.create or Completable.create. Nothing appears until subscription, each subscription shows
 * its own dialog, and subscribing has to happen on the UI thread. The button callbacks and the
 * dismiss listener all report to one emitter, and only the first signal reaches the subscriber.
 * Disposing the subscription dismisses the dialog. The confirm and complete variants reuse the
 * action dialogs and either map the chosen action or drop it.
 */
package dk.meldenia.coopplus.core.arch.utils

import android.app.DatePickerDialog
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.ui.dialog.CoopDialog
import io.reactivex.Completable
import io.reactivex.Single
import org.threeten.bp.LocalDate

object DialogHelper {

    /**
     * Buttons emit PRIMARY or SECONDARY, and the dismiss listener emits DISMISS. If a button press
     * is followed by dismissal, the subscriber still sees only the button's value.
     */
    fun showActionDialog2(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes primaryButtonRes: Int,
        @StringRes secondaryButtonRes: Int
    ): Single<DialogAction> {
        return Single.create<DialogAction> { s ->
            val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
            dialogBuilder.setTitleRes(titleRes)
            dialogBuilder.setMessageRes(messageRes)
            dialogBuilder.setPrimaryButtonRes(
                primaryButtonRes,
                { s.onSuccess(DialogAction.PRIMARY) }
            )
            dialogBuilder.setSecondaryButtonRes(
                secondaryButtonRes,
                { s.onSuccess(DialogAction.SECONDARY) }
            )

            val dialog = dialogBuilder.build()
            // Catches every other way the dialog can close, so the Single still emits when no
            // button was pressed.
            dialog.setOnDismissListener {
                s.onSuccess(DialogAction.DISMISS)
            }

            dialog.show()

            // Runs on dispose. The dismiss listener it triggers then calls onSuccess on a disposed
            // emitter, and RxJava drops that value.
            s.setCancellable {
                dialog.dismiss()
            }
        }
    }

    /**
     * True only for PRIMARY. SECONDARY and DISMISS both become false, so callers cannot tell a
     * refusal from a dismissal.
     */
    fun confirmActionDialog(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes primaryButtonRes: Int,
        @StringRes secondaryButtonRes: Int
    ): Single<Boolean> = showActionDialog2(
        context,
        titleRes,
        messageRes,
        primaryButtonRes,
        secondaryButtonRes
    ).map(PrimaryActionMapper)

    /**
     * Completes on whichever action ends the dialog and drops which one it was.
     */
    fun showActionAndComplete(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes primaryButtonRes: Int
    ): Completable = showActionDialog2(
        context,
        titleRes,
        messageRes,
        primaryButtonRes,
        0
    ).ignoreElement()

    /**
     * Takes the title, body and button text from the AppError and completes on any action,
     * dismissal included.
     */
    fun showErrorDialog(context: Context, error: AppError): Completable =
        showTextDialog(context, error.title, error.body, error.buttonText, "").ignoreElement()

    /**
     * Same flow as showActionDialog2, but it takes ready strings instead of resource ids, and the
     * message is a CharSequence so it can carry styling.
     */
    fun showTextDialog(
        context: Context,
        title: String,
        message: CharSequence,
        primaryText: String,
        secondaryText: String
    ): Single<DialogAction> {
        return Single.create<DialogAction> { s ->
            val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
            dialogBuilder.setTitleText(title)
            dialogBuilder.setMessage(message)
            dialogBuilder.setPrimaryButtonText(primaryText, { s.onSuccess(DialogAction.PRIMARY) })
            dialogBuilder.setSecondaryButtonText(
                secondaryText,
                { s.onSuccess(DialogAction.SECONDARY) })

            val dialog = dialogBuilder.build()
            dialog.setOnDismissListener {
                s.onSuccess(DialogAction.DISMISS)
            }

            dialog.show()

            s.setCancellable {
                dialog.dismiss()
            }
        }
    }

    /**
     * Maps PRIMARY to true and anything else to false, the same as confirmActionDialog.
     */
    fun confirmTextDialog(
        context: Context,
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String
    ): Single<Boolean> = showTextDialog(
        context,
        title,
        message,
        confirmText,
        cancelText
    ).map(ConfirmActionMapper)

    /**
     * Completes on any action, as showErrorDialog does.
     */
    fun showDismissibleDialog(
        context: Context,
        title: String,
        message: CharSequence,
        buttonText: String
    ): Completable = showTextDialog(context, title, message, buttonText, "").ignoreElement()

    /**
     * There is no value to report, so both the button and dismissal just call onComplete.
     */
    fun showTextNotice(
        context: Context,
        title: String,
        message: String,
        buttonText: String
    ): Completable {
        return Completable.create { s ->
            val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
            dialogBuilder.setTitleText(title)
            dialogBuilder.setMessage(message)
            dialogBuilder.setPrimaryButtonText(
                buttonText,
                { s.onComplete() })
            dialogBuilder.setSecondaryButtonText("")

            val dialog = dialogBuilder.build()
            dialog.setOnDismissListener {
                s.onComplete()
            }
            // Keeps the back key from cancelling the notice.
            dialog.setCancelable(false)
            dialog.show()

            s.setCancellable {
                dialog.dismiss()
            }
        }
    }

    /**
     * Resource-id counterpart of showTextNotice with an optional icon. Both buttons and dismissal
     * complete it.
     */
    fun showCompletableNotice(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes primaryButtonRes: Int,
        @DrawableRes iconRes: Int = 0
    ): Completable {
        return Completable.create { s ->
            val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
            dialogBuilder.setTitleRes(titleRes)
            dialogBuilder.setMessageRes(messageRes)
            dialogBuilder.setIconRes(iconRes)
            dialogBuilder.setPrimaryButtonRes(
                primaryButtonRes,
                { s.onComplete() })
            // Completing here as well means every way out of the dialog finishes the Completable.
            // Any onComplete calls after the first are ignored.
            dialogBuilder.setSecondaryButtonText("") {
                s.onComplete()
            }

            val dialog = dialogBuilder.build()
            dialog.setOnDismissListener {
                s.onComplete()
            }
            dialog.setCancelable(false)
            dialog.show()

            s.setCancellable {
                dialog.dismiss()
            }
        }
    }

    /**
     * Emits the entered text wrapped in Optional when the input callback fires. The secondary
     * button and dismissal emit absent, so absent means the user gave no input.
     */
    fun showInputDialog(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes hintRes: Int,
        @StringRes inputHtmlRes: Int,
        @StringRes secondaryButtonRes: Int
    ): Single<Optional<String>> {
        return Single.create<Optional<String>> { s ->
            val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
            dialogBuilder.setTitleRes(titleRes)
            dialogBuilder.setMessageRes(messageRes)
            dialogBuilder.setInputField(hintRes, inputHtmlRes,
                { text ->
                    s.onSuccess(Optional.of(text))
                })
            dialogBuilder.setSecondaryButtonRes(
                secondaryButtonRes,
                { s.onSuccess(Optional.absent()) }
            )

            val dialog = dialogBuilder.build()
            dialog.setOnDismissListener {
                s.onSuccess(Optional.absent())
            }

            dialog.show()

            s.setCancellable {
                dialog.dismiss()
            }
        }
    }

    /**
     * Overload that takes ready title and message strings. The hint, input and button labels are
     * still resource ids.
     */
    fun showInputDialog(
        context: Context,
        title: String,
        message: CharSequence,
        @StringRes hintRes: Int,
        @StringRes inputHtmlRes: Int,
        @StringRes secondaryButtonRes: Int
    ): Single<Optional<String>> {
        return Single.create<Optional<String>> { s ->
            val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
            dialogBuilder.setTitleText(title)
            dialogBuilder.setMessage(message)
            dialogBuilder.setInputField(hintRes, inputHtmlRes,
                { text ->
                    s.onSuccess(Optional.of(text))
                })
            dialogBuilder.setSecondaryButtonRes(
                secondaryButtonRes,
                { s.onSuccess(Optional.absent()) }
            )

            val dialog = dialogBuilder.build()
            dialog.setOnDismissListener {
                s.onSuccess(Optional.absent())
            }

            dialog.show()

            s.setCancellable {
                dialog.dismiss()
            }
        }
    }

    /**
     * Emits Result.success with the picked date, or Result.success(null) when the picker closes
     * without a pick. Both paths emit success.
     */
    fun pickDate(context: Context, local: LocalDate): Single<Result<LocalDate?>> =
        Single.create<Result<LocalDate?>> { s ->
            val dialog = DatePickerDialog(
                context,
                { _, year, month, day ->
                    // DatePickerDialog months are zero-based
                    val selectedDate = LocalDate.of(year, month + 1, day)
                    // Example: a date in March has monthValue 3 and is passed to the picker as 2.
                    // A pick in that month comes back as 2 and becomes 3 again.
                    s.onSuccess(Result.success(selectedDate))
                },
                local.year,
                local.monthValue - 1,
                local.dayOfMonth
            )

            // When dismissal follows a pick, the date has already been emitted, so this null is
            // dropped.
            dialog.setOnDismissListener {
                s.onSuccess(Result.success(null))
            }

            dialog.show()

            s.setCancellable {
                dialog.dismiss()
            }
        }
}
