/*
 * Binds an OfferChainsViewModel to the chain offers screen, keeping the side bottom sheet, app
 * bar, chain list, title, logo image and content frame in step with the model. Setting the model,
 * or a property notification from it, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, rereads only the getters whose mask matches,
 * and pushes the values into the views through ViewUtils, RecyclerViewUtils and
 * PicassoImageLoader. Bit 0x200 stands for full invalidation and also gates one-time setup such as
 * the pager adapter. Every read or write of mDirtyFlags happens under the binding's own lock.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.ChainAdapter;
import dk.meldenia.coopplus.offers.chains.ChainItem;
import dk.meldenia.coopplus.offers.chains.OfferChainsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ChainOffersFragmentBinding extends OffersMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views carry an id but no binding expression; the numbers are their slots in the
        // array from mapBindings, 7 for the coordinator and 8 for the fragment container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 7);
        sViewsWithIds.put(R.id.chain_offers_fragment, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    @NonNull
    private final TextView mTitle;
    @NonNull
    private final ImageView mImage;

    // runtime flag
    private long mDirtyFlags = -1;

    public ChainOffersFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's 9 views, slots 0 to 8, into an array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChainOffersFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, where slot 0 is the view model registered
        // in setChain. Slots 6, 4, 8, 5, 7 and 1 become the side fragment, app bar, chain
        // fragment, pager, coordinator and content frame of the base class.
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[6]
            , (AppBarLayout) bindings[4]
            , (FragmentContainerView) bindings[8]
            , (RecyclerView) bindings[5]
            , (CoordinatorLayout) bindings[7]
            , (FrameLayout) bindings[1]
            );
        // The tags only served mapBindings to find the views, so they are cleared once the views
        // are held in fields; the root gets its tag through setRootTag.
        this.sideFragment.setTag(null);
        this.appBar.setTag(null);
        this.offersPager.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitle = (TextView) bindings[2];
        this.mTitle.setTag(null);
        this.mImage = (ImageView) bindings[3];
        this.mImage.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view and runs the one-time setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 sits above every property bit and is included in every mask in
                // executeBindings, so it forces a full rebind.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setChain((OfferChainsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChain(@Nullable OfferChainsViewModel Chain) {
        // Registers the model as observed field 0 so its property notifications reach
        // onFieldChange with localFieldId 0; passing null stops observing the previous model.
        updateRegistration(0, Chain);
        this.mViewModel = Chain;
        synchronized(this) {
            // Bit 0x1 appears in every mask in executeBindings, so a new model rereads every
            // getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChainFieldChange((OfferChainsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id notified by the model into one dirty bit, in the order tested: 0x1 for
     * dataChanged up through 0x100 for colorResources. Returning true lets the caller request a
     * rebind; an unknown id returns false and changes nothing.
     */
    private boolean onChainFieldChange(OfferChainsViewModel Chain, int fieldId) {
        if (fieldId == BindingIds.dataChanged) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.chainId) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.chainLogoAlpha) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.chainLogoUri) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.titleAlpha) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.chainColor) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.currentChain) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.chainSelectionListener) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.colorResources) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a change arriving while views are
        // being updated sets fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the model is null or a mask is not hit: zero color and
        // alphas, null list, logo and listeners, index 0 and false.
        int chainColorColor = 0;
        float chainLogoAlpha = 0f;
        float titleAlpha = 0f;
        List<ChainItem> chainListChains2 = null;
        Function2<Integer, Float, Unit> chainOffersPagerPageScrollListenerGet = null;
        int chainOffersBottomSheetBehaviorStateGet = 0;
        int chainOffersCurrentChainIndexGet = 0;
        boolean chainOffersHasMultipleChainsGet = false;
        OfferChainsViewModel chainOffers = mViewModel;
        Uri chainOffersChainLogoUriGet = null;
        Function1<Integer, Unit> chainOffersStateChangeListenerGet = null;

        // 0x3ff covers bits 0x1 through 0x200, so all reads are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is 0x200 | 0x1 plus the bit or bits that feed it. For example, 0x209 is
            // 0x200, 0x8 and 0x1, so the logo alpha is reread on full invalidation, on a new model
            // or dataChanged, or when bit 0x8 is reported.
            if ((dirtyFlags & 0x209L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.chainLogoAlpha2
                        chainLogoAlpha = chainOffers.getChainLogoAlpha();
                    }
            }
            // 0x2c1 adds bits 0x40 and 0x80. The list and the index are read together because
            // setItemsAndScrollTo below takes them as a pair.
            if ((dirtyFlags & 0x2c1L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.chains2
                        chainListChains2 = chainOffers.getChains();
                        // read chainOffers.currentChainIndex
                        chainOffersCurrentChainIndexGet = chainOffers.getCurrentChainIndex();
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.chainColor
                        chainColorColor = chainOffers.getChainColor();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.chainLogoUri
                        chainOffersChainLogoUriGet = chainOffers.getChainLogoUri();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.hasMultipleChains
                        chainOffersHasMultipleChainsGet = chainOffers.hasMultipleChains();
                    }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.getStateChangeListener()
                        chainOffersStateChangeListenerGet = chainOffers.getStateChangeListener();
                        // read chainOffers.pageScrollListener
                        chainOffersPagerPageScrollListenerGet = chainOffers.getPageScrollListener();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.titleAlpha2
                        titleAlpha = chainOffers.getTitleAlpha();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (chainOffers != null) {
                        // read chainOffers.bottomSheetBehaviorState
                        chainOffersBottomSheetBehaviorStateGet = chainOffers.getBottomSheetBehaviorState();
                    }
            }
        }
        // Each view is set only under its own mask, so a single property change touches only the
        // views fed by that bit.
        if ((dirtyFlags & 0x301L) != 0) {

                ViewUtils.setBottomSheetState(this.sideFragment, chainOffersBottomSheetBehaviorStateGet);
        }
        if ((dirtyFlags & 0x201L) != 0) {

                ViewUtils.addBottomSheetStateListener(this.sideFragment, chainOffersStateChangeListenerGet);
                ViewUtils.setOffsetChangedListener(this.appBar, chainOffersPagerPageScrollListenerGet);
        }
        // Runs only on full invalidation. It sets the peek height from the keyline_64 dimension
        // (already in pixels from getDimension), a fresh ChainAdapter, the pager setup and the
        // content frame insets, none of which depends on the model.
        if ((dirtyFlags & 0x200L) != 0) {

                ViewUtils.setBottomSheetPeekHeight(this.sideFragment, this.sideFragment.getResources().getDimension(R.dimen.keyline_64));
                offersPager.setAdapter(ChainAdapter.create());
                RecyclerViewUtils.configure(this.offersPager, null, null, Boolean.FALSE);
                dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.contentFrame, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x221L) != 0) {

                ViewUtils.setVisible(this.offersPager, chainOffersHasMultipleChainsGet);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {

                // With a null model this passes a null list and index 0.
                RecyclerViewUtils.setItemsAndScrollTo(this.offersPager, chainListChains2, chainOffersCurrentChainIndexGet);
        }
        if ((dirtyFlags & 0x205L) != 0) {

                // View.setAlpha exists only from API 11, so older builds skip the alpha.
                if (getBuildSdkInt() >= 11) {
                    this.mTitle.setAlpha(titleAlpha);
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {

                if (getBuildSdkInt() >= 11) {
                    this.mImage.setAlpha(chainLogoAlpha);
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {

                PicassoImageLoader.loadScaled(this.mImage, chainOffersChainLogoUriGet, 0f);
        }
        if ((dirtyFlags & 0x203L) != 0) {

                // The color is passed to animateBackgroundColor rather than set directly, and is 0
                // when the model is null.
                ViewUtils.animateBackgroundColor(this.contentFrame, chainColorColor);
        }
    }

}
