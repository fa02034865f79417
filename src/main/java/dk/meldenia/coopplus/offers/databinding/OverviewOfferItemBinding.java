/*
 * Binds a PrintedOfferItem to one overview row: the item's logo URI is loaded into the image, its
 * title goes into the text, and a click on the row is forwarded to the item. setItem marks bit 0x1
 * and requests a rebind. invalidateAll marks bit 0x2, which also installs the row click listener.
 * The item is not observed, so later changes inside it show only after setItem or invalidateAll.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.items.PrintedOfferItem;

public class OverviewOfferItemBinding extends PrintedOfferBinding implements OfferClickListener.OnItemClickCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 is a new item and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the starting all-ones value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OverviewOfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void setItem(@Nullable PrintedOfferItem item)
    {
        this.item = item;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        // Announced under BR.viewModel, the same id that setVariable maps to setItem.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrintedOfferItem item = this.item;
        // Mask 0x3 refreshes image and text on either bit, while the listener below needs bit 0x2;
        // setItem alone (0x1) updates image and title but leaves the listener as it was set
        // earlier.
        long dirtyFlags_45 = (dirtyFlags & 0x3L);
        String title = null;
        Uri uri = null;
        if (dirtyFlags_45 != 0L)
        {
            // A null item sends a null URI to the loader and null text to the view.
            if (item != null)
            {
                uri = item.getLogoUri();
                title = item.getTitle();
            }
        }
        if (dirtyFlags_45 != 0L)
        {
            PicassoImageLoader.loadScaled(itemImage, uri, 0.0F);
            TextViewBindingAdapter.setText(itemText, title);
        }
        if ((dirtyFlags & 0x2L) != 0L)
        {
            // Set only on full invalidation, because mCallback never changes after construction.
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    /**
     * Ignores index and view; with no item set the click does nothing, otherwise it calls the
     * item's onClick.
     */
    @Override
    public final void onItemClick(int index, @NonNull View view)
    {
        PrintedOfferItem item = this.item;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull)
        {

            item.onClick();
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (BR.viewModel == variableId)
        {

            setItem((PrintedOfferItem)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)
    {
        switch(localFieldId)
        {
        }
        return false;
    }

    /**
     * The two dividers have ids but no expressions, so they take slots 3 and 4 of the 5 collected.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.bottom_divider, 4);
    }
    private OverviewOfferItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)
    {
        // Superclass arguments are passed in slot order 4, 1, 2, 3; the root ConstraintLayout in
        // slot 0 stays private here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
                );
        this.itemImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OfferClickListener(this, 1);
        invalidateAll();
    }
}
