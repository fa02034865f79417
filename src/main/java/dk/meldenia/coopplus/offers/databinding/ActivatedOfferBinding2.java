/*
 * Binds one OfferItem to an offer row layout. setActivatedOffer stores the item, sets dirty bit 1
 * and requests a rebind. The data-binding library then calls executeBindings, which reads the
 * item's name, expiry flag and image URI and pushes them into the image views. A dirty mask
 * guarded by synchronized(this) records what changed, and executeBindings snapshots and clears it.
 * The root click listener is attached only on a full invalidation (bit 2), and clicks reach
 * onItemClick, which calls the current item's performClick.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.activated.OfferItem;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

public class ActivatedOfferBinding2 extends ActivatedOfferItemBinding2 implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the item_frame view in slot 4, and the private constructor passes
        // that slot to the superclass.
        sViewsWithIds.put(R.id.item_frame, 4);
    }

    // views
    private final ConstraintLayout root;
    private final ImageView image;
    // listeners
    private final View.OnClickListener clickListener;
    // status bit
    private long dirtyFlags = -1L;

    /**
     * dirtyFlags starts at -1, with every bit set, so the binding reports pending work until the
     * first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public ActivatedOfferBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects five slots, 0 to 4, from the view tree, so every index read in the private
        // constructor must stay below 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so there is never
        // a field change to handle.
        return false;
    }

    public void setActivatedOffer(OfferItem activatedOffer) {
        this.activatedOffer = activatedOffer;
        synchronized (this) {
            // Marks the item as changed before requestRebind, so the scheduled pass is guaranteed
            // to see bit 1.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and clearing under the lock means a setter running at the same time
            // either lands in this pass or sets a fresh bit for the next one; no change is lost.
            this.dirtyFlags = 0L;
        }
        OfferItem activatedOffer = this.activatedOffer;
        boolean isExpired = false;
        String url = null;
        Uri image = null;
        // Mask 3 combines bit 1 (item set) and bit 2 (invalidateAll). For example, right after
        // construction the mask is 2, and 2 & 3 = 2, so the item is read even if none was set.
        long j2 = dirtyFlags & 3L;
        if (j2 != 0) {
            // A null item leaves url and image null and isExpired false, which clears the images
            // and hides the expiry view.
            if(activatedOffer != null) {
                // The value from getOfferName is loaded into offerBadge as a URL.
                url = activatedOffer.getOfferName();
                isExpired = activatedOffer.isExpired();
                image = activatedOffer.getImageUri();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            PicassoImageLoader.loadScaled(this.offerImage, image, 0.0F);
            PicassoImageLoader.loadUrl(this.offerBadge, url);
            // The view in slot 3 is visible only while the item is expired.
            ViewUtils.setVisible(this.image, isExpired);
        }
        // Only invalidateAll sets bit 2, so the listener is attached after construction and not
        // again each time a new item is set.
        if ((dirtyFlags & 2L) != 0) {
            this.root.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setActivatedOffer((OfferItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v2) {
        // Reads the field when the click happens, so it acts on whatever item is current. Position
        // and view are ignored, and nothing happens while no item is set.
        if (this.activatedOffer != null) {
            this.activatedOffer.performClick();
        }
    }

    private ActivatedOfferBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 1 and 4 go to the superclass, and slot 4 is the item_frame view registered in
        // sViewsWithIds.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (View) bindings[4]);
        this.offerImage.setTag(null);
        this.offerBadge.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.image = (ImageView) bindings[3];
        this.image.setTag(null);
        setRootTag(root);
        // Built once and reused; executeBindings attaches it to root on a full invalidation.
        this.clickListener = new OfferClickListener(this, 1);
        // Sets bit 2 and schedules the first pass, which binds the current item (null at first)
        // and attaches the click listener.
        invalidateAll();
    }
}
