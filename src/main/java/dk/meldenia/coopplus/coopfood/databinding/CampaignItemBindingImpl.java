/*
 * Shows one campaign tile: the logo and main image are loaded from URLs, the title gets the item's
 * text, and the subtitle gets its name, with visibility from hasNoLogo. setItem stores the item
 * and raises a dirty bit. executeBindings snapshots and clears the bits under the lock and
 * rewrites the views. On a full refresh it attaches a single ClickListener to the root, so a tap
 * calls the item's openCampaign.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CampaignItemBindingImpl extends CampaignItemBinding implements dk.meldenia.coopplus.coopfood.clicks.ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public CampaignItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the root layout, 1 the icon, 2 the image, 3 the subtitle
        // and 4 the title. The constructor below depends on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CampaignItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        // Swaps the all-ones initial value for the single full-refresh bit 0x2 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit, including the initial 0x2, is waiting for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is accepted under FoodCodes.item, and any other id returns false. A value
        // of the wrong type throws ClassCastException.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.item == variableId) {
            setItem((dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel.CampaignItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel.CampaignItem Item) {
        // The item is stored before its bit is raised, so the rebind requested below reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified before the rebind is scheduled.
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes made inside an item are not tracked;
        // the item must be passed to setItem again to be redrawn.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemLogoUrl = null;
        boolean itemHasNoLogo = false;
        java.lang.String itemText = null;
        dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel.CampaignItem item = mItem;

        // Bit 0x1 marks a new item and 0x2 a full refresh. With a null item, both URLs and texts
        // stay null and the subtitle visibility stays false.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read Item.name
                    itemName = item.getName();
                    // read Item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read Item.logoUrl
                    itemLogoUrl = item.getLogoUrl();
                    // read Item.hasNoLogo
                    itemHasNoLogo = item.hasNoLogo();
                    // read Item.text
                    itemText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.iconView, itemLogoUrl);
            // titleView gets getText while subtitleView gets getName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemText);
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.imageView, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemName);
            // The subtitle's visibility is driven by hasNoLogo, not by whether a name is present.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.subtitleView, itemHasNoLogo);
        }
        // Reached only on a full refresh. setItem alone gives 0x1, and 0x1 & 0x2 is 0, so the
        // listener is not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Item.openCampaign()
        dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel.CampaignItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read when the tap happens, so a tap after a null item was set does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.openCampaign();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
