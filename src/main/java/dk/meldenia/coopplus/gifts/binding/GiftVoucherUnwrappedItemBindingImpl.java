/*
 * Shows a VoucherItemViewModel on the unwrapped card. setVoucher stores the model, marks bit 0 and
 * requests a rebind, while invalidateAll marks bit 1. executeBindings takes and clears the flags
 * under a lock and reads the voucher's id and retrieval reason. It then writes the reason into
 * bonusText and gives four views transition names built from the id. The unwrap button is located
 * by resource id rather than by binding tag and receives no bound values.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.data.voucher.Voucher;
import dk.meldenia.coopplus.gifts.overview.features.VoucherItemViewModel;

public class GiftVoucherUnwrappedItemBindingImpl extends GiftVoucherUnwrappedItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The unwrap button has no binding tag, so mapBindings finds it by R.id.gift_unwrap_button and
     * stores it in slot 5; the other five slots come from tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_unwrap_button, 5);
    }

    // bit 0: voucher changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public GiftVoucherUnwrappedItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: five tagged views plus the button found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GiftVoucherUnwrappedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (CardView) bindings[0]
            );
        // Only the five tagged views have tags to clear; the button, found by id, is left alone.
        this.bonusText.setTag(null);
        this.bonusValueText.setTag(null);
        this.titleFirst.setTag(null);
        this.voucherImage.setTag(null);
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 only. executeBindings uses the 0x3 mask for everything, so a full rebind and a
     * voucher change do the same work here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (GiftBindingVariables.voucher == variableId) {
            setVoucher((VoucherItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Null is accepted; executeBindings then writes a null reason and uses id 0.
     */
    public void setVoucher(VoucherItemViewModel Voucher) {
        this.voucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.voucher);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter racing with this pass marks its
        // bit again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherItemViewModel Voucher = this.voucher;
        Voucher GiftVoucher = null;
        long VoucherId = 0;
        String VoucherRetrievalReason = null;
        String bonusTextTransitionName = null;
        String voucherImageTransitionName = null;
        String titleFirstTransitionName = null;
        String bonusValueTextTransitionName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model, or a model whose getVoucher returns null, leaves the id at 0 and the
            // reason null.
            GiftVoucher = (Voucher != null) ? Voucher.getVoucher() : null;

            if (GiftVoucher != null) {
                VoucherId = GiftVoucher.getId();
                VoucherRetrievalReason = GiftVoucher.getRetrievalReason();
            }

            // shared element transition names are suffixed with the voucher id
            bonusTextTransitionName = bonusText.getResources().getString(R.string.transition_bonus_text, Long.valueOf(VoucherId));
            // With voucher id 12, each string resource gets 12 as its format argument. The voucher
            // card binding formats the same four resources, so matching views on both cards get
            // equal names.
            voucherImageTransitionName = voucherImage.getResources().getString(R.string.transition_image, Long.valueOf(VoucherId));
            titleFirstTransitionName = titleFirst.getResources().getString(R.string.transition_title_first, Long.valueOf(VoucherId));
            bonusValueTextTransitionName = bonusValueText.getResources().getString(R.string.transition_bonus_value_text, Long.valueOf(VoucherId));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.bonusText, VoucherRetrievalReason);
            // setTransitionName needs API level 21; older builds still get the text but no
            // transition names.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.bonusText.setTransitionName(bonusTextTransitionName);
                this.bonusValueText.setTransitionName(bonusValueTextTransitionName);
                this.titleFirst.setTransitionName(titleFirstTransitionName);
                this.voucherImage.setTransitionName(voucherImageTransitionName);
            }
        }
    }
}
