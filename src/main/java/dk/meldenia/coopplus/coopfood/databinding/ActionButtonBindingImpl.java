/*
 * Binds an order-tracking status row from an OrderTrackingStatusViewModel: the order id and its
 * visibility on a button, two status texts with their own visibility, and the visibility of the
 * root layout. Setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock and writes only the
 * views the bits cover. A ClickListener built with this binding as its handler is set on the
 * button, and onItemClick forwards to the view model's onTrackingClicked.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonBindingImpl extends OfferPriceBinding implements dk.meldenia.coopplus.coopfood.clicks.ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public ActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the inflated tree: slot 0 is the root
        // ConstraintLayout, slots 1 and 2 are the two TextViews, and slot 3 is the button handed
        // to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            );
        // Each view is held in a field from here on, so the binding tags used to find it are
        // cleared.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        // Replaces the all-ones initial flag value with the full-refresh bit 0x2, so the first
        // pass attaches the listener and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full refresh, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only FoodCodes.viewModel is accepted. Any other id returns false without touching state,
        // and an object of another type throws ClassCastException at the cast.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.coopfood.main.FoodMainViewModel.OrderTrackingStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable dk.meldenia.coopplus.coopfood.main.FoodMainViewModel.OrderTrackingStatusViewModel ViewModel) {
        // The view model is stored before the dirty bit is raised, so the rebind it triggers reads
        // the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the viewModel property changed, and requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside the lock means a setter that runs during this
            // pass raises its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderId = null;
        boolean viewModelTrackable = false;
        java.lang.String viewModelStatusSubtext = null;
        boolean viewModelSubtext = false;
        boolean viewModelTrackingStatus = false;
        dk.meldenia.coopplus.coopfood.main.FoodMainViewModel.OrderTrackingStatusViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusText = null;
        boolean viewModelHasStatusText = false;

        // Mask 0x3 is hit by a new view model (0x1) or a full refresh (0x2). With a null view
        // model every local keeps its default, so each view gets null text and false visibility.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.getHasStatusText
                    viewModelHasStatusText = viewModel.getHasStatusText();
                    // read ViewModel.getHasTrackingStatus
                    viewModelTrackingStatus = viewModel.getHasTrackingStatus();
                    // read ViewModel.getHasSubtext
                    viewModelSubtext = viewModel.getHasSubtext();
                    // read ViewModel.orderId
                    viewModelOrderId = viewModel.getOrderId();
                    // read ViewModel.trackable
                    viewModelTrackable = viewModel.isTrackable();
                    // read ViewModel.statusSubtext
                    viewModelStatusSubtext = viewModel.getStatusSubtext();
                    // read ViewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
        }
        // The callback object never changes, so it is only attached on a full refresh. For
        // example, setViewModel alone gives flags 0x1: 0x1 & 0x2 is 0, so the listener is left as
        // it is, while 0x1 & 0x3 rebinds the texts.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button shows the order id, and its visibility comes from isTrackable. This is
            // independent of the root's visibility, which comes from getHasTrackingStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelOrderId);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.actionButton, viewModelTrackable);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mboundView0, viewModelTrackingStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelStatusSubtext);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mboundView1, viewModelSubtext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.mboundView2, viewModelHasStatusText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // ViewModel.onTrackingClicked()
        dk.meldenia.coopplus.coopfood.main.FoodMainViewModel.OrderTrackingStatusViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so a click after the view model is set to null does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTrackingClicked();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
