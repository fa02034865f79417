/*
 * Declares the dialogs a screen can show for its view model, on top of NavigationCommands. Each
 * call returns an Rx result: a Completable where only the closing matters, and a Single where the
 * caller needs the answer. Most dialogs come in two forms. One takes string resource ids; the
 * other takes ready title and message text, with button texts as ids or strings.
 */
package dk.meldenia.coopplus.core.arch.commands

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.arch.utils.DialogAction
import dk.meldenia.coopplus.core.optional.Optional
import dk.meldenia.coopplus.core.error.CoopError
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The dialogs and navigation a screen offers its view model.
 */
interface DefaultCommands : NavigationCommands {

    fun showDismissibleDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes buttonTextResId: Int
    ): Completable

    fun showDismissibleDialog(
        title: String,
        message: CharSequence,
        @StringRes buttonTextResId: Int
    ): Completable

    /**
     * The emitted DialogAction tells whether the primary or the secondary button closed the
     * dialog, or DISMISS when neither did.
     */
    fun showActionDialog(
        title: String,
        message: CharSequence,
        primaryText: String,
        secondaryText: String
    ): Single<DialogAction>

    fun showActionDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): Single<DialogAction>

    fun showNonCancelableDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes buttonTextResId: Int
    ): Completable

    /**
     * These three forms differ only in how the title, message and button texts are given.
     */
    fun showConfirmationDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean>

    fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        @StringRes confirmTextResId: Int,
        @StringRes cancelTextResId: Int
    ): Single<Boolean>

    fun showConfirmationDialog(
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String
    ): Single<Boolean>

    /**
     * The entered text comes wrapped in an Optional, not as a nullable String, because an RxJava 2
     * Single cannot emit null.
     */
    fun showInputDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes inputHintResId: Int,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): Single<Optional<String>>

    fun showInputDialog(
        title: String,
        message: CharSequence,
        @StringRes inputHintResId: Int,
        @StringRes primaryTextResId: Int,
        @StringRes secondaryTextResId: Int
    ): Single<Optional<String>>

    fun showErrorDialog(error: CoopError): Completable
}
