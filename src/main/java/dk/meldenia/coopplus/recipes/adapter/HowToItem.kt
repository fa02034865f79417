package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.a

class HowToItem(
    private val number: Int,
    private val text: String
) : ListItem {

    /**
     * Id mixes text and number, e.g. text "Stir" with number 2 hashes "Stir2".
     */
    override fun getId(): Long = (text + number).hashCode().toLong()

    override fun v1(other: a) = (other as? HowToItem)?.let {
        number == it.number && text == it.text
    } ?: false

    fun getNumberText() = number.toString()

    fun getText() = text
}
