/*
 * Contract for a view that shows, clears and reports a selected child name.
 */
package dk.meldenia.coopplus.profile.legacy

interface ChildListView {
    fun showNames(names: Collection<String>)
    fun clearNames()
    fun getSelectedName(): String?
}
