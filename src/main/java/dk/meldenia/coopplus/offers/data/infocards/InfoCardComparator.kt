/*
 * Orders info cards by ascending priority, so smaller priority values sort first.
 */
package dk.meldenia.coopplus.offers.data.infocards

import dk.meldenia.coopplus.offers.domain.model.InfoCard

class InfoCardComparator : Comparator<InfoCard> {
    override fun compare(first: InfoCard, second: InfoCard): Int = compareValues(first.priority, second.priority)
}
