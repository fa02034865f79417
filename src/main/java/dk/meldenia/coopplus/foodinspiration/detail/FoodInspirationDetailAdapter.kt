/*
 * Feeds a RecyclerView on the detail screen with data-binding rows for a list of DiffableItem
 * values. getItemViewType maps an item's class to a type constant, and inflateBinding maps that
 * constant to a binding. The two when blocks must stay in step: a text article uses the header
 * layout, a link uses the recipe layout and an image article uses the footer layout. Any other
 * item class throws as soon as its type is asked for.
 */
package dk.meldenia.coopplus.foodinspiration.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.foodinspiration.BR
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationDetailFooterBinding
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationDetailHeaderBinding
import dk.meldenia.coopplus.foodinspiration.databinding.FoodInspirationDetailRecipeBinding
import dk.meldenia.coopplus.foodinspiration.detail.items.ImageArticleItem
import dk.meldenia.coopplus.foodinspiration.detail.items.LinkItem
import dk.meldenia.coopplus.foodinspiration.detail.items.TextArticleItem
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class FoodInspirationDetailAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {
    override fun getLayoutId() = BR.item

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // viewType is the value returned by getItemViewType; an unknown value throws instead of
        // returning a binding.
        return when (viewType) {
            TYPE_TEXT_ARTICLE ->
                FoodInspirationDetailHeaderBinding.inflate(inflater, parent, false)

            TYPE_LINK_ARTICLE ->
                FoodInspirationDetailRecipeBinding.inflate(inflater, parent, false)

            TYPE_IMAGE_ARTICLE ->
                FoodInspirationDetailFooterBinding.inflate(inflater, parent, false)

            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type is chosen by runtime class with is, so subclasses match too. For the detail
        // list, the TextArticleItem at position 0 gives 0, links give 1 and the closing
        // ImageArticleItem gives 2.
        return when (getItem(position)) {
            is TextArticleItem -> TYPE_TEXT_ARTICLE
            is LinkItem -> TYPE_LINK_ARTICLE
            is ImageArticleItem -> TYPE_IMAGE_ARTICLE
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach create() as a plain static method.
         */
        @JvmStatic
        fun create(): FoodInspirationDetailAdapter = FoodInspirationDetailAdapter()
        /**
         * These values only need to differ from one another; they pass only between
         * getItemViewType and inflateBinding.
         */
        private const val TYPE_TEXT_ARTICLE = 0
        private const val TYPE_LINK_ARTICLE = 1
        private const val TYPE_IMAGE_ARTICLE = 2
    }

}
