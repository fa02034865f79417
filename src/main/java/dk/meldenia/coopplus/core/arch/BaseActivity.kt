/*
 * Base activity that implements the dialog and navigation commands on top of DialogHelper. It
 * keeps view models across configuration changes through a MapViewModelCache and turns runtime
 * permission requests into Observables. onCreate restores the cache from the last
 * non-configuration instance before super.onCreate, and onRetainCustomNonConfigurationInstance
 * saves it back. requestPermissionsAsync parks one PublishRelay per permission name;
 * onRequestPermissionsResult pushes each result into its relay and removes the relay. Transition
 * settings from the intent's nav target drive the enter and back animations.
 */
package dk.meldenia.coopplus.core.arch

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dk.meldenia.coopplus.core.arch.commands.DialogCommands
import dk.meldenia.coopplus.core.arch.commands.NavigationCommands
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.presenters.Permission
import dk.meldenia.coopplus.core.arch.utils.DialogHelper
import dk.meldenia.coopplus.core.error.AppError
import dk.meldenia.coopplus.core.navigation.target.NavTarget
import dk.meldenia.coopplus.core.navigation.target.SimpleNavTarget
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.ui.hintview.Hint
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import io.brivafen.mvvm.ViewModelCache
import io.brivafen.mvvm.delegates.MapViewModelCache
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single

abstract class BaseActivity : AppCompatActivity(),
    OverlayCommands, DialogCommands, NavigationCommands,
    ViewModelCache.Provider {
    /**
     * Holds the view model cache state that survives a configuration change via saveState and
     * restoreState.
     */
    private val mvvmDelegate: MapViewModelCache = MapViewModelCache()
    override val viewModelCache: ViewModelCache
        get() {
            // The property is read and its value discarded; the getter returns the delegate itself
            // as the cache.
            mvvmDelegate.viewModelCache
            return mvvmDelegate
        }

    override fun showConfirmDialog(
        title: String,
        message: CharSequence,
        confirmTextResId: Int,
        cancelTextResId: Int
    ): Single<Boolean> {
        val confirm = getString(confirmTextResId)
        val cancel = getString(cancelTextResId)
        return DialogHelper.confirmTextDialog(this, title, message, confirm, cancel)
    }

    override fun showDialog(
        titleResId: Int,
        messageResId: Int,
        confirmTextResId: Int,
        cancelTextResId: Int
    ): Single<Boolean> {
        return DialogHelper.confirmActionDialog(
            this,
            titleResId,
            messageResId,
            confirmTextResId,
            cancelTextResId
        )
    }
    /**
     * Read from the intent on every access; null when the launching intent carries no extra under
     * this key.
     */
    protected val navTarget: SimpleNavTarget?
        get() {
            return intent.getParcelableExtra("mvvm.nav.nav-target") as SimpleNavTarget?
        }

    override fun showDismissibleDialog2(
        titleResId: Int,
        messageResId: Int,
        actionResId: Int
    ): Completable {
        return DialogHelper.showActionAndComplete(this, titleResId, messageResId, actionResId)

    }
    /**
     * Default for requestDarkStatusBarText, so a subclass that overrides neither passes false to
     * updateStatusBar in onCreate.
     */
    protected open val isEnabled: Boolean  = false

    /**
     * Whether the status bar shows dark text; the name most screens override.
     */
    protected open val requestDarkStatusBarText: Boolean
        get() = isEnabled


    override fun showNonCancelableDialog(
        titleResId: Int,
        messageResId: Int,
        actionResId: Int
    ): Completable {
        return DialogHelper.showCompletableNotice(
            this,
            titleResId,
            messageResId,
            actionResId
        )
    }


    override fun showErrorDialog2(error: AppError): Completable {
        return DialogHelper.showErrorDialog(this, error)
    }

    /**
     * Keyed by permission name; an entry lives from the request until that permission's result
     * arrives.
     */
    private val permissionRelays = mutableMapOf<String, com.jakewharton.rxrelay2.PublishRelay<Permission>>()
    @TargetApi(23)
    fun requestPermissionsAsync(permissions: Array<String>): Observable<Permission> {
        val permissionRelaySet = mutableListOf<com.jakewharton.rxrelay2.PublishRelay<Permission>>()

        for (i in permissions) {
            // A name that is already pending reuses its relay, so overlapping requests for the
            // same permission receive the same single result.
            if (!permissionRelays.containsKey(i)) {
                val relay = com.jakewharton.rxrelay2.PublishRelay.create<Permission>()
                permissionRelays[i] = relay
            }
            permissionRelaySet.add(permissionRelays.getValue(i))
        }
        // All names go into one system request under REQUEST_CODE_PERMISSIONS, which is the only
        // code onRequestPermissionsResult handles.
        requestPermissions(permissions, REQUEST_CODE_PERMISSIONS)
        // take(1) ends each relay after its first result, and concatEager emits in array order, so
        // [CAMERA, LOCATION] yields the camera result first, then completes. A PublishRelay does
        // not replay, so the caller must subscribe before the result callback runs.
        val permissionResults = Observable.concatEager(permissionRelaySet.map { it.take(1) })
        return permissionResults
    }


    /**
     * The default shows nothing and completes at once; subclasses override this to display the
     * hint.
     */
    open fun showHint(hint: Hint): Completable {
        return Completable.complete().subscribeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        private const val REQUEST_CODE_PERMISSIONS = 321
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the nav target's animation follows the back handling.
        navTarget?.transitionSettings?.applyActivityAnimation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate, so subclasses that look up view models right after
        // super.onCreate find the retained ones.
        mvvmDelegate.restoreState(getLastCustomNonConfigurationInstance())
        super.onCreate(savedInstanceState)
        val settings = navTarget?.transitionSettings
        settings?.applyActivityEnterTransitions(this)
        AndroidUtils.updateStatusBar(this, requestDarkStatusBarText)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Results for any other request code are ignored here.
            REQUEST_CODE_PERMISSIONS -> {
                permissions.forEachIndexed { index, permission ->
                    permissionRelays[permission]?.let { relay ->
                        val shouldShowRationale =
                            grantResults[index] != PackageManager.PERMISSION_GRANTED
                        // Removed before accept, so a later request for the same name creates a
                        // fresh relay instead of reusing a finished one.
                        permissionRelays.remove(permission)
                        relay.accept(Permission(permission, !shouldShowRationale))
                    }
                }
            }
        }
    }

    /**
     * This object comes back through getLastCustomNonConfigurationInstance in onCreate after a
     * configuration change.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any? {
        return mvvmDelegate.saveState()
    }

    override fun navigateTo(target: NavTarget) {
        val handled = navigateTo(target, null)
        // An unhandled target throws only in debuggable builds; in other builds it is dropped
        // without notice.
        if (AppInfo.isDebuggable && !handled) {
            throw IllegalStateException("Unable to handle navigation target: $target")
        }
    }

    override fun showRetryDialog(
        title: String,
        message: CharSequence,
        confirmText: String,
        cancelText: String
    ): Single<Boolean> {
        // Uses the same helper as showConfirmDialog, but takes ready-made button strings instead
        // of resource ids.
        return DialogHelper.confirmTextDialog(this, title, message, confirmText, cancelText)
    }



}
