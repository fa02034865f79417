package dk.meldenia.coopplus.ui.bottomsheet

/**
 * Both conditional methods report whether they changed the state, so callers can act only on a
 * real change.
 */
interface BottomSheetController {

    /**
     * Toggles the state between collapsed and expanded
     */
    fun toggleExpanded()

    /**
     * Expands the view if it is collapsed.
     * @return `true` if the sheet was being collapsed and is now expanding.
     */
    fun expandIfCollapsed(): Boolean

    /**
     * Collapses the view if it is expanded.
     * @return `true` if the sheet was being expanded and is now collapsing.
     */
    fun collapseIfExpanded(): Boolean
}
