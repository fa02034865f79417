/*
 * Binds one retail selector row: an image whose alpha and logo come from an OfferListItem, and a
 * click on that image that calls performClick on the current item. The item is not registered for
 * observation, so the row refreshes only after setItem or invalidateAll; executeBindings then
 * reads the dirty bits and copies the item's values into the image.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.selector.retail.OfferListItem;

public class RetailSelectorItemBindingImpl extends RetailSelectorItemBinding implements dk.meldenia.coopplus.gifts.listener.PositionClickListener.OnItemClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    private final android.widget.FrameLayout rootFrame;
    private final android.view.View.OnClickListener clickListener;
    // Pending change bits, consumed by executeBindings
    private long dirtyFlags = -1;

    public RetailSelectorItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two views are mapped: slot 0 is the root FrameLayout and slot 1 the image. No ids are
        // looked up, since viewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RetailSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.itemImage.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // One listener is built here with position 1 and reused, and each click comes back to
        // onItemClick on this binding.
        clickListener = new dk.meldenia.coopplus.gifts.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; setItem uses 0x1.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.ui.BindingVariables.item == variableId) {
            setItem((OfferListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(OfferListItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.ui.BindingVariables.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OfferListItem item = this.item;
        int dataLogoResId = 0;
        float dataAlpha = 0;

        // Mask 0x3 covers both bits, so either a new item or a full refresh re-reads alpha and
        // logo. With a null item they fall back to alpha 0 and resource id 0.
        if ((dirtyFlags & 0x3L) != 0) {


                if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        dataLogoResId = item.getLogoResId();
                        dataAlpha = item.getAlpha();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API 11, so older builds skip it.
            if(getBuildSdkInt() >= 11) {
                this.itemImage.setAlpha(dataAlpha);
            }

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.itemImage, dataLogoResId);
        }
        // Only the 0x2 bit attaches the listener. After setItem alone the flags are 0x1, and 0x1 &
        // 0x2 is 0, so the listener already attached stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemImage.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        boolean dataJavaLangObjectNull = false;
        OfferListItem item = this.item;



        // A null item makes the click do nothing.
        dataJavaLangObjectNull = (item) != (null);
        if (dataJavaLangObjectNull) {




            item.performClick();
        }
    }
}
