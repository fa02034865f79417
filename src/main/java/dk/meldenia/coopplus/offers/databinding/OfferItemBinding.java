/*
 * Binds an OfferActions item to a list row: a title, an info text, two action buttons, and an
 * included offer_base_list_item_layout binding that receives the same item. Nothing on the item is
 * observed, so views change only when setItem or invalidateAll marks dirtyFlags and
 * executeBindings runs. Each pass then forwards the item to the included binding and executes that
 * binding too. Three OfferClickListener instances, told apart by source id, route card and button
 * clicks back into onItemClick.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.model.OfferActions;

public class OfferItemBinding extends OfferFavouriteItemBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // Included Items
    @NonNull
    private final OfferBinding includedItem;
    // Views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final FrameLayout contentFrame;
    // Runnables
    private final View.OnClickListener clickListener;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    /**
     * Bits: 0x1 means the item was replaced, 0x2 a full rebind. 0x4/0x10 and 0x8/0x20 are set only
     * on the local copy in executeBindings, to record whether activation is disabled or enabled.
     */
    private long dirtyFlags = -1L;

    static {
        // The FrameLayout in slot 3 holds one included layout, whose binding is placed in slot 7
        // of the 8-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[]{"offer_base_list_item_layout"},
                new int[]{7}, new int[]{R.layout.offer_base_list_item_layout});
        sViewsWithIds = null;
    }


    public OfferItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: the item is never registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (TextView) bindings[6]
        );
        this.card.setTag(null);
        this.favouriteButton.setTag(null);
        this.removeButton.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.contentFrame = (FrameLayout) bindings[3];
        this.contentFrame.setTag(null);
        this.includedItem = (OfferBinding) bindings[7];
        // Makes this binding the container of the included one.
        setContainedBinding(includedItem);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OfferClickListener(this, 3);
        clickListener2 = new OfferClickListener(this, 1);
        clickListener3 = new OfferClickListener(this, 2);
        // Invalidate all in case of multithreading
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since that binding is executed as part
        // of this binding's pass.
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind reaches its views.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((OfferActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OfferActions Item) {
        this.offerItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTitle = null;
        OfferActions offerItem = this.offerItem;
        boolean itemActivationEnabled = false;
        boolean itemTitleVisible = false;
        boolean itemInfoTextVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if (offerItem != null) {
                itemTitle = offerItem.getCaption();
                itemActivationEnabled = offerItem.isActivationEnabled();
                itemTitleVisible = offerItem.isTitleVisible();
                itemInfoTextVisible = offerItem.isInfoTextVisible();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemActivationEnabled) {
                    // Enabled sets 0x8|0x20 and disabled sets 0x4|0x10. Only the enabled bits gate
                    // the isActivated read below, so isActivated is never called while activation
                    // is disabled.
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
        }
        boolean itemActivated = false;
        boolean itemNotActivated = false;
        if ((dirtyFlags & 0x28L) != 0) {
            if (offerItem != null) {
                itemActivated = offerItem.isActivated();
            }
            // 0x20 is always set together with 0x8, so itemNotActivated is simply !itemActivated
            // when activation is enabled, and false otherwise.
            itemNotActivated = (dirtyFlags & 0x20L) != 0 ? !itemActivated : false;
        }
        boolean activatedButtonVisible = false;
        boolean inactiveButtonVisible = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // both buttons stay hidden while activation is not enabled
            activatedButtonVisible = itemActivationEnabled ? itemActivated : false;
            // Worked case: enabled true and activated false give favouriteButton false and
            // removeButton true. Enabled true and activated true swap them. Enabled false gives
            // false for both.
            inactiveButtonVisible = itemActivationEnabled ? itemNotActivated : false;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are constant and attached only on a full rebind. The card opens details
            // (id 1), and favouriteButton (id 2) and removeButton (id 3) both toggle activation.
            this.card.setOnClickListener(clickListener2);
            this.favouriteButton.setOnClickListener(clickListener3);
            this.removeButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setVisible(this.favouriteButton, activatedButtonVisible);
            ViewUtils.setVisible(this.removeButton, inactiveButtonVisible);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            ViewUtils.setVisible(this.titleView, itemTitleVisible);
            // The included binding receives the same item, possibly null, on every refresh of this
            // row.
            includedItem.setOffer(offerItem);
            ViewUtils.setVisible(this.titleText, itemInfoTextVisible);
        }
        // Runs the included binding's pending work on every pass, even when this binding had no
        // dirty bits.
        ViewDataBinding.executeBindingsOn(includedItem);
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The source id tells which of the three listeners fired, and ids 2 and 3 lead to the same
        // call. Each case reads the item at click time and skips a null item.
        switch (sourceId) {
            case 3: {
                OfferActions offerItem = this.offerItem;
                // offerItem != null
                if ((offerItem != null ? 1 : 0) != 0) {
                    offerItem.toggleActivation();
                }
                break;
            }
            case 1: {
                OfferActions offerItem = this.offerItem;
                // offerItem != null
                if ((offerItem != null ? 1 : 0) != 0) {
                    offerItem.openDetails();
                }
                break;
            }
            case 2: {
                OfferActions offerItem = this.offerItem;
                // offerItem != null
                if ((offerItem != null ? 1 : 0) != 0) {
                    offerItem.toggleActivation();
                }
                break;
            }
        }
    }
}
