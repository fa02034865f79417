package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.a

class HeaderItem(
    private val header: String
) : ListItem {

    /**
     * Id follows the header text, so equal headers share an id.
     */
    override fun getId() = header.hashCode().toLong()

    override fun v1(other: a) = (other as? HeaderItem)?.let {
        header == it.header
    } ?: false

    fun getHeader() = header
}
