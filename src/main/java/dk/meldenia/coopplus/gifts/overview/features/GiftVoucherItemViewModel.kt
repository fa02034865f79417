/*
 * Wraps one Voucher as a row of the gift voucher list. It computes the title, validity text and
 * assigned flag from the voucher once, and forwards row clicks and activation toggles, each with
 * the row position, to callbacks supplied by its creator.
 */
package dk.meldenia.coopplus.gifts.overview.features

import androidx.navigation.Navigator
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.gifts.data.voucher.Voucher
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStatus
import io.brivafen.mvvm.recycler.DiffableItem
import io.brivafen.mvvm.recycler.IdentifiableItem

class VoucherItemViewModel(
    val voucher: Voucher,
    private val onItemClicked: (Int, Voucher, Navigator.Extras) -> Unit,
    private val onActivationClicked: (Voucher, Int) -> Unit,
    stringResources: StringResolver
) : IdentifiableItem {

    override val id: Long get() = voucher.id

    /**
     * Picks the row layout in GiftVouchersAdapter: assigned vouchers get view type 1 and all
     * others get view type 0.
     */
    val assigned = voucher.status == VoucherStatus.ASSIGNED

    val title = voucher.formatBonusValue(stringResources)

    val description = voucher.formatValidity(stringResources)

    fun activate(position: Int){
        onActivationClicked(voucher, position)
    }

    fun handleItemClick(position: Int, extras: Navigator.Extras) = onItemClicked(position, voucher, extras)

    override fun isSameItem(other: DiffableItem) =
        IdentifiableItem.IdentifiableHelper.isSameId(this, other)

    /**
     * Content check used after isSameItem. It compares the wrapped Voucher by equals, and an item
     * of any other type always counts as changed.
     */
    override fun hasSameContents(other: DiffableItem) = when (other){
        is VoucherItemViewModel -> other.voucher == voucher
        else -> false
    }

}
