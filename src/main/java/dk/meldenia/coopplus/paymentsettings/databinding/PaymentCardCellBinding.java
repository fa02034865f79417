/*
 * Binds a CardItemViewModel into a card cell. setItem, or a whole-object change on the item, marks
 * a dirty bit and schedules a rebind; executeBindings later reads the item's logo, card flag,
 * masked number and name into the views. The constructor maps the layout's seven view slots and
 * hands them to the OverviewSummaryBinding superclass, then calls invalidateAll, so the first pass
 * also installs two click listeners. Clicks on title and amount return through onItemClick with
 * ids 1 and 2 and are forwarded to the current item. mDirtyFlags is guarded by synchronizing on
 * this because the setters and the binding pass both read and write it.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.BR;
import dk.meldenia.coopplus.paymentsettings.R;
import dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener;

public class PaymentCardCellBinding extends OverviewSummaryBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The background view has an id but no binding tag, so it is located by id into slot 6;
        // slots 0 to 5 come from tags in the layout.
        sViewsWithIds.put(R.id.background, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mClickListener1;
    private final android.view.View.OnClickListener mClickListener2;

    public PaymentCardCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a seven-entry array indexed by slot number,
        // which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentCardCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the item, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Slot tags are cleared once the views are held in fields, and setRootTag then attaches
        // this binding to the root view.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.amount.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener(this, 1);
        mClickListener2 = new dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits, because 0x2 alone already
                // passes both masks in executeBindings (0x3 and 0x2), so the next pass fills every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, that is between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows nothing was set.
        if (BR.item == variableId) {
            setItem((dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel Item) {
        // Registers the item as observed local field 0 so its notifications reach onFieldChange;
        // passing null drops the previous observation.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the item without re-installing the click
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item registered in setItem; no other field is observed, so
                // other ids report no change.
                return onChangeItem((dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel Item, int fieldId) {
        // Only a whole-object notification marks the item dirty; notifications for single
        // properties return false and leave the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasCard = false;
        dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel item = this.item;
        java.lang.String itemMaskedCardNumber = null;
        java.lang.String itemCardName = null;
        int itemCardLogoResId = 0;

        // Example: after setItem dirtyFlags is 0x1, so 0x1 & 0x3 passes here while 0x1 & 0x2 is
        // zero and the listeners further down are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: both texts null, logo id 0 and hasCard
                // false, and these are still written to the views below.
                if (item != null) {
                    // read item.maskedCardNumber
                    itemMaskedCardNumber = item.getMaskedCardNumber();
                    // read item.hasCard
                    itemHasCard = item.getHasCard();
                    // read item.cardName
                    itemCardName = item.getCardName();
                    // read item.cardLogoResId
                    itemCardLogoResId = item.getCardLogoResId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.icon, itemCardLogoResId);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.container, itemHasCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemMaskedCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, itemCardName);
        }
        // Only the initial bit installs the click listeners and the clickable-text flag, so they
        // are set once per invalidateAll rather than on every item change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.title.setOnClickListener(mClickListener1);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setClickableText(this.title, true);
            this.amount.setOnClickListener(mClickListener2);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setClickableText(this.amount, true);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        switch(sourceId) {
            // Title click asks the current item to change the card; with no item bound the click
            // is ignored.
            case 1: {
                // localize variables for thread safety
                // item
                dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onChangeCardClicked();
                }
                break;
            }
            // Amount click asks the current item to remove the card, again only when an item is
            // bound.
            case 2: {
                // localize variables for thread safety
                // item
                dk.meldenia.coopplus.paymentsettings.overview.card.CardItemViewModel item = this.item;
                // item != null
                boolean itemJavaLangObjectNull = false;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.onRemoveCardClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
