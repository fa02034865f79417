/*
 * Shows a ClickCollectViewModel's pickup street, store name and pickup zip and city in three text
 * views. setDeliveryInfo registers the model as observable slot 0; each property change it reports
 * sets one dirty bit in onDeliveryInfoChanged, and executeBindings reads and writes only the text
 * whose mask holds a set bit. mDirtyFlags, guarded by synchronized(this), is shared by the setter,
 * the change handler, invalidateAll, hasPendingBindings and executeBindings. The layout arrives as
 * an array of root views, and the first of them is handed to the parent as the root.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.ClickCollectViewModel;

public class StoreSectionHeaderBinding extends ClickCollectInfoBinding  {
    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id store_section_header is found by id, in slot 4; the others are found by
        // tag.
        sViewsWithIds.put(R.id.store_section_header, 4);
    }

    private final LinearLayout mRootLayout;

    public StoreSectionHeaderBinding(DataBindingComponent bindingComponent, View[] root) {
        // mapBindings walks every root in the array and fills five slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sBindingComponent, sViewsWithIds));
    }
    private StoreSectionHeaderBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // 1 observable slot: slot 0, used by setDeliveryInfo.
        super(bindingComponent, root[0], 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        // Tags the whole array of roots, not only root[0].
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit (0x10), which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x10l;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (FoodCodes.viewModel == variableId) {
            setDeliveryInfo((ClickCollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeliveryInfo(ClickCollectViewModel DeliveryInfo) {
        // Registering slot 0 routes the model's property changes to onFieldChange and then to
        // onDeliveryInfoChanged.
        updateRegistration(0, DeliveryInfo);
        this.deliveryInfo = DeliveryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(FoodCodes.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDeliveryInfoChanged((ClickCollectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onDeliveryInfoChanged(ClickCollectViewModel DeliveryInfo, int fieldId) {
        // _all sets the whole-object bit 0x1, which is in every mask, so all three texts are read
        // again.
        if (fieldId == FoodCodes._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == FoodCodes.storeName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == FoodCodes.pickUpStreet) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == FoodCodes.pickUpZipAndCity) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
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
            // The snapshot is cleared under the lock, so a change fired during the pass is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String deliveryInfoPickUpStreet = null;
        java.lang.String deliveryInfoStoreName = null;
        ClickCollectViewModel deliveryInfo = this.deliveryInfo;
        java.lang.String deliveryInfoPickUpZipAndCity = null;

        // 0x1f is the union of all five bits, so any dirty state enters the read block.
        if ((dirtyFlags & 0x1fl) != 0) {


            // 0x15 combines invalidate-all, pickUpStreet and the whole model; a null model leaves
            // the value null, which clears the view's text.
            if (((dirtyFlags & 0x15l) != 0) && (deliveryInfo != null)) {
                // read deliveryInfo.pickUpStreet
                deliveryInfoPickUpStreet = deliveryInfo.getPickUpStreet();
            }
            if (((dirtyFlags & 0x13l) != 0) && (deliveryInfo != null)) {
                // read deliveryInfo.storeName
                deliveryInfoStoreName = deliveryInfo.getStoreName();
            }
            if (((dirtyFlags & 0x19l) != 0) && (deliveryInfo != null)) {
                // read deliveryInfo.pickUpZipAndCity
                deliveryInfoPickUpZipAndCity = deliveryInfo.getPickUpZipAndCity();
            }
        }
        // The write masks match the read masks, so a view is only touched when its value was just
        // read.
        if ((dirtyFlags & 0x15l) != 0) {
            TextViewBindingAdapter.setText(this.titleView, deliveryInfoPickUpStreet);
        }
        if ((dirtyFlags & 0x13l) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, deliveryInfoStoreName);
        }
        if ((dirtyFlags & 0x19l) != 0) {
            TextViewBindingAdapter.setText(this.priceView, deliveryInfoPickUpZipAndCity);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): deliveryInfo
        flag 1 (0x2l): deliveryInfo.storeName
        flag 2 (0x4l): deliveryInfo.pickUpStreet
        flag 3 (0x8l): deliveryInfo.pickUpZipAndCity
        flag 4 (0x10l): invalidate all
    flag mapping end*/
}
