/*
 * Reads a window's soft input mode, giving 0 when the window or its attributes are null.
 */
package dk.meldenia.coopplus.core.utils

import android.view.Window

val Window?.softInputMode: Int
    get() = this?.attributes?.softInputMode ?: 0
