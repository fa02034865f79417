/*
 * Binds an OffersOverviewViewModel to the offers overview: a bottom sheet content fragment, filter
 * tabs, a pager, and a become-member button inside a container. The model is observed as field 0,
 * and its notifications set bits 0x1 to 0x40 in mDirtyFlags, while 0x80 stands for full
 * invalidation. executeBindings rereads only the getters and updates only the views whose masks
 * match. The button's single click listener calls back into onItemClick, which reads the current
 * model at click time.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.OffersOverviewViewModel;
import dk.meldenia.coopplus.offers.views.OfferFilterToolbarTabView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OfferOverviewBinding2 extends OffersPagerBaseBinding implements OfferClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings fills all six slots without a lookup by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mContainer;
    @NonNull
    private final Button mButton;
    // listeners
    private final android.view.View.OnClickListener mClickListener;

    // runtime flag
    private long mDirtyFlags = -1;

    public OfferOverviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 coordinator, 1 filter tabs, 2 pager, 3 content fragment, 4 button
        // container and 5 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OfferOverviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (OfferFilterToolbarTabView) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.contentFragment.setTag(null);
        this.coordinator.setTag(null);
        this.mContainer = (FrameLayout) bindings[4];
        this.mContainer.setTag(null);
        this.mButton = (Button) bindings[5];
        this.mButton.setTag(null);
        this.filterTabs.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new OfferClickListener(this, 1);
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
                // 0x80 sits above every property bit and is in every mask in executeBindings, so
                // the first pass binds everything and runs the one-time block.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setOverview((OffersOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOverview(@Nullable OffersOverviewViewModel Overview) {
        // Registering as field 0 routes the model's notifications to onOverviewFieldChange; null
        // stops observing the previous model.
        updateRegistration(0, Overview);
        this.mViewModel = Overview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onOverviewFieldChange((OffersOverviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps dataChanged to 0x1 and the six later ids to 0x2 through 0x40 in the order tested;
     * unknown ids return false, and no rebind is requested.
     */
    private boolean onOverviewFieldChange(OffersOverviewViewModel Overview, int fieldId) {
        if (fieldId == BindingIds.dataChanged) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.offersCount) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.isCampaignEnabled) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.selectedTab) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.upgradeAmount) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.colorResources) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.becomeMemberText) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so notifications during the pass set new bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default of 0, false or null when the model is null or its mask is
        // not hit.
        int OverviewGetBottomSheetBehaviorStateGet = 0;
        boolean OverviewHasCampaignFeatureGet = false;
        String overviewBecomeMemberButtonTextGet = null;
        boolean overviewShouldShowBecomeMemberButtonGet = false;
        int overviewOverviewBecomeMemberButtonJavaLangObjectNullOverviewShouldShowBecomeMemberButtonGet = 0;
        OffersOverviewViewModel overview = mViewModel;
        boolean overviewIsBottomSheetHideableGet = false;
        android.view.View.OnClickListener overviewCampaignClickListenerGet = null;
        Function1<Integer, Unit> overviewStateChangeListenerGet = null;

        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is 0x80 | 0x1 plus one property bit. For example, 0x89 rereads
            // hasCampaignFeature on full invalidation, on a new model or dataChanged, or when bit
            // 0x8 is reported.
            if ((dirtyFlags & 0x89L) != 0) {
                    if (overview != null) {
                        // read overview.hasCampaignFeature
                        OverviewHasCampaignFeatureGet = overview.hasCampaignFeature();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (overview != null) {
                        // read overview.shouldShowBecomeMemberButton
                        overviewShouldShowBecomeMemberButtonGet = overview.shouldShowBecomeMemberButton();
                    }
                    if((dirtyFlags & 0x85L) != 0) {
                        if(overviewShouldShowBecomeMemberButtonGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read overview.shouldShowBecomeMemberButton ? 150 : 0
                    overviewOverviewBecomeMemberButtonJavaLangObjectNullOverviewShouldShowBecomeMemberButtonGet = ((overviewShouldShowBecomeMemberButtonGet) ? (150) : (0));
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (overview != null) {
                        // read overview.isBottomSheetHideable
                        overviewIsBottomSheetHideableGet = overview.isBottomSheetHideable();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (overview != null) {
                        // read overview.campaignClickListener
                        overviewCampaignClickListenerGet = overview.getCampaignClickListener();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (overview != null) {
                        // read overview.becomeMemberButtonText
                        overviewBecomeMemberButtonTextGet = overview.getBecomeMemberButtonText();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {
                    if (overview != null) {
                        // read overview.getStateChangeListener()
                        overviewStateChangeListenerGet = overview.getStateChangeListener();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (overview != null) {
                        // read overview.bottomSheetBehaviorState
                        OverviewGetBottomSheetBehaviorStateGet = overview.getBottomSheetBehaviorState();
                    }
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

                // The content fragment's visibility follows hasCampaignFeature; the next three
                // masks drive its bottom sheet's draggability, state and state listener.
                ViewUtils.setVisible(this.contentFragment, OverviewHasCampaignFeatureGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

                ViewUtils.setBottomSheetDraggable(this.contentFragment, overviewIsBottomSheetHideableGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                ViewUtils.setBottomSheetState(this.contentFragment, OverviewGetBottomSheetBehaviorStateGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

                ViewUtils.addBottomSheetStateListener(this.contentFragment, overviewStateChangeListenerGet);
        }
        // Runs only on full invalidation: it sets the peek height from keyline_64 in pixels and
        // attaches the button's click listener, neither of which depends on the model.
        if ((dirtyFlags & 0x80L) != 0) {

                ViewUtils.setBottomSheetPeekHeight(this.contentFragment, this.contentFragment.getResources().getDimension(R.dimen.keyline_64));
                this.mButton.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

                ViewUtils.setVisible(this.mContainer, overviewShouldShowBecomeMemberButtonGet);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.pager, overviewOverviewBecomeMemberButtonJavaLangObjectNullOverviewShouldShowBecomeMemberButtonGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mButton, overviewBecomeMemberButtonTextGet);
        }
        if ((dirtyFlags & 0x83L) != 0) {

                // The campaign click listener, possibly null, is handed to the filter tabs as
                // their close action.
                this.filterTabs.setOnClose(overviewCampaignClickListenerGet);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
                // Reads mViewModel when clicked, so a model set after binding is used; with no
                // model the click does nothing.
                OffersOverviewViewModel overview = mViewModel;
        boolean OverviewJavaLangObjectNull = false;
        OverviewJavaLangObjectNull = (overview != null);
        if (OverviewJavaLangObjectNull) {

            overview.onBecomeMemberClicked();
        }
    }
}
