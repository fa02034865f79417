/*
 * Row model for a chain picker that wraps one Chain with its selected flag and click callback for
 * data binding, and its diff methods match rows by chain id.
 */
package dk.meldenia.coopplus.storefinder.chainselector.list

import android.graphics.Color
import android.net.Uri
import dk.meldenia.coopplus.core.arch.helpers.ColorResources
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.stores.factory.Chain
import io.brivafen.mvvm.recycler.DiffableItem

open class ChainSelectorItem(private val item: Chain,
                             private val selected: Boolean,
                             private val colorResources: ColorResources,
                             private val onClickListener: (Chain) -> Unit) : DiffableItem {
  override fun isSameItem(other: DiffableItem): Boolean = other is ChainSelectorItem && item.id == other.item.id

  /**
   * Other Chain fields are not compared, so among matched rows only a change in selection redraws
   * a row.
   */
  override fun hasSameContents(other: DiffableItem): Boolean = other is ChainSelectorItem && item.id == other.item.id &&
      selected == other.selected

  val logoUri: Uri?
    get() = item.logoWhiteUrl?.let { Uri.parse(it) }

  val color: Int
    get() = item.color
        ?.let { Color.parseColor(it) }
        ?: colorResources.getThemeColor(R.attr.colorPrimary)

  val name: String
    get() = item.id

  val isSelected: Boolean
    get() = selected

  open fun onClick() {
    onClickListener(item)
  }
}
