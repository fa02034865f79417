package dk.meldenia.coopplus.profile.legacy.children

import android.view.LayoutInflater
import android.view.ViewGroup

import dk.meldenia.coopplus.profile.legacy.BR
import dk.meldenia.coopplus.profile.legacy.binding.ProfileChildListItemBinding

import io.brivafen.mvvm.recycler.d

/**
 * Every entry must be a ChildListItem, and each one maps to view type 0. No other type is
 * supported.
 */
class ChildListAdapter : d<ChildListItem, ProfileChildListItemBinding>() {
    override fun I(): Int = BR.model

    override fun J(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ProfileChildListItemBinding {
        // 0 is the only view type accepted here, matching the type given to each ChildListItem.
        // Any other type throws.
        return when (viewType) {
            0 -> ProfileChildListItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    override fun g(position: Int): Int {
        return when (E(position)) {
            is ChildListItem -> 0
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {
        @JvmStatic
        fun create() = ChildListAdapter()
    }
}
