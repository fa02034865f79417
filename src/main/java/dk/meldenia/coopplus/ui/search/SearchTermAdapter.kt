/*
 * Binds search term items to a list and gives header items and regular items different layouts.
 * The view type returned for each position is itself the layout resource id, so inflateBinding can
 * pass it straight to DataBindingUtil.inflate without a lookup.
 */
package dk.meldenia.coopplus.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import dk.meldenia.coopplus.ui.R
import io.brivafen.mvvm.recycler.BindingAdapter

class SearchTermAdapter : BindingAdapter<SearchTermItem, ViewDataBinding>() {
    companion object Factory {
        @JvmStatic
        fun create(): SearchTermAdapter {
            return SearchTermAdapter()
        }
    }

    override fun getLayoutId(): Int = BR.item

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isHeader) R.layout.search_term_header_item else R.layout.search_term_item
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, viewType, parent, false)
    }
}
