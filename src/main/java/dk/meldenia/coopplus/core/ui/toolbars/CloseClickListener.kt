/*
 * Adapts a Kotlin lambda to View.OnClickListener, ignoring the clicked view.
 */
package dk.meldenia.coopplus.core.ui.toolbars

import android.view.View

internal class CloseClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke()
    }
}
