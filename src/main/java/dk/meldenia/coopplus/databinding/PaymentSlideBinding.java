/*
 * Binding for a slide layout with a container, a title and a recycler list, tied to a
 * CardSelectorViewModel variable. It keeps dirty-flag state like the other bindings: invalidateAll
 * sets 0x2, a full change of the slot-0 model sets 0x1 and hasPendingBindings reports any set bit.
 * executeBindings clears the bits without setting values on any view, so the views are only placed
 * in the base class fields.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import dk.meldenia.coopplus.BR;

public class PaymentSlideBinding extends RecyclerListBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds;

  // each bit marks a part of the layout that has to be bound again
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These three ids get slots 1 to 3; slot 0 is the root FrameLayout, giving the 4 slots passed
    // to mapBindings.
    sViewsWithIds.put(dk.meldenia.coopplus.R.id.slide_container, 1);
    sViewsWithIds.put(dk.meldenia.coopplus.R.id.title, 2);
    sViewsWithIds.put(dk.meldenia.coopplus.R.id.recycler_view, 3);
  }

  public PaymentSlideBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PaymentSlideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are handed to the base constructor in the order container, recycler, slide
    // container, title, so this order decides which view each base field gets.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    // invalidate rebind all
    invalidateAll();
  }

  private boolean onChangeModel(dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is dispatched; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for BR.viewModel and false for any other id, which tells the caller whether
    // this layout takes the variable.
    boolean variableSet = true;
    // BR.viewModel is the id of the bound model variable
    if (BR.viewModel == variableId) {
      setModel((dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable dk.meldenia.coopplus.paymentflow.methods.cards.CardSelectorViewModel Model) {
  }
}
