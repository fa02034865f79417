/*
 * Recycler adapter for the main food inspiration list. Each row model is first mapped to a numeric
 * view type, and that number then picks which data binding layout to inflate. The two mappings
 * must stay in step, because the number getItemViewType returns is the viewType that
 * inflateBinding receives. A row class missing from the first mapping throws as soon as its type
 * is requested.
 */
package dk.meldenia.coopplus.foodinspiration.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.foodinspiration.BR
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationBannerBinding
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationImageHeaderItemBinding
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationRecipeItemBinding
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationTextHeaderBinding
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationTitleItemBinding
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationVideoHeaderBinding
import dk.meldenia.coopplus.foodinspiration.main.items.BannerInspiration
import dk.meldenia.coopplus.foodinspiration.main.items.CardInspiration
import dk.meldenia.coopplus.foodinspiration.main.items.DailyInspiration
import dk.meldenia.coopplus.foodinspiration.main.items.InspirationHeader
import dk.meldenia.coopplus.foodinspiration.main.items.InspirationListItem
import dk.meldenia.coopplus.foodinspiration.main.items.TileInspiration
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class FoodInspirationAdapter :
    BindingAdapter<DiffableItem, ViewDataBinding>() {

    companion object {
        /**
         * Static factory that Java callers can use without going through the Companion reference.
         */
        @JvmStatic
        fun create() = FoodInspirationAdapter()
    }

    final override fun getLayoutId(): Int =
        BR.item

    @Suppress("MagicNumber")
    override fun getItemViewType(i: Int): Int {
        val inspiration = getItem(i)
        return when (inspiration) {
            is BannerInspiration -> 1
            is TileInspiration -> 0
            is CardInspiration -> 2
            is InspirationHeader -> 3
            is InspirationListItem -> 4
            is DailyInspiration -> 5
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    @Suppress("MagicNumber")
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // Any number outside 0 to 5 throws, so a new row kind needs a branch both here and in
        // getItemViewType.
        return when (viewType) {
            0 -> FoodInspirationVideoHeaderBinding.inflate(inflater, parent, false)
            1 -> FoodInspirationImageHeaderItemBinding.inflate(inflater, parent, false)
            2 -> FoodInspirationTextHeaderBinding.inflate(inflater, parent, false)
            3 -> FoodInspirationTitleItemBinding.inflate(inflater, parent, false)
            4 -> FoodInspirationRecipeItemBinding.inflate(inflater, parent, false)
            5 -> FoodInspirationBannerBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }
}
