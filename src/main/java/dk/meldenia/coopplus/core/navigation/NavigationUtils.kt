/*
 * Provides Bundle comparison and hashing that recurse into nested Bundles, shared-element extras
 * built from a view's transition names, and a URI scheme check. The object at the end exposes some
 * of these helpers as plain calls.
 */
package dk.meldenia.coopplus.core.navigation

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import dk.meldenia.coopplus.core.utils.extensions.getTransitionNamePairs

/**
 * Sizes are compared first, then every key of a. Nested Bundles are compared recursively and other
 * values with equals, so an Int 1 and a Long 1 under the same key count as different.
 */
fun bundlesEqual(a: Bundle?, b: Bundle?): Boolean {
    if (a === b) return true
    if (a == null || b == null) return false
    if (a.size() != b.size()) return false

    for (key in a.keySet()) {
        if (!a.containsKey(key) || !b.containsKey(key)) return false
        val valueA = a.get(key)
        val valueB = b.get(key)
        if (valueA is Bundle && valueB is Bundle) {
            if (!bundlesEqual(valueA, valueB)) {
                return false
            }
        } else if (valueA != valueB) {
            return false
        }
    }
    return true
}

fun View.getSharedElementExtras(): Navigator.Extras =
    FragmentNavigatorExtras(*getTransitionNamePairs().toTypedArray())

/**
 * Each value is added to a list in key-set order, and the list's hash is returned. Null values and
 * nested Bundles both go through the recursive call, so a null value contributes 0.
 */
fun bundleHashCode(bundle: Bundle?): Int {
    if (bundle == null) {
        return 0
    }

    val array = arrayListOf<Any>()
    bundle.keySet().forEach { key ->
        val value = bundle[key]
        if (value != null && value !is Bundle) {
            array += value
        } else {
            array += bundleHashCode(value)
        }
    }
    return array.hashCode()
}

/**
 * A URI with no scheme is never a match.
 */
fun Uri.isCoopDeepLink() =
    scheme == "example-member-app" || scheme == "example-member"

/**
 * The helpers above in the form callers reach them, NavigationUtils.getSharedElementExtras(view).
 */
object NavigationUtils {
    /**
     * Delegates to the View extension.
     */
    fun getSharedElementExtras(view: View): Navigator.Extras = view.getSharedElementExtras()

    fun isCoopDeepLink(uri: Uri): Boolean = uri.isCoopDeepLink()
}
