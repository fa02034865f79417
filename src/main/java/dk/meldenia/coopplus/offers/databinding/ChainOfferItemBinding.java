/*
 * Binds a shopping-list offer card: a ShoppingListOfferItem drives the included price header,
 * which of two buttons is shown and the button colors. Three click listeners send card and button
 * clicks back to the item. mDirtyFlags tracks three causes: header change 0x1, new item 0x2 and
 * full invalidation 0x4. executeBindings runs the blocks whose mask meets the pending bits, then
 * always runs the header's own bindings; as the header is nested, invalidateAll and
 * hasPendingBindings also reach into it.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.ShoppingListOfferItem;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

public class ChainOfferItemBinding extends OfferMemberListItemBinding
        implements OfferClickListener.OnItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven bound slots in all; the view in slot 2 contains the included price header, which
        // takes slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[]{"offer_base_list_item_layout_new"}, new int[]{5}, new int[]{
                R.layout.offer_base_list_item_layout_new});
        sViewsWithIds = new SparseIntArray();
        // The barrier carries no binding expression but is mapped to slot 6 so it can be handed to
        // the base class.
        sViewsWithIds.put(R.id.buttons_barrier, 6);
    }

    private final ConstraintLayout mRootLayout;
    private final ConstraintLayout mboundView2;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public ChainOfferItemBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChainOfferItemBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // One observed field: slot 0 is the header binding, whose changes arrive in onFieldChange
        // with localFieldId 0.
        super(bindingComponent, root, 1, (OfferPriceBaseBinding) bindings[5]
                , (Barrier) bindings[6]
                , (CardView) bindings[1]
                , (Button) bindings[3]
                , (Button) bindings[4]
        );
        this.cardView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 match the cases in onItemClick: 1 is attached to the card, 2 to the
        // primary button and 3 to the secondary button.
        mCallback2 = new OfferClickListener(this, 2);
        mCallback3 = new OfferClickListener(this, 3);
        mCallback1 = new OfferClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only a BindingIds._all change is handled; it sets bit 0x1 so a rebind is scheduled and
     * hasPendingBindings reports true. No block in executeBindings tests 0x1; the header is
     * refreshed by the executeBindingsOn call at the end of every pass. Any other field id returns
     * false.
     */
    private boolean onOfferBaseChanged(
            OfferPriceBaseBinding object,
            final int fieldId
    ) {
        switch (fieldId) {
            case BindingIds._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x2: the next pass refreshes price, buttons and colors but does not re-attach the
     * click listeners.
     */
    public void setItem(final ShoppingListOfferItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        // Slot 0 is the only registered field; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onOfferBaseChanged((OfferPriceBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet;
        if (BindingIds.viewModel == variableId) {
            setItem((ShoppingListOfferItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so changes arriving during the pass trigger
        // a later rebind rather than being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer viewModelColor = null;
        final ShoppingListOfferItem viewModel = this.viewModel;
        boolean viewModelSelected = false;
        int viewModelColorInt0 = 0;
        boolean viewModelSelectedNot = false;

        // Mask 0x6 is a new item or a full invalidation. Example: after setItem the flags are 0x2,
        // so 0x2 & 0x6 runs this block while 0x2 & 0x4 skips the listener block. A null item
        // leaves selected false and color null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                }

                // read !viewModel.selected
                viewModelSelectedNot = !viewModelSelected;
                // safeUnbox turns a null color into 0 for setTextColor and the tint.
                // setStrokeColor receives the Integer as it is, null included.
                viewModelColorInt0 = ViewDataBinding.safeUnbox(viewModelColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setPrice(viewModel);
            // The two buttons get opposite values of selected: with a null item the primary gets
            // false and the secondary true.
            ViewUtils.setVisible(this.primaryButton, viewModelSelected);
            ViewUtils.setVisible(this.secondaryButton, viewModelSelectedNot);
            ViewUtils.setStrokeColor(this.secondaryButton, viewModelColor);
            this.secondaryButton.setTextColor(viewModelColorInt0);
            // setBackgroundTintList exists on View only from API level 21, so earlier platforms
            // skip the tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelColorInt0));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback3);
        }
        // Runs on every pass whatever bits were set, so pending header changes are flushed
        // together with this card.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                final ShoppingListOfferItem viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickItem();
                }
                break;
            }
            case 2: {
                final ShoppingListOfferItem viewModel1 = this.viewModel;
                boolean viewModel1JavaLangObjectNull = false;
                viewModel1JavaLangObjectNull = (viewModel1) != (null);
                if (viewModel1JavaLangObjectNull) {
                    viewModel1.clickAddToShoppingList();
                }
                break;
            }
            case 3: {
                final ShoppingListOfferItem viewModel2 = this.viewModel;
                boolean viewModel2JavaLangObjectNull = false;
                viewModel2JavaLangObjectNull = (viewModel2) != (null);
                if (viewModel2JavaLangObjectNull) {
                    viewModel2.clickAddToShoppingList();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; the header is asked afterwards,
        // outside it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * All bits set at first; the constructor's invalidateAll lowers this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): static bindings
    flag mapping end*/
}
