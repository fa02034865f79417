/*
 * Shows gift vouchers in a RecyclerView with two row layouts, chosen per item. getItemViewType
 * reads each VoucherItemViewModel's assigned flag, and onCreateViewHolder then inflates the
 * matching binding through inflateBinding and wraps it in the holder for that layout. Each holder
 * wires its clickable views once, in init, and reads the bound view model and its own adapter
 * position only when a click happens. findPositionById lets callers turn a voucher id back into a
 * list position.
 */
package dk.meldenia.coopplus.gifts.overview.features

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import dk.meldenia.coopplus.core.navigation.NavigationUtils
import dk.meldenia.coopplus.gifts.GiftBindingVariables
import dk.meldenia.coopplus.gifts.binding.GiftVoucherItemBinding
import dk.meldenia.coopplus.gifts.binding.GiftVoucherUnwrappedItemBinding
import io.brivafen.mvvm.recycler.BindingAdapter
import io.brivafen.mvvm.recycler.BindingViewHolder
import io.brivafen.mvvm.recycler.IdentifiableItem

/**
 * RecyclerView adapter for showing gift vouchers.
 *
 * Uses data binding.
 */
class GiftVouchersAdapter : BindingAdapter<IdentifiableItem, ViewDataBinding>() {

    /**
     * The value returned here is passed to both view holders as their binding variable id.
     */
    override fun getLayoutId(): Int = GiftBindingVariables.voucher

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding {
        // View type 0 means an unassigned voucher and 1 an assigned one, matching getItemViewType;
        // any other value throws.
        return when (viewType) {
            0 -> GiftVoucherItemBinding.inflate(inflater, parent, false)
            1 -> GiftVoucherUnwrappedItemBinding.inflate(inflater, parent, false)
            else -> throw UnsupportedOperationException("Invalid view type")
        }
    }

    /**
     * Scans the current list in order and returns the index of the first item with this id, or -1
     * when no item has it.
     */
    fun findPositionById(id: Long): Int = currentList.indexOfFirst { it.id == id }

    /**
     * Every item must be a VoucherItemViewModel. Any other IdentifiableItem fails this cast
     * with a ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = if ((getItem(position) as VoucherItemViewModel).assigned) 1 else 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType){
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    inflateBinding(inflater, parent, viewType) as GiftVoucherItemBinding
                return VoucherViewHolder(binding, getLayoutId())
            }
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    inflateBinding(
                        inflater,
                        parent,
                        viewType
                    ) as GiftVoucherUnwrappedItemBinding
                return UnwrappedVoucherViewHolder(binding, getLayoutId())            }
            else -> throw UnsupportedOperationException("Invalid view model type")
        }
    }

    companion object {
        @JvmStatic
        fun create() = GiftVouchersAdapter()
    }

    /**
     * Holder for the voucher view.
     */
    class VoucherViewHolder(
        binding: GiftVoucherItemBinding,
        variableId: Int
    ) : BindingViewHolder<VoucherItemViewModel, GiftVoucherItemBinding>(binding, variableId) {

        /**
         * The listeners read binding.voucher when clicked rather than capturing it, so a recycled
         * holder acts on the item now bound. The ?. call does nothing when no voucher is bound.
         */
        init {
            binding.cardView.setOnClickListener {
                binding.voucher?.handleItemClick(
                    adapterPosition,
                    NavigationUtils.getSharedElementExtras(binding.root)
                )
            }

            // Any change of the switch, on or off, triggers activation of the bound voucher at
            // this holder's current position.
            binding.activateSwitch.onCheckedChanged = { _ -> binding.voucher?.activate(adapterPosition)}
        }
    }

    class UnwrappedVoucherViewHolder(
        binding: GiftVoucherUnwrappedItemBinding,
        variableId: Int
    ) : BindingViewHolder<VoucherItemViewModel, GiftVoucherUnwrappedItemBinding>(binding, variableId) {

        init {
            binding.cardView.setOnClickListener {
                binding.voucher?.handleItemClick(adapterPosition, NavigationUtils.getSharedElementExtras(binding.root))
            }
            // The unwrap button acts exactly like tapping the card: both call handleItemClick with
            // shared-element extras built from the row root.
            binding.unwrapButton.setOnClickListener {
                binding.voucher?.handleItemClick(adapterPosition, NavigationUtils.getSharedElementExtras(binding.root))
            }
        }
    }

}
