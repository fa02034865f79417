package io.brivafen.ui

import android.view.View
import io.brivafen.utils.showKeyboardForced

/**
 * Focuses the view and shows the keyboard for it.
 */
fun showKeyboard(view: View) = view.showKeyboardForced()
