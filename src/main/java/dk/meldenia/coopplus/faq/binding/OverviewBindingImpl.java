/*
 * Binds a FaqOverviewViewModel to a layout with a container, a list, a loading indicator and a
 * toolbar. The model is observed in slot 0. Adapter changes set 0x1, progress changes set 0x2, and
 * invalidateAll sets 0x4. executeBindings takes these bits and updates the list adapter and the
 * loading view. The toolbar is located by id and only its reference is kept; no value is bound to
 * it.
 */
package dk.meldenia.coopplus.faq.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.BR;
import dk.meldenia.coopplus.faq.R;
import dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel;

public class OverviewBindingImpl extends OverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar is located by R.id.toolbar into slot 3. Unlike the other views, its tag is
        // not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadView;

    // dirty flag
    private long mDirtyFlags = -1L;

    public OverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: 0 is the container, 1 the list, 2 the loading view and 3 the
        // toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[3]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.loadView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[2];
        this.loadView.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            // Leaves only 0x4, which both the 0x7 and 0x5 masks contain, so the next pass sets the
            // adapter and the loader.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
        int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only adapter and inProgress notices set bits and return true. Any other property returns
     * false.
     */
    private boolean onViewModelChanged(dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel ViewModel, int fieldId) {
        if (fieldId == BR.adapter) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((FaqOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(FaqOverviewViewModel ViewModel) {
        // Slot 0 registration routes the model's change notices into onViewModelChanged. The 0x1
        // bit then refreshes both the adapter and the loading view.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel.adapter
        dk.meldenia.coopplus.faq.list.FaqItemAdapter viewModelAdapter = null;
        // field viewModel.inProgress
        boolean viewModelInProgress = false;
        // viewModel
        dk.meldenia.coopplus.faq.overview.FaqOverviewViewModel viewModel = this.viewModel;

        // Any bit re-reads inProgress, but the adapter is re-read only on 0x1 or 0x4. Example: a
        // progress change gives 0x2, and 0x2 & 0x5 is 0. So the list keeps its adapter while
        // isInProgress is read and passed to setVisible.
        if ((dirtyFlags & 0x7L) != 0) {

                if (((dirtyFlags & 0x5L) != 0) && viewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                }
                // A null model leaves the value false, so setVisible receives false.
                if (viewModel != null) {
                    // read viewModel.inProgress
                    viewModelInProgress = viewModel.isInProgress();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, viewModelInProgress);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.recyclerView.setAdapter(viewModelAdapter);
        }
    }
}
