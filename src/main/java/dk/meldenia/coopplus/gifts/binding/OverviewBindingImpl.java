/*
 * Keeps the overview toolbar's close action in step with the overview view model. setViewModel
 * observes the model in slot 0 and sets bit 0x1. A notification sets 0x1 for a whole-object change
 * or 0x2 for the close-listener property, and invalidateAll sets 0x4. executeBindings takes and
 * clears those bits, and if any of them is set it reads getCreateCloseAction from the model and
 * hands the result to the toolbar, passing null when no model is bound.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.overview.GiftsOverviewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OverviewBindingImpl extends OverviewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;


    static {
        viewsWithIds = new SparseIntArray();
        // Only the view pager is found by id, at index 2. Indices 0 and 1, the root coordinator
        // layout and the toolbar, carry binding tags that the constructor clears.
        viewsWithIds.put(R.id.view_pager, 2);
    }

    // variables
    private long dirtyFlags = -1;

    public OverviewBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @SuppressWarnings("UnusedParameters")
    private OverviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Reserves one observable slot, which holds the view model.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (ToolbarTabView) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.coordinatorLayout.setTag(null);
        this.toolbarTabView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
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
            // A lone 0x4 is enough, because executeBindings treats every bit inside 0x7 the same
            // way.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (GiftBindingVariables.viewModel == variableId) {
            setViewModel((GiftsOverviewViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GiftsOverviewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GiftsOverviewViewModel viewModel, int fieldId) {
        if (fieldId == GiftBindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.onCloseListener) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable GiftsOverviewViewModel viewModel) {
        // Moves slot 0 to the new model, so the previous one no longer marks this binding dirty.
        updateRegistration(0, viewModel);
        this.overviewViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GiftsOverviewViewModel viewModel = this.overviewViewModel;
        // viewModel.getOnCloseListener()
        Function0<Unit> viewModelOnCloseListener = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // All three bits lead to the same read, so a property change, a new model and a full
        // rebind each refresh the close action.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModelJavaLangObjectNull) {
                // read viewModel.getOnCloseListener()
                viewModelOnCloseListener = viewModel.getCreateCloseAction();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model this passes null, so unbinding the model also removes the toolbar's
            // close action.
            this.toolbarTabView.setOnCloseAction(viewModelOnCloseListener);
        }
    }
}
