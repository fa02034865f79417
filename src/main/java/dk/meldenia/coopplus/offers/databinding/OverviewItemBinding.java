/*
 * Binds an observable PrintedOffersViewModel to a frame that holds a loading indicator, a text
 * view and a list. inProgress drives the indicator, title sets the text, and emptyState shows or
 * hides that same text. The view model is registered in local field slot 0, so its property
 * notifications arrive at onFieldChange, which turns each known property into its own dirty bit.
 * executeBindings then reads only the properties whose bits, or the set and invalidate bits, are
 * on, and updates just those views.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.printed.PrintedOffersViewModel;

public class OverviewItemBinding extends OverviewFeedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list has an id but no binding tag, so it takes slot 3 of the bindings array.
        sViewsWithIds.put(R.id.printed_offers_list, 3);
    }

    // variables
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;
    private final BubbleLoadView mboundView1;
    private final TextView mboundView2;

    public OverviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OverviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which reserves the observable slot that setViewModel
        // registers in.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (BubbleLoadView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only 0x10. Every update mask includes that bit, so all three views refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PrintedOffersViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PrintedOffersViewModel ViewModel, int fieldId) {
        // BR._all, sent when the whole object changes, maps to 0x1 like a new view model, so every
        // property is read again. Returning true requests a rebind, while an unknown property
        // returns false and leaves the views alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.emptyState) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(PrintedOffersViewModel ViewModel) {
        // Moves the observer registration from any previous view model to this one before storing
        // it, so notifications from the old object no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelTitle = null;
        // With a null view model the defaults apply: no title, with the indicator and the text
        // both hidden.
        PrintedOffersViewModel ViewModel = this.viewModel;
        boolean ViewModelInProgress = false;
        boolean ViewModelEmptyState = false;

        // 0x1f is the union of all bits. Each mask adds one property bit to 0x1 and 0x10: 0x15 for
        // title, 0x13 for inProgress and 0x19 for emptyState. For example, a title notification
        // sets 0x4. Because 0x4 & 0x15 is nonzero, the title is read and set. Because 0x4 & 0x13
        // and 0x4 & 0x19 are zero, the indicator and the text's visibility stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0 && ViewModel != null) {
                // read ViewModel.title
                ViewModelTitle = ViewModel.getTitle();
            }
            if ((dirtyFlags & 0x13L) != 0 && ViewModel != null) {
                // read ViewModel.inProgress
                ViewModelInProgress = ViewModel.isInProgress();
            }
            if ((dirtyFlags & 0x19L) != 0 && ViewModel != null) {
                // read ViewModel.emptyState
                ViewModelEmptyState = ViewModel.isEmptyState();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            ViewUtils.setVisible(this.mboundView1, ViewModelInProgress);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // mboundView2 gets its text and its visibility under separate masks, so a title change
            // never alters whether the text is shown.
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewUtils.setVisible(this.mboundView2, ViewModelEmptyState);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PrintedOffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
