/*
 * Binds a BaseDashboardFragment to the dashboard screen: its background image URI goes to the top
 * image and its tab items go to the tab bar. mDirtyFlags tracks changes: bit 0x1 is a new or fully
 * changed view model, 0x2 the background URI, 0x4 the tab items and 0x8 a full invalidation.
 * setViewModel and onFieldChange set bits and request a rebind. executeBindings then takes and
 * clears the flags under the lock and pushes only the values whose bits are set.
 */
package dk.meldenia.coopplus.dashboard.base.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import dk.meldenia.coopplus.core.ui.TopCropImageView;
import dk.meldenia.coopplus.core.ui.hintview.HintViewOverlay;
import dk.meldenia.coopplus.dashboard.base.BaseDashboardFragment;
import dk.meldenia.coopplus.dashboard.base.DashboardDefaults;
import dk.meldenia.coopplus.dashboard.base.R;
import dk.meldenia.coopplus.dashboard.base.tabbar.TabbarView;

public class DashboardScreenBindingImpl extends DashboardScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids have no binding expressions, and each number is the slot that mapBindings
        // fills for that view.
        sViewsWithIds.put(R.id.nav_graph_container, 3);
        sViewsWithIds.put(R.id.hint_view_overlay, 4);
    }

    private final FrameLayout navGraphContainer;

    private final TopCropImageView topCropImage;

    /**
     * Starts with every bit set so nothing counts as clean before the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public DashboardScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of view slots, indices 0 to 4, that mapBindings fills from the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DashboardScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only the view model is observed, as local field 0.
        super(bindingComponent, root, 1
            , (HintViewOverlay) bindings[4]
            , (FragmentContainerView) bindings[3]
            , (TabbarView) bindings[2]
            );
        this.navGraphContainer = (FrameLayout) bindings[0];
        this.navGraphContainer.setTag(null);
        this.topCropImage = (TopCropImageView) bindings[1];
        this.topCropImage.setTag(null);
        this.tabbarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both masks 0xb and 0xd, so a full invalidation rebinds both the
            // image and the tab bar.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the registration made in setViewModel, so only view model
                // notifications arrive here.
                return onViewModelFieldChanged((BaseDashboardFragment) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(BaseDashboardFragment ViewModel, int fieldId) {
        // _all means every property may have changed, so it sets the same bit as a new view model
        // and both views rebind.
        if (fieldId == DashboardDefaults._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == DashboardDefaults.backgroundImageUri) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == DashboardDefaults.tabItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (DashboardDefaults.viewModel == variableId) {
            setViewModel((BaseDashboardFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BaseDashboardFragment ViewModel) {
        // Registers the fragment as observed field 0, replacing any earlier registration, so its
        // property notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DashboardDefaults.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<dk.meldenia.coopplus.dashboard.base.tabbar.TabItem> viewModelTabItems = null;
        android.net.Uri viewModelBackgroundImageUri = null;
        dk.meldenia.coopplus.dashboard.base.BaseDashboardFragment viewModel = this.viewModel;

        // 0xf covers all four bits, so with no bits set nothing is read or pushed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so a backgroundImageUri change alone (0x2) does not re-read the
            // tab items.
            if (((dirtyFlags & 0xdL) != 0)) {
                // With a null view model the value stays null, and null is still pushed to the
                // view below.
                if (viewModel != null) {
                    // read viewModel.tabItems
                    viewModelTabItems = viewModel.getTabItems();
                }
            }

            // 0xb is 0x1|0x2|0x8. For example, a tabItems change alone (0x4) leaves the background
            // image untouched.
            if (((dirtyFlags & 0xbL) != 0)) {
                if (viewModel != null) {
                    // read viewModel.backgroundImageUri
                    viewModelBackgroundImageUri = viewModel.getBackgroundImageUri();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Runs only when a bit in 0xb is set, so the image reloads only for a URI change, a
            // new view model or a full invalidation.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadScaled(this.topCropImage, viewModelBackgroundImageUri, 0.0f);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only when a bit in 0xd is set, so the tab bar is rebuilt only for a tab item
            // change, a new view model or a full invalidation.
            this.tabbarView.setUpTabbar(viewModelTabItems);
        }
    }

}
