/*
 * Binds the share-code choice screen to its view model. setViewModel or invalidateAll sets bits in
 * a dirty mask and requests a rebind, and executeBindings later applies only the parts whose bits
 * were set. Property changes on the view model reach onFieldChange through registration slot 0 and
 * add more bits. The two buttons share one ClickListener type. Each listener carries a source id,
 * and handleClick maps that id to a merge call on the view model.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.R;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;
import dk.meldenia.coopplus.shoppinglist.sharing.ShoppingListShareCodeChooseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SharingScreenBinding extends AbstractShoppingListBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array; slot 5 goes to the base constructor as bodyContainer and slot 6 as label.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.body_container, 5);
        sViewsWithIds.put(R.id.label, 6);
    }

    /**
     * Bit 0x1 means the view model was replaced, 0x2 that onBackClick changed, 0x4 that inProgress
     * changed, and 0x8 a full invalidation. Starting at -1 sets every bit, so hasPendingBindings
     * reports true before the first bind.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final Button mboundView2;
    private final Button mboundView3;
    private final BubbleLoadView mboundView4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public SharingScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, cover the root, toolbar, two buttons, loader and the two id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, by updateRegistration in setViewModel, so any other
        // id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ShoppingListShareCodeChooseViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ShoppingListShareCodeChooseViewModel ViewModel, int fieldId) {

        // Returning true tells the framework to schedule a rebind; unknown property ids return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.onBackClick) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(
            ShoppingListShareCodeChooseViewModel ViewModel) {
        // Registering first moves the change observation from the old view model to the new one
        // before the field is swapped.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelIsInProgress = false;
        Function0<Unit> javaLangObjectViewModelOnBackClick = null;
        ShoppingListShareCodeChooseViewModel viewModel = this.viewModel;

        // 0xf is all four dirty bits, so the reads are skipped when nothing is dirty.
        long dirtyFlagsAndBindings_0 = dirtyFlags & 0xfL;
        if (dirtyFlagsAndBindings_0 != 0) {


            // 0xb is 0x1, 0x2 and 0x8, so onBackClick is read again on a new view model, a change
            // to the property, or a full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.onBackClick
                    javaLangObjectViewModelOnBackClick = viewModel.getOnBackClick();
                }
            }
            // 0xd is 0x1, 0x4 and 0x8. For example, a lone inProgress change (0x4) gives 0x4 & 0xd
            // = 0x4, so only the loader is updated.
            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.isInProgress
                    viewModelIsInProgress = viewModel.isInProgress();
                }
            }
        }
        // The callbacks are fixed objects made in the constructor, so they are attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(this.mCallback2);
            this.mboundView3.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model the flag stays false, which hides the loader.
            ViewUtils.setVisible(this.mboundView4, viewModelIsInProgress);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null view model passes a null close action to the toolbar.
            this.toolbar.setOnCloseAction(javaLangObjectViewModelOnBackClick);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 1 comes from mCallback2 on the first button and id 2 from mCallback3 on the
            // second; clicks made while no view model is set do nothing.
            case 1: {
                ShoppingListShareCodeChooseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.mergeWithItems();
                }
                break;
            }
            case 2: {
                ShoppingListShareCodeChooseViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.mergeWithoutItems();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, but it is part of both masks 0xb and 0xd, so every binding is
            // reapplied.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object Object) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // the variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((ShoppingListShareCodeChooseViewModel) Object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private SharingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the view model. Slot 1 is the toolbar that the base class keeps.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (ToolbarView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the binding tags marks these views as handled, so the framework does not try to
        // bind them again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BubbleLoadView) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        this.mCallback2 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 2);
        // Schedules the first full bind, which attaches the click listeners.
        invalidateAll();
    }

}
