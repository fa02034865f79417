/*
 * Binds a BannerItem to a card that shows a banner image. setChainItem stores the item, sets dirty
 * bit 1 and requests a rebind. executeBindings then clears the flags under the object lock, loads
 * the banner's image URL, and sets the card's focus and click handling from the item's clickable
 * flag. Card taps come back through an OfferClickListener with id 1 and are forwarded to the
 * item's click(). The private constructor receives the views from mapBindings (root layout at 0,
 * card at 1, image at 2) and finishes with invalidateAll, so the first pass binds everything.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.chains.chain.items.BannerItem;
import dk.meldenia.coopplus.offers.domain.banner.Banner;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

public class ChainDetailBinding extends BannerItemBinding implements OfferClickListener.OnItemClickCallback {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener mCallback5;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass runs.
     */
    private long dirtyFlags = -1L;
    private final CardView cardView;
    private final ConstraintLayout rootLayout;

    public ChainDetailBinding(DataBindingComponent component, View view) {
        // Collects 3 views, which the private constructor picks out by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean hasItem;
        BannerItem bannerItem = this.mViewModel;
        if (bannerItem != null) {
            hasItem = true;
        } else {
            hasItem = false;
        }
        // A tap that arrives before a view model is set is ignored rather than throwing.
        if (hasItem) {
            bannerItem.click();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and clearing in one locked step means a bit set by setChainItem during this pass
        // is not lost; it stays for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isClickable = false;
        BannerItem bannerItem = this.mViewModel;
        String imageUrl = null;
        // Mask 3 covers bit 1 (item set) and bit 2 (invalidateAll). After construction dirty is 2,
        // so with no item the image URL is null and isClickable is false.
        if ((dirty & 3) != 0) {
            Banner banner;
            if (bannerItem != null) {
                banner = bannerItem.getBanner();
                isClickable = bannerItem.getClickable();
            } else {
                banner = null;
            }
            if (banner != null) {
                imageUrl = banner.getImageUrl();
            }
        }
        if ((dirty & 3) != 0) {
            PicassoImageLoader.loadUrl(this.bannerImage, imageUrl);
            this.cardView.setFocusable(isClickable);
            // Focusability and the click listener both follow the same clickable flag, so a
            // non-clickable banner neither takes focus nor reacts as clickable.
            ViewBindingAdapter.setOnClick(this.cardView, this.mCallback5, isClickable);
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
            // Assigning 2 replaces any pending bits, which does no harm because 2 falls inside
            // mask 3 and rebinds everything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected. A value of the wrong type for viewModel throws
        // ClassCastException in the cast below.
        if (BindingIds.viewModel != variableId) {
            return false;
        }
        setChainItem((BannerItem) variable);
        return true;
    }

    public void setChainItem(BannerItem bannerItem) {
        this.mViewModel = bannerItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    private ChainDetailBinding(DataBindingComponent component, View view, Object[] views) {
        // The image view goes to the superclass, which exposes it as bannerImage.
        super(component, view, 0, (ImageView) views[2]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.bannerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) views[1];
        this.cardView.setTag(null);
        setRootTag(view);
        // Callback id 1 reaches onItemClick, which ignores it.
        this.mCallback5 = new OfferClickListener(this, 1);
        invalidateAll();
    }
}
