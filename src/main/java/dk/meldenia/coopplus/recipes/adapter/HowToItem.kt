/*
 * A numbered instruction row; its id hashes text and number joined, so text "Stir" with number 2
 * hashes "Stir2".
 */
package dk.meldenia.coopplus.recipes.adapter

import io.brivafen.mvvm.recycler.DiffableItem

class HowToItem(
    private val number: Int,
    private val text: String
) : ListItem {

    override val id: Long get() = (text + number).hashCode().toLong()

    override fun hasSameContents(other: DiffableItem) = (other as? HowToItem)?.let {
        number == it.number && text == it.text
    } ?: false

    fun getNumberText() = number.toString()

    fun getText() = text
}
