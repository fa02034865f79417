/*
 * Remembers which fragment class last switched its activity's window to pan mode. Only a fragment
 * of that same class can then reset the window to adjust-nothing.
 */
package dk.meldenia.coopplus.coopfood.utils

import android.view.WindowManager
import androidx.fragment.app.Fragment

object SoftInputModeHelper {
    /**
     * Compared by class name, so any instance of the same fragment class may reset the mode.
     */
    private var activeFragmentName = ""

    fun resetSoftInputMode(frag: Fragment) {
        if (activeFragmentName.contentEquals(frag.javaClass.name)) {
            with(frag.requireActivity()) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
    }

    fun setPanModeFor(frag: Fragment) {
        activeFragmentName = frag.javaClass.name

        with(frag.requireActivity()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }
}
