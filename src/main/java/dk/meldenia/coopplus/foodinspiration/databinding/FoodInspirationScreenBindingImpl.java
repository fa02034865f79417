/*
 * Keeps the food inspiration list and its loading spinner in step with a FoodInspirationViewModel.
 * setViewModel stores the model and observes it in slot 0. Its property changes arrive through
 * onFieldChange and onChangeViewModel, which set dirty bits that tell the base to rebind.
 * executeBindings then reads only the properties those bits call for, installs an adapter on a
 * full rebind, and passes the items and the spinner flag to helper methods.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.foodinspiration.BR;
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationAdapter;
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationViewModel;

import java.util.List;

/**
 * Binds the FoodInspirationViewModel's items to the list and its loading flag to the spinner.
 * Dirty bits: 0x1 new model, 0x2 items, 0x4 showLoadingSpinner, 0x8 everything.
 */
public class FoodInspirationScreenBindingImpl extends FoodInspirationScreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Held only in this class, not in the base class, so code outside this binding cannot reach the
   * spinner through it.
   */
  private final ProgressBar loadingSpinner;
  /**
   * Every bit is set at first, but the constructor's invalidateAll replaces this with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FoodInspirationScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six views are mapped: indexes 0 to 4 go to the base class fields in the order passed to
    // super, and index 5 is the spinner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FoodInspirationScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observable slot 0 holds the view model, so its property changes reach onFieldChange.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (TextInputEditText) bindings[2]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[4]
    );
    this.container.setTag(null);
    this.searchBarContainer.setTag(null);
    this.searchText.setTag(null);
    this.searchButton.setTag(null);
    this.recyclerView.setTag(null);
    this.loadingSpinner = (ProgressBar) bindings[5];
    this.loadingSpinner.setTag(null);
    setRootTag(root);
    // The first pass runs with 0x8, which is the only case that creates the list adapter.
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
      // Replaces the flags rather than OR-ing them, because 0x8 alone already selects every step
      // in executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot, so any other id returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((FoodInspirationViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((FoodInspirationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(FoodInspirationViewModel ViewModel) {
    // Moves observation in slot 0 to the new model, so changes from a previous model stop reaching
    // this binding. A null model simply stops observation.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  private boolean onChangeViewModel(FoodInspirationViewModel ViewModel, int fieldId) {
    // Returning true makes the base schedule a rebind. BR._all means any property may have
    // changed, so it sets 0x1, which refreshes both the items and the spinner.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BR.items) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    } else if (fieldId == BR.showLoadingSpinner) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Any other property of the model, such as onBackClicked, is ignored and does not trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the flags in one locked step lets a change that arrives mid-pass set
      // new bits for the next pass.
      mDirtyFlags = 0;
    }
    List viewModelItems = null;
    boolean viewModelShowLoadingSpinner = false;
    FoodInspirationViewModel viewModel = mViewModel;

    // 0xb is 0x8, 0x2 and 0x1 together. For example, a showLoadingSpinner change sets 0x4: 0x4 &
    // 0xb is 0, so the items are not re-read, while 0x4 & 0xd is not 0, so the spinner below is
    // updated.
    if (((dirtyFlags & 0xbL) != 0) && (viewModel != null)) {
      viewModelItems = viewModel.getItems();
    }
    if (((dirtyFlags & 0xdL) != 0) && (viewModel != null)) {
      viewModelShowLoadingSpinner = viewModel.getShowLoadingSpinner();
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // A new model or a new item list reuses this adapter. Only invalidateAll replaces it.
      this.recyclerView.setAdapter(FoodInspirationAdapter.create());
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // Comes after the adapter step, so on the first pass the items reach a list that already has
      // its adapter. Without a view model, null is passed.
      RecyclerViewUtils.setItems(this.recyclerView, viewModelItems);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // Without a view model the flag keeps its default of false.
      ViewUtils.setVisible(this.loadingSpinner, viewModelShowLoadingSpinner);
    }
  }
}
