/*
 * RecyclerView adapter for offer rows that maps each row model to one of six view types and
 * layouts. Category rows of types 0, 2 and 5 get their own holders, each with a nested list and a
 * centering snap helper. Banner, header and info card rows go through the BindingAdapter base. A
 * ChainCategoryItem change payload from OfferDiffCallback rebinds only the nested list of a type 0
 * row.
 */
package dk.meldenia.coopplus.offers.chains.chain.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.ui.recycler.CenterSnapHelper
import dk.meldenia.coopplus.offers.BindingIds
import dk.meldenia.coopplus.offers.chains.actions.OfferCategoryChain
import dk.meldenia.coopplus.offers.databinding.BannerItemBinding
import dk.meldenia.coopplus.offers.databinding.InfoCardItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferCategoryEmptyItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferCategoryListItemBinding
import dk.meldenia.coopplus.offers.databinding.OfferPrintedCategoryListItemBinding
import dk.meldenia.coopplus.offers.databinding.StampCardOfferCategoryItemBinding
import dk.meldenia.coopplus.offers.overview.InfoCardItem
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class OfferItemAdapter : BindingAdapter<DiffableItem, ViewDataBinding>(
  OfferDiffCallback()
) {
  private val offerViewType = BindingIds.viewModel

  override fun getLayoutId(): Int {
    return offerViewType
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
    return when (viewType) {
      // The snap helper is attached at inflation, so each nested list gets exactly one, however
      // often the row is rebound.
      0 -> OfferCategoryListItemBinding.inflate(inflater, parent, false).also {
        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(it.itemsList)
      }
      1 -> OfferCategoryEmptyItemBinding.inflate(inflater, parent, false)
      2 -> OfferPrintedCategoryListItemBinding.inflate(inflater, parent, false).also {
        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(it.itemsList)
      }
      3 -> BannerItemBinding.inflate(inflater, parent, false)
      4 -> InfoCardItemBinding.inflate(inflater, parent, false)
      5 -> StampCardOfferCategoryItemBinding.inflate(inflater, parent, false).also {
        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(it.mList)
      }
      else -> throw UnsupportedOperationException("Invalid view type")
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Order matters: DefaultChainCategory and OfferCategoryChain are passed to bind as
    // ChainCategoryItem, so they must be matched before the general ChainCategoryItem case, or
    // they would get type 0. An EmptyCategoryHeaderItem falls under CategoryHeaderItem and gets
    // type 1.
    return when (getItem(position)) {
      is DefaultChainCategory -> 2
      is OfferCategoryChain -> 5
      is ChainCategoryItem -> 0
      is CategoryHeaderItem -> 1
      is BannerItem -> 3
      is InfoCardItem -> 4
      else -> throw UnsupportedOperationException("Invalid view model type")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      // Category rows are bound through CategoryListHolder.bind, which submits the nested items;
      // all other types use the base binding.
      0 -> (holder as CategoryListHolder<*, *>).bind(getItem(position) as ChainCategoryItem)
      2 -> (holder as CategoryListHolder<*, *>).bind(getItem(position) as DefaultChainCategory)
      5 -> (holder as CategoryListHolder<*, *>).bind(getItem(position) as OfferCategoryChain)
      else -> super.onBindViewHolder(holder, position)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    val viewType = getItemViewType(position)
    // A category item payload only refreshes the nested list instead of rebinding the whole row
    val item = payloads.firstOrNull() as? ChainCategoryItem
    // Types 2 and 5, and any bind without a category payload, fall through to the base class with
    // the payloads unchanged.
    if (viewType == 0 && item != null) {
      (holder as CategoryListHolder<*, *>).bind(item)
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Only the three category types get custom holders, each given BindingIds.viewModel as the
    // binding variable id.
    return when (viewType) {
      0 -> OfferCategoryListHolder(
        inflateBinding(LayoutInflater.from(parent.context), parent, viewType) as OfferCategoryListItemBinding,
        offerViewType
      )
      2 -> ChainListHolder(
        inflateBinding(LayoutInflater.from(parent.context), parent, viewType) as OfferPrintedCategoryListItemBinding,
        offerViewType
      )
      5 -> StampCardsHolder(
        inflateBinding(LayoutInflater.from(parent.context), parent, viewType) as StampCardOfferCategoryItemBinding,
        offerViewType
      )
      else -> super.onCreateViewHolder(parent, viewType)
    }
  }

  companion object {
    /**
     * Each read builds a new adapter, so callers never share one instance.
     */
    @JvmStatic
    val instance: OfferItemAdapter
      get() = OfferItemAdapter()
  }
}
