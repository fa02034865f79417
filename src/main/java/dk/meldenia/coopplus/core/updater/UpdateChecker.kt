/*
 * Compares the installed app version with the minimum and recommended versions from
 * UpdateAppWebService and shows an update dialog when needed. Each read of completable builds a
 * fresh chain that skips the check when offline. Otherwise it fetches on the io scheduler, picks
 * an UpdateAction on the main thread, and shows a dialog on the tracked activity. Recommended
 * prompts are throttled through UpdatePreferences, and errors are logged and turned into
 * completion.
 */
package dk.meldenia.coopplus.core.updater

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.CompletableProvider
import dk.meldenia.coopplus.core.arch.dialogs.ActivityTracker
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.services.NetworkManager
import dk.meldenia.coopplus.core.ui.dialog.CoopDialog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import kotlin.math.sign
import timber.log.Timber

class UpdateChecker(
    private val webService: UpdateAppWebService,
    private val activityEngine: ActivityTracker,
    private val networkManager: NetworkManager,
    private val preferences: UpdatePreferences
) : CompletableProvider {

    override val completable: Completable
        get() {
            // When offline, no request is made and the caller gets an immediate completion.
            if (!networkManager.isConnected) return Completable.complete()

            // ParseErrorHandler at the end turns any error in this chain into a normal completion.
            return webService.fetchMinVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Decide whether a forced or recommended update applies
                .flatMap {
                    try {
                        // Any exception here, such as a non-numeric version part or a field
                        // missing from the JSON, yields NO_ACTION.
                        val appVersion: String = AppInfo.instance.appVersion
                        var currentVersion: String

                        // Remove any suffix after '+' or ' ' from the version name if available
                        currentVersion =
                            if (appVersion.contains("+")) appVersion.substring(0, appVersion.indexOf("+")) else appVersion
                        // Example: "2.3.1+104 beta" is cut to "2.3.1" at the '+', and "2.3.1 beta"
                        // is cut to "2.3.1" here.
                        currentVersion =
                            if (currentVersion.contains(" ")) currentVersion.substring(
                                0,
                                currentVersion.indexOf(" ")
                            ) else currentVersion

                        val minVersion = it.android.minimum.version
                        val recommendVersion = it.android.recommended.version

                        // A forced update wins over a recommended one: with minimum 2.4,
                        // recommended 2.6 and current 2.3.1, only FORCE_UPDATE is chosen.
                        if (compareVersionParts(minVersion, currentVersion) > 0) {
                            return@flatMap Single.just(UpdateAction.FORCE_UPDATE)
                        } else if (compareVersionParts(recommendVersion, currentVersion) > 0) {
                            // isRecommendUpdateDue stores a new timestamp when it returns true, so
                            // it is called only after the recommended version is known to be
                            // newer.
                            if (preferences.isRecommendUpdateDue()) {
                                return@flatMap Single.just(UpdateAction.RECOMMEND_UPDATE)
                            }
                        }
                    } catch (e: Exception) {
                        return@flatMap Single.just(UpdateAction.NO_ACTION)
                    }
                    Single.just(UpdateAction.NO_ACTION)
                }
                .doOnSuccess { updateAction ->
                    val currentActivity = activityEngine.currentActivity
                    // If no activity is tracked, no dialog is shown and the result is dropped.
                    currentActivity?.let { activity ->
                        if (updateAction == UpdateAction.FORCE_UPDATE) {
                            buildForceUpdateDialog(activity)
                        } else if (updateAction == UpdateAction.RECOMMEND_UPDATE) {
                            buildRecommendUpdateDialog(activity)
                        }
                    }
                }
                .ignoreElement()
                .onErrorComplete(ParseErrorHandler.instance)
        }

    /**
     * Starts the store only when some app can handle the view intent.
     */
    private fun launchPlayStore(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl()))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    private fun buildForceUpdateDialog(context : Context) {
        val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
        dialogBuilder.setTitleText(context.getString(R.string.update_dialog_title))
        dialogBuilder.setMessage(context.getString(R.string.update_dialog_message))
        dialogBuilder.setPrimaryButtonText(context.getString(R.string.update_dialog_button_confirm)) { launchPlayStore(context) }
        val dialog: Dialog = dialogBuilder.build()
        // With cancelable set to false, the back key does not close the dialog, so the user must
        // go to the store.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Same as the forced dialog, but it adds a cancel button and stays cancelable.
     */
    private fun buildRecommendUpdateDialog(context : Context) {
        val dialogBuilder = CoopDialog.CoopDialogBuilder(context)
        dialogBuilder.setTitleText(context.getString(R.string.update_dialog_title))
        dialogBuilder.setMessage(context.getString(R.string.update_dialog_message))
        dialogBuilder.setPrimaryButtonText(context.getString(R.string.update_dialog_button_confirm)) { launchPlayStore(context) }
        dialogBuilder.setSecondaryButtonText(context.getString(R.string.update_dialog_button_cancel))
        val dialog: Dialog = dialogBuilder.build()
        dialog.show()
    }

    /**
     * Returns -1, 0 or 1 by comparing the dot-separated parts as integers. For example, "1.10"
     * against "1.9" gives 1 because 10 > 9. Empty parts from a trailing dot are dropped.
     */
    private fun compareVersionParts(version1: String, version2: String): Int {
        val v1 = version1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val v2 = version2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // If all shared parts match, the version with more parts wins: "1.2.0" against "1.2" gives
        // 1.
        var i = 0
        // Compare common parts
        while (i < v1.size && i < v2.size) {
            if (v1[i] != v2[i]) {
                // Parts are parsed only where their text differs, and a non-numeric part makes
                // toInt throw.
                return v1[i].toInt().compareTo(v2[i].toInt()).sign
            }
            i++
        }
        // Version with more parts is greater
        return (v1.size - v2.size).sign
    }

    /**
     * Returns true for every throwable, so onErrorComplete swallows all errors and not only
     * parsing errors.
     */
    internal class ParseErrorHandler : Predicate<Throwable> {
        override fun test(throwable: Throwable): Boolean {
            Timber.e(throwable, "Error in parsing data from core API")
            return true
        }

        companion object {
            val instance = ParseErrorHandler()
        }
    }

    /**
     * Gson fills these lateinit fields by reflection. Reading a field the JSON left out throws,
     * and the catch in the flatMap turns that into NO_ACTION.
     */
    class VersionResponse {
        @SerializedName("android") lateinit var android: PlatformVersions
            private set
    }

    class PlatformVersions {
        @SerializedName("minimum") lateinit var minimum: VersionInfo
            private set
        @SerializedName("recommended") lateinit var recommended: VersionInfo
            private set
    }

    class VersionInfo {
        @SerializedName("version") lateinit var version: String
            private set
    }

    private enum class UpdateAction {
        FORCE_UPDATE , RECOMMEND_UPDATE, NO_ACTION
    }
}
