/*
 * Keeps the external method selector views in step with a PaymentExternalMethodSelectorViewModel.
 * Setting the view model or receiving a property change sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock, pushes the
 * payment methods into the RecyclerView and, on the first pass only, wires the backdrop click,
 * which ends in the current view model's onBackClicked.
 */
package dk.meldenia.coopplus.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.payment.BR;
import dk.meldenia.coopplus.payment.R;
import dk.meldenia.coopplus.payment.clicks.ButtonClickListener;
import dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel;

public class PaymentExternalMethodSelectorBindingImpl extends PaymentExternalMethodSelectorBinding implements ButtonClickListener.ButtonClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to binding array slots for views reached by id rather than by binding tag:
   * slide container at index 2, title at 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.slide_container, 2);
    sViewsWithIds.put(R.id.title, 3);
  }

  private final View.OnClickListener mCallback1;

  /**
   * Bit 0x1 marks a new view model or an all-properties change, 0x2 a payment list change, 0x4 a
   * full invalidation.
   */
  private long mDirtyFlags;

  public PaymentExternalMethodSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PaymentExternalMethodSelectorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves the single observed slot that setViewModel registers the
    // view model in.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mDirtyFlags = -1;
    this.backdrop.setTag(null);
    this.itemsView.setTag(null);
    setRootTag(root);
        mCallback1 = new ButtonClickListener(this, 1);
    // Sets the flags to 0x4 so that the first executeBindings attaches the backdrop listener and
    // loads the list.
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
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((PaymentExternalMethodSelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(PaymentExternalMethodSelectorViewModel ViewModel) {
    // Registers this binding on observed slot 0, so the view model's property changes come back
    // through onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PaymentExternalMethodSelectorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(PaymentExternalMethodSelectorViewModel ViewModel, int fieldId) {
    // BR._all means any property may have changed, while BR.paymentMethods means only the list did.
    // Returning true schedules a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.paymentMethods) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen in one locked step, so a change that arrives while the views are
    // being written sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel.MethodItem> _internalCallbackList = null;
    dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel viewModel = mViewModel;

        // Mask 0x7 means any pending bit reloads the list; for example, after a paymentMethods
        // change the flags are 0x2, so the list is read and rebound but the backdrop listener is
        // left alone. A null view model leaves the list null.
        if((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getPaymentMethods()
                _internalCallbackList = viewModel.getPaymentMethods();
            }
        }
    // Only a full invalidation sets 0x4, so the listener is attached after construction or
    // invalidateAll, not on each view model change.
    if ((dirtyFlags & 0x4L) != 0) {

        this.backdrop.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        RecyclerViewUtils.setItems(this.itemsView, _internalCallbackList);
    }
  }
  // callback impls
  @Override
  public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    dk.meldenia.coopplus.payment.options.PaymentExternalMethodSelectorViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // The view model is read at click time, so a click before any view model is set, or after it
    // is set to null, does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.onBackClicked();
    }
  }

}
