/*
 * Binds a single image view to a Uri. Setting the Uri or invalidating marks a dirty bit, and
 * executeBindings then loads the current Uri into the view through PicassoImageLoader.loadScaled.
 * The Uri is a plain field, not an observed one, so a new image appears only after setImageUri is
 * called again.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.offers.BindingIds;

public class StampImageBinding extends StampCardOfferChainsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatImageView imageView;
    /**
     * 0x1 marks a new Uri and 0x2 a full invalidation; invalidateAll in the constructor replaces
     * the all-set starting value with 0x2.
     */
    private long dirtyFlags = -1L;

    public StampImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StampImageBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0);
        // The image view is itself the root, at binding index 0.
        this.imageView = (AppCompatImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the imageUri id, the same id setVariable accepts for this binding.
        notifyPropertyChanged(BindingIds.imageUri);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Uri imageUri = this.imageUri;

        // Either bit reloads the image, so an invalidation before any Uri is set passes null to
        // the loader.
        if ((dirtyFlags & 0x3L) != 0) {
            PicassoImageLoader.loadScaled(this.imageView, imageUri, 0.0F);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundData) {
        boolean variableSet = true;
        if (BindingIds.imageUri == variableId) {
            setImageUri((Uri) boundData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
