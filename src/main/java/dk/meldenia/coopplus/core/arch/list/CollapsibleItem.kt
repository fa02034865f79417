/*
 * Observable expandable list item whose closed flag picks an arrow-down or arrow-up icon and an
 * open or close toggle label, and toggle flips that flag.
 */
package dk.meldenia.coopplus.core.arch.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import dk.meldenia.coopplus.core.arch.ActionIds
import dk.meldenia.coopplus.core.arch.R
import io.brivafen.utils.createBindableFields
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * Generic expandable list item
 */
abstract class CollapsibleItem : BaseObservable(), DiffableItem {
    /**
     * Whether the item is collapsed
     */
    var isClosed by createBindableFields(true, ActionIds.closed, ActionIds.toggleState)
        /**
         * Code outside subclasses changes the state only through toggle.
         */
        protected set

    @DrawableRes
    fun getIconRes() = if (isClosed) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up

    @StringRes
    open fun getToggleTextRes() =
            if (isClosed) R.string.list_item_seemore_open else R.string.list_item_seemore_close

    /**
     * Toggles between closed and open
     */
    open fun toggle() {
        isClosed = !isClosed
    }

    /**
     * Any two CollapsibleItems match on contents, so the open or closed state plays no part in
     * diffing.
     */
    override fun hasSameContents(other: DiffableItem) = other is CollapsibleItem
    override fun isSameItem(other: DiffableItem) = true
}
