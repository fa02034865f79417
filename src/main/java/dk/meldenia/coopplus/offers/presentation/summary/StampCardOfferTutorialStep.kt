package dk.meldenia.coopplus.offers.presentation.summary

import io.brivafen.mvvm.recycler.DiffableItem

/**
 * A single step during the stamp card tutorial.
 *
 * @param title The title of the step
 * @param description The step description
 * @param logoResId The resource id of the layout file declaring the logo shown for this step
 * @param showMainButton Flags whether the main button should be shown
 * @param mainButtonText The text shown on the main button
 * @param showSkipButton Flags whether the skip button should be shown
 * @param showCloseButton Flags whether the close button should be shown
 */
data class StampCardOfferTutorialStep(
    val title: String,
    val description: String,
    val logoResId: Int,
    val showMainButton: Boolean = false,
    val mainButtonText: String? = null,
    val showSkipButton: Boolean = true,
    val showCloseButton: Boolean = false
) : DiffableItem {

    /**
     * Always true: isSameItem already requires full equality, so any field change counts as a
     * different item.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is StampCardOfferTutorialStep
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is StampCardOfferTutorialStep && other == this
    }
}
