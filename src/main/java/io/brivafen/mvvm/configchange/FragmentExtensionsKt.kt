/*
 * Reports whether the activity hosting a framework or androidx fragment is changing
 * configurations; when no activity is attached, the answer is false.
 */
package io.brivafen.mvvm.configchange

import android.app.Fragment

@Suppress("DEPRECATION")
fun Fragment.isFragmentChangingConfigurations(): Boolean {
    return this.activity?.isChangingConfigurations ?: false
}

fun androidx.fragment.app.Fragment.isSupportFragmentChangingConfigurations(): Boolean {
    return this.activity?.isChangingConfigurations ?: false
}
