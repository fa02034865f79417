/*
 * Orders partners ascending by their sortOrder value.
 */
package dk.meldenia.coopplus.partners.data

internal class PartnerSortComparator : Comparator<Partner> {
    override fun compare(o1: Partner, o2: Partner): Int {
        return compareValues(o1.sortOrder, o2.sortOrder)
    }
}
