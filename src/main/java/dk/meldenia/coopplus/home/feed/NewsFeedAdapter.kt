/*
 * Shows home news feed items in a list, giving each item class its own data-binding layout.
 * getItemViewType turns an item into a number from 0 to 6, using its class and, for surveys,
 * captionVisible. inflateBinding turns that number into the matching binding, so the two methods
 * must be changed together.
 */
package dk.meldenia.coopplus.home.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import dk.meldenia.coopplus.home.BR
import dk.meldenia.coopplus.home.feed.items.ActionFeedItem
import dk.meldenia.coopplus.home.feed.items.OfferFeedItem
import dk.meldenia.coopplus.home.feed.items.PriceOfferFeedItem
import dk.meldenia.coopplus.home.feed.items.StoreMediaFeedItem
import dk.meldenia.coopplus.home.feed.items.SurveyFeedItem
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemBonusBinding
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemGeneralBinding
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemGeoOfferBinding
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemLocalEventBinding
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemLocalNewsBinding
import dk.meldenia.coopplus.home.feeditem.NewsFeedItemLocalOfferBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

/**
 * Items only need to be DiffableItem, and bindings are held as plain ViewDataBinding so one
 * adapter can hold six different layout bindings.
 */
class NewsFeedAdapter : BindingAdapter<DiffableItem, ViewDataBinding>() {

    override fun getLayoutId(): Int = BR.viewModel
    /**
     * Every number returned by getItemViewType needs a branch here; any other number throws.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        // For example, a SurveyFeedItem with captionVisible false gives type 1 and inflates the
        // bonus layout.
        return when (viewType) {
            // Type 0 is used by any item that matches no class below. Passing false leaves adding
            // the view to the parent to the list.
            0 -> NewsFeedItemGeneralBinding.inflate(inflater, parent, false)
            1 -> NewsFeedItemBonusBinding.inflate(inflater, parent, false)
            // Used by PriceOfferFeedItem.
            2 -> NewsFeedItemLocalOfferBinding.inflate(inflater, parent, false)
            // Used by StoreMediaFeedItem.
            3 -> NewsFeedItemLocalNewsBinding.inflate(inflater, parent, false)
            // Used by OfferFeedItem.
            4 -> NewsFeedItemGeoOfferBinding.inflate(inflater, parent, false)
            // Used by ActionFeedItem.
            5 -> NewsFeedItemLocalEventBinding.inflate(inflater, parent, false)
            // Types 1 and 6 both inflate the bonus layout.
            6 -> NewsFeedItemBonusBinding.inflate(inflater, parent, false)
            else -> throw IllegalStateException("viewType = $viewType is not supported!")
        }
    }

    /**
     * The first matching `is` branch wins, so order matters if an item matches more than one type.
     * Anything unmatched uses the general layout, 0.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is OfferFeedItem -> 4
        is SurveyFeedItem -> if (item.captionVisible) 6 else 1
        is StoreMediaFeedItem -> 3
        is PriceOfferFeedItem -> 2
        is ActionFeedItem -> 5
        else -> 0
    }

}
