/*
 * Binds reward rows: each row is inflated as a GiftRewardItemBinding, and getLayoutId returns
 * GiftBindingVariables.viewModel.
 */
package dk.meldenia.coopplus.gifts.overview.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.binding.GiftRewardItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class RewardItemAdapter : BindingAdapter<DiffableItem, GiftRewardItemBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): GiftRewardItemBinding {
        // Passes false so the view is not attached here; the RecyclerView attaches it to the
        // parent itself.
        return GiftRewardItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun getLayoutId(): Int
        = GiftBindingVariables.viewModel

    companion object {
        /**
         * Builds a new adapter on every access instead of sharing one instance.
         */
        @JvmStatic
        val instance : RewardItemAdapter
            get() = RewardItemAdapter()
    }
}
