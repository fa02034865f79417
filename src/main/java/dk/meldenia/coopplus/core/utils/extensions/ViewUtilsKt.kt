/*
 * Extensions on View and ViewGroup for size, child access, elevation, margins, the soft keyboard
 * and transition names. getTransitionNamePairs walks the tree depth-first through views(),
 * collecting the view and every descendant with a non-empty transitionName.
 */
package dk.meldenia.coopplus.core.utils.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat

fun View.pixelHeight(): Int {
    // Before layout height is 0, so the layout param is returned, which can be a negative
    // MATCH_PARENT or WRAP_CONTENT constant.
    return if (height > 0) height else layoutParams.height
}

fun View.pixelWidth(): Int {
    return if (width > 0) width else layoutParams.width
}

operator fun ViewGroup.get(index: Int): View? {
    return getChildAt(index)
}

fun View.elevate(delta: Float) {
    ViewCompat.setElevation(this, delta)
}

@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.views(): List<T> {
    return (0 until this.childCount).map { this.getChildAt(it) as T }
}

fun View.showSoftKeyboard() {
    // The keyboard is requested only when the view actually takes focus.
    if (requestFocus()) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideSoftKeyboard() {
    clearFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.updateMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        setMargins(left ?: leftMargin, top ?: topMargin, right ?: rightMargin, bottom ?: bottomMargin)
        layoutParams = this
    }
}

fun View.getTransitionNamePairs(): List<Pair<View, String>> {
    val list = mutableListOf<Pair<View, String>>()
    transitionName?.let {
        if (it.isNotEmpty()) {
            list.add(this to it)
        }
    }
    if (this is ViewGroup) {
        views<View>().forEach {
            list.addAll(it.getTransitionNamePairs())
        }
    }
    return list
}
