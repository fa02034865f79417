/*
 * Shows DiffableItem entries in one horizontal row. Each item is bound through
 * BenefitPointBubbleItemBinding by the nested BubbleAdapter, which the constructor installs
 * together with a horizontal layout manager.
 */
package dk.meldenia.coopplus.prime.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.prime.BindingVariables
import dk.meldenia.coopplus.prime.databinding.BenefitPointBubbleItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.DiffableItem

class BubblesContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = BubbleAdapter()
    }

    /**
     * viewType is ignored, so all items share one binding. attachToParent is false because
     * RecyclerView adds item views itself.
     */
    class BubbleAdapter: BindingAdapter<DiffableItem, ViewDataBinding>() {
        override fun getLayoutId() = BindingVariables.item

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): ViewDataBinding = BenefitPointBubbleItemBinding.inflate(inflater, parent, false)
    }
}
