/*
 * Binds a ChainItem to the logo in chain_list_item. setChain stores the chain and sets dirty bit
 * 1. executeBindings clears the flags under the lock, tints the logo background with the chain's
 * colour and loads its logo URI. On a full rebind (bit 2) it also attaches the click listener,
 * which forwards taps to the chain's performClick. The constructor maps two views and calls
 * invalidateAll for the first bind.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.chains.ChainItem;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

public class ChainListItemBindingImpl extends ChainListItemBinding implements OfferClickListener.OnItemClickCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener mCallback3;
    /**
     * Starts fully dirty so a rebind is pending from creation.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;


    public ChainListItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Uri uri = null;
        ChainItem chain = this.chainData;
        // Stays 0 when no chain is set, so a tint built from 0 is applied instead of the previous
        // chain's colour.
        int color = 0;
        // With a null chain the pass still runs: a null URI and colour 0 are bound, replacing
        // whatever the view showed before.
        if ((dirty & 3) != 0 && chain != null) {
            uri = chain.getLogoUri();
            color = chain.getColor();
        }
        if ((dirty & 3) != 0) {
            // Background tint needs API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // The tint is applied only when getBuildSdkInt reports 21 or higher.
                this.logoView.setBackgroundTintList(Converters.convertColorToColorStateList(color));
            }
            PicassoImageLoader.loadScaled(this.logoView, uri, 0.0f);
        }
        // Only invalidateAll sets bit 2. The listener is final and never changes, so a plain
        // setChain (bit 1) skips re-attaching it.
        if ((dirty & 2) != 0) {
            this.logoView.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (localFieldCount 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. The cast below throws if the value is not a
        // ChainItem.
        if (BindingIds.viewModel != variableId) {
            return false;
        }
        setChain((ChainItem) variable);
        return true;
    }

    public void setChain(ChainItem chain) {
        this.chainData = chain;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    private ChainListItemBindingImpl(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (ImageView) views[1]);
        this.logoView.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Taps report callback id 1; onItemClick does not use it.
        this.mCallback3 = new OfferClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean hasChain;
        ChainItem chain = this.chainData;
        if (chain != null) {
            hasChain = true;
        } else {
            hasChain = false;
        }
        // A tap before any chain is set does nothing.
        if (hasChain) {
            chain.performClick();
        }
    }
}
