/*
 * View helpers for shopping list rows: one sets the theme's selectable-item ripple as the
 * foreground, the other toggles the activated state.
 */
@file:JvmName("BindingAdapters")

package dk.meldenia.coopplus.shoppinglist

import android.os.Build
import android.util.TypedValue
import android.view.View

fun setRippleForeground(view: View, rippleEnabled: Boolean) {
    // Does nothing when disabled or below API 23. It never clears a foreground that is already
    // set.
    if (rippleEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val value = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        view.foreground = view.context.getDrawable(value.resourceId)
    }
}

/**
 * Marks the row as activated, so a state-list background shows it highlighted.
 */
fun setHighlighted(view: View, highlighted: Boolean) {
    view.isActivated = highlighted
}
