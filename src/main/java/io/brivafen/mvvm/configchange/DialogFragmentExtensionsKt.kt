/*
 * Reports whether the activity hosting a dialog fragment is being recreated for a configuration
 * change, counting a detached fragment as not changing.
 */
package io.brivafen.mvvm.configchange

import android.app.DialogFragment

fun DialogFragment.isDialogFragmentChangingConfigurations(): Boolean {
    return this.activity?.isChangingConfigurations ?: false
}


fun androidx.fragment.app.DialogFragment.isSupportDialogFragmentChangingConfigurations(): Boolean {
    return this.activity?.isChangingConfigurations ?: false
}
