/*
 * Binds a Store's name and a separate image Uri to a logo ImageView and a title TextView inside a
 * ConstraintLayout root. Each setter flags its own bit, so executeBindings reloads the image only
 * when the Uri changed and sets the text only when the store changed; a full rebind does both.
 * Nothing is observed, so views change only through the two setters or invalidateAll.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.stores.factory.Store;

public class StoreLogoBinding extends StoreItemBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootLayout;
    // Bits: 1 = store, 2 = image uri, 4 = full rebind
    private long mDirtyFlags = -1;

    public StoreLogoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the logo and 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoreLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, because the store and the Uri are plain values; this is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.logo.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setImageUri(Uri imageUri) {
        this.mImageUri = imageUri;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.imageUri);
        super.requestRebind();
    }

    public void setStore(Store store) {
        this.mViewModel = store;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.store);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Store store = this.mViewModel;
        Uri imageUri1 = this.mImageUri;
        String title = null;

        // Mask 5 is store bit 1 or full-rebind bit 4; mask 6 is Uri bit 2 or bit 4. Example:
        // setImageUri alone gives dirtyFlags 2, so 6 & 2 reloads the logo while 5 & 2 is zero and
        // the title is left alone.
        if ((5 & dirtyFlags) != 0) {
            // A null store writes null text to the title.
            if (store != null) {
                title = store.getName();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            PicassoImageLoader.loadScaled(this.logo, imageUri1, 0.0f);
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, so this forces both the image load and the title text on the
            // next pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the store and image Uri ids are accepted; any other id returns false.
        if (BindingIds.store == variableId) {
            setStore((Store) variable);
        } else if (BindingIds.imageUri == variableId) {
            setImageUri((Uri) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


}
