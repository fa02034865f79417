/*
 * Binds the magazine screen to a MagazineViewModel with three observed properties: state, title
 * and progress each set their own dirty bit, and invalidateAll sets 0x8. executeBindings reads
 * only the values whose mask matches the pending bits. It then sets the visibility of the loading
 * view, bubble load view and title text, and the toolbar's close action. Nothing here is
 * clickable, so no listeners are built.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.R;

public class MagazineBindingImpl extends MagazineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fragment_container has no expression, so it only gets slot 5 out of the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.fragment_container, 5);
    }
    private final TextView titleText;
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView bubbleLoad;
    private final FrameLayout fragmentContainer;
    /**
     * Bits: 0x1 new view model or state change, 0x2 title, 0x4 progress, 0x8 initial pass set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MagazineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MagazineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[2]
            );
        this.loadingView.setTag(null);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[0];
        this.fragmentContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.bubbleLoad = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[4];
        this.bubbleLoad.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // No listeners need building first; this sets 0x8 and requests the pass that fills every
        // view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each observed property sets its own bit, so the next pass refreshes only what depends on it.
     * True makes the base class schedule a rebind, and unknown ids return false.
     */
    private boolean onViewModelChange(dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.stateId: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.titleId: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.progressId: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel ViewModel) {
        // Moves the change observer to the new view model as local field 0, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.bindingId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a change during the pass sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel viewModel = mViewModel;

        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelGetBackAction = null;
        boolean viewModelGetShowEmptyState = false;
        boolean viewModelIsInProgress = false;

        // 0xf is the union of all four bits, so the reads are skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is the state bit plus the initial bit, so the back action is re-read on a new
            // view model or state change but not on title or progress changes.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBackAction()
                    viewModelGetBackAction = viewModel.getBackAction();
                }
            }
            // 0xd is state, progress and the initial bit. Example: a progress change alone (0x4)
            // re-reads getShowEmptyState and resets the title text's visibility.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowEmptyState()
                    viewModelGetShowEmptyState = viewModel.getShowEmptyState();
                }
            }
            // 0xb is state, title and the initial bit, so a title change alone (0x2) re-reads
            // isInProgress and updates both loading views.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInProgress()
                    viewModelIsInProgress = viewModel.isInProgress();
                }
            }
        }
        // Each view is set under the same mask as its read, so only values read in this pass are
        // applied; with no view model, they stay false and null.
        if ((dirtyFlags & 0xbL) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadingView, viewModelIsInProgress);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bubbleLoad, viewModelIsInProgress);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.titleText, viewModelGetShowEmptyState);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.toolbar.setOnCloseAction(viewModelGetBackAction);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough for the first pass, because every mask in executeBindings includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.bindingId == variableId) {
            // Only bindingId is accepted; other ids return false.
            setViewModel((dk.meldenia.coopplus.moremenu.magazine.MagazineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
