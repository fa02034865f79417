/*
 * Describes one card on the bank screen: an icon, an optional title, a description and one or two
 * buttons whose handlers run through performFirstClick and performSecondClick.
 */
package dk.meldenia.coopplus.moremenu.bank

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.meldenia.coopplus.moremenu.R

internal data class BankItemViewModel(
    @DrawableRes
    val icon: Int,
    @StringRes
    val title: Int = R.string.empty,
    @StringRes
    val description: Int,
    @StringRes
    val firstButtonText: Int,
    val firstButtonClickAction: () -> Unit,
    @StringRes
    val secondButtonText: Int = R.string.empty,
    val secondButtonClickAction: (() -> Unit)? = null
) {
    /**
     * A second button exists only when its action is set, whatever its text.
     */
    val hasSecondButton = secondButtonClickAction != null

    /**
     * The title counts as absent when it is left at the empty string resource.
     */
    fun hasTitle() = title != R.string.empty

    fun performFirstClick() = firstButtonClickAction.invoke()

    fun performSecondClick() = secondButtonClickAction?.invoke()
}
