/*
 * Base for the clickable version row in the FAQ list, holding its text.
 */
package dk.meldenia.coopplus.faq.list

import io.brivafen.mvvm.recycler.DiffableItem

abstract class VersionPresenter(
    val text: String
) : DiffableItem {

    abstract fun onClick()
}
