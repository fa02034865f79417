/*
 * Gives AppCompatActivity.navigateTo more entry points: two extensions and four top-level
 * functions that take the activity first. Each passes target, containerId, addToBackStack and add
 * straight through and returns navigateTo's Boolean unchanged. All six share the same defaults of
 * null, false and false, so a call left to defaults acts the same under any name.
 */
package dk.meldenia.coopplus.core.arch

import androidx.appcompat.app.AppCompatActivity
import dk.meldenia.coopplus.core.navigation.target.NavTarget

// navigateTo under the other names and forms its callers use.

fun AppCompatActivity.navigate(
        target: NavTarget,
        containerId: Int? = null,
        addToBackStack: Boolean = false,
        add: Boolean = false
): Boolean = navigateTo(target, containerId, addToBackStack, add)

/**
 * Needed because this function and the navigate extension above compile to the same JVM signature,
 * with the extension receiver becoming the first parameter. Java callers call this one as
 * navigateActivity.
 */
@JvmName("navigateActivity")
fun navigate(
        activity: AppCompatActivity,
        target: NavTarget,
        containerId: Int? = null,
        addToBackStack: Boolean = false,
        add: Boolean = false
): Boolean = activity.navigateTo(target, containerId, addToBackStack, add)

fun AppCompatActivity.startNavigation(
        target: NavTarget,
        containerId: Int? = null,
        addToBackStack: Boolean = false,
        add: Boolean = false
): Boolean = navigateTo(target, containerId, addToBackStack, add)

/**
 * This and the two functions below differ only in name.
 */
fun navigateInContainer(
        activity: AppCompatActivity,
        target: NavTarget,
        containerId: Int? = null,
        addToBackStack: Boolean = false,
        add: Boolean = false
): Boolean = activity.navigateTo(target, containerId, addToBackStack, add)

fun openTarget(
        activity: AppCompatActivity,
        target: NavTarget,
        containerId: Int? = null,
        addToBackStack: Boolean = false,
        add: Boolean = false
): Boolean = activity.navigateTo(target, containerId, addToBackStack, add)

fun navigateToTarget(
        activity: AppCompatActivity,
        target: NavTarget,
        containerId: Int? = null,
        addToBackStack: Boolean = false,
        add: Boolean = false
): Boolean = activity.navigateTo(target, containerId, addToBackStack, add)
