/*
 * Wraps a Partner as a list row, copying out the id, image URLs and tagline the views show, and
 * handing the original Partner to the click callback.
 */
package dk.meldenia.coopplus.partners.main

import dk.meldenia.coopplus.partners.data.Partner
import io.brivafen.mvvm.recycler.DiffableItem
import io.brivafen.mvvm.recycler.IdentifiableItem

class PartnerItem(
    private val partner: Partner,
    private val onItemClick: (Partner) -> Unit
) : IdentifiableItem {
    override val id: Long = partner.id
    val listViewImageUrl: String? = partner.listViewImage?.url
    val logoUrl: String? = partner.logo?.url
    val tagline: String? = partner.tagline

    fun performClick() = onItemClick(partner)

    /**
     * Only the three display fields are compared, so a change to any other Partner field is not
     * treated as a content change.
     */
    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is PartnerItem &&
            other.listViewImageUrl == listViewImageUrl &&
            other.logoUrl == logoUrl &&
            other.tagline == tagline
    }
}
