package dk.meldenia.coopplus.core.navigation.target

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import dk.meldenia.coopplus.core.navigation.transition.TransitionSettings
import kotlinx.parcelize.Parcelize

/**
 * NavTarget for an activity, optionally showing a fragment in it. The target travels in the
 * launching intent under [EXTRA_NAV_TARGET]; [args] become the intent's extras and the fragment's
 * arguments.
 */
@Parcelize
class SimpleNavTarget(
    val activityClass: Class<out Activity>,
    val fragmentClass: Class<out Fragment>? = null,
    val requestCode: Int? = null,
    val args: Bundle? = null,
    val transitionSettings: TransitionSettings? = null,
    val flags: Flags? = null,
    val containerId: Int? = null,
    val popUpTo: Int? = null
) : NavTarget, Parcelable {

    enum class Flags(val intentFlags: Int) {
        CLEAR_TOP_FLAGS(Intent.FLAG_ACTIVITY_CLEAR_TOP),
        CLEAR_SINGLE_TOP_FLAGS(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        CLEAR_TOP_NEW_TASK(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
        CLEAR_TASK_FLAGS(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
        FORWARD_RESULT(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, activityClass)
        args?.let { intent.putExtras(it) }
        intent.putExtra(EXTRA_NAV_TARGET, this)
        flags?.let { intent.addFlags(it.intentFlags) }
        return intent
    }

    fun createFragment(context: Context): Fragment {
        val fragment = requireNotNull(fragmentClass) { "No fragment in $this" }
            .getDeclaredConstructor().newInstance()
        fragment.arguments = args
        return fragment
    }

    /**
     * The class the target leads to: the fragment when there is one, else the activity.
     */
    val targetClass: Class<*>
        get() = fragmentClass ?: activityClass

    override fun toString(): String =
        "SimpleNavTarget(activityClass=$activityClass, fragmentClass=$fragmentClass, requestCode=$requestCode)"

    companion object {
        const val EXTRA_NAV_TARGET = "mvvm.nav.nav-target"

        /**
         * The target under the other names screens pass its parts by: the activity as targetClass,
         * the arguments as extras, bundle or arguments, the transition as transition or
         * navTransition.
         */
        operator fun invoke(
            targetClass: Class<out Activity>,
            fragmentClass: Class<out Fragment>? = null,
            requestCode: Int? = null,
            extras: Bundle? = null,
            bundle: Bundle? = null,
            arguments: Bundle? = null,
            args: Bundle? = null,
            transition: TransitionSettings? = null,
            navTransition: TransitionSettings? = null,
            flags: Flags? = null,
            containerId: Int? = null,
            popUpTo: Int? = null
        ): SimpleNavTarget = SimpleNavTarget(
            targetClass,
            fragmentClass,
            requestCode,
            extras ?: bundle ?: arguments ?: args,
            transition ?: navTransition,
            flags,
            containerId,
            popUpTo
        )

        /**
         * The target of a fragment whose arguments are passed as fragmentArgs.
         */
        operator fun invoke(
            activityClass: Class<out Activity>,
            fragmentClass: Class<out Fragment>?,
            fragmentArgs: Bundle?,
            transitionSettings: TransitionSettings? = null
        ): SimpleNavTarget = SimpleNavTarget(
            activityClass,
            fragmentClass,
            args = fragmentArgs,
            transitionSettings = transitionSettings
        )
    }
}
