/*
 * Abstract observable list item that supplies a drawable icon and compares loosely when diffed.
 */
package dk.meldenia.coopplus.core.arch.list

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * Generic list item with extra resources
 */
abstract class BindableItem : BaseObservable(), DiffableItem {
    @DrawableRes
    abstract fun getIconRes(): Int

    /**
     * Contents match any other BindableItem, whatever its subclass or icon.
     */
    override fun hasSameContents(other: DiffableItem) = other is BindableItem
    override fun isSameItem(other: DiffableItem) = true
}
