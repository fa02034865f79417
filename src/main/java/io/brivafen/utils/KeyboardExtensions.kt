/*
 * Focuses the view and, only if focus was granted, hides any soft keyboard for its window and then
 * toggles one on with SHOW_FORCED.
 */
package io.brivafen.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.showKeyboardForced() {
    if (requestFocus()) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
