/*
 * Binds a MobilePayViewModel into a toggle row with a container, a store button, a divider and a
 * checkbox, in both directions. setItem and item notifications set bits in mDirtyFlags.
 * executeBindings then sets visibility from the feature and install flags and sets the checkbox
 * state from isMobilePayAvailable. A user toggle of the checkbox flows back through
 * checkedListener into setMobilePayEnabled. The initial pass, started by invalidateAll in the
 * constructor, also attaches the button click listener, which reaches openMobilePayStore through
 * onItemClick.
 */
package dk.meldenia.coopplus.paymentsettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.paymentsettings.BR;
import dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener;

public class ToggleCellBinding extends BaseToggleCellBinding implements IndexedClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;
    @NonNull
    private final android.widget.Button mButton;
    @NonNull
    private final dk.meldenia.coopplus.core.ui.DividerView mDivider;
    @NonNull
    private final android.widget.CheckBox mCheckBox;
    // listeners
    private final android.view.View.OnClickListener mClickListener1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes; with no item bound the new state is
        // discarded.
        @Override
        public void onChange() {
            // Inverse of the checked state
            boolean mobilePayEnabled = mCheckBox.isChecked();
            // item
            dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {






                // The ternary only copies the boolean, so the item receives exactly the checkbox
                // state.
                item.setMobilePayEnabled(((mobilePayEnabled) ? (true) : (false)));
            }
        }
    };

    public ToggleCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots, all found by tag, none by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToggleCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the item at id 0.
        super(bindingComponent, root, 1
        );
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mButton = (android.widget.Button) bindings[1];
        this.mButton.setTag(null);
        this.mDivider = (dk.meldenia.coopplus.core.ui.DividerView) bindings[2];
        this.mDivider.setTag(null);
        this.mCheckBox = (android.widget.CheckBox) bindings[3];
        this.mCheckBox.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener1 = new dk.meldenia.coopplus.paymentsettings.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x4 alone reaches every block, since all three masks 0x5, 0x4
                // and 0x7 include it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item id is accepted; a value of another type fails the cast, and other ids
        // return false.
        if (BR.item == variableId) {
            setItem((dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel Item) {
        // Registers the item as local field 0 so its notifications reach onChangeItem; null drops
        // the previous observation.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 re-reads every item getter on the next pass, while the listeners stay as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel Item, int fieldId) {
        // A whole-item notification re-runs every data-driven block, a mobilePayAvailable
        // notification sets only 0x2 and refreshes the checkbox alone, and other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobilePayAvailable) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed under the lock so changes during this pass set bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        boolean itemMobilePayAvailable = false;
        boolean itemIsMobilePayInstalled = false;
        boolean itemIsFeatureEnabled = false;
        dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel item = mItem;
        boolean itemIsMobilePayInstalledInverseBooleanViewUtilsIsVisibleMButtonAndroidViewVisibleGone = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // Example: a mobilePayAvailable notification leaves dirtyFlags at 0x2, so 0x2 &
                // 0x7 enters the outer block but 0x2 & 0x5 is zero; only isMobilePayAvailable is
                // read, and the visibility block below is skipped.
                if ((dirtyFlags & 0x5L) != 0) {
                    // With no item, the feature and install flags stay false, so the container,
                    // divider and checkbox receive false and the button true.
                    if (item != null) {
                        // read item.isFeatureEnabled
                        itemIsFeatureEnabled = item.isFeatureEnabled();
                        // read item.isMobilePayInstalled
                        itemIsMobilePayInstalled = item.isMobilePayInstalled();
                    }
                // read !item.isMobilePayInstalled
                itemIsMobilePayInstalledInverseBooleanViewUtilsIsVisibleMButtonAndroidViewVisibleGone = !itemIsMobilePayInstalled;
                }

                if (item != null) {
                    // read item.mobilePayAvailable
                    itemMobilePayAvailable = item.isMobilePayAvailable();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The whole row's visibility follows isFeatureEnabled.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mContainer, itemIsFeatureEnabled);
            // The button gets the inverse of the install flag while divider and checkbox get the
            // flag itself, so the button is shown when the others are not.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mButton, itemIsMobilePayInstalledInverseBooleanViewUtilsIsVisibleMButtonAndroidViewVisibleGone);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mDivider, itemIsMobilePayInstalled);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mCheckBox, itemIsMobilePayInstalled);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mButton.setOnClickListener(mClickListener1);
            // The checked-change hook is attached once, on the initial pass, and calls only
            // checkedListener; the null means no separate user listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mCheckBox, null, checkedListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so
            // re-applying an equal value fires no checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mCheckBox, itemMobilePayAvailable);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // item
        dk.meldenia.coopplus.paymentsettings.overview.card.MobilePayViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // The button click opens the store only when an item is bound.
        if (itemJavaLangObjectNull) {




            item.openMobilePayStore();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): mobilePayAvailable
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
