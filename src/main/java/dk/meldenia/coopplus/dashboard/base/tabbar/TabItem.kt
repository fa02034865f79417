/*
 * Tab bar entry pairing a Tab with title and description resources; subclasses implement bind().
 */
package dk.meldenia.coopplus.dashboard.base.tabbar

import android.graphics.drawable.Drawable

abstract class TabItem(
    val tab: Tab,
    val titleRes: Int,
    val contentDescRes: Int,
    val isVisible: Boolean = true,
) {

    open val isEnabled = false
    open val icon: Drawable? = null
    open val label = ""

    var isSelected = false

    abstract fun bind()
}
