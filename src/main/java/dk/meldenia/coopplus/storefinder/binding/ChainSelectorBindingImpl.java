/*
 * Keeps the chain selector layout in step with a ChainSelectorViewModel. setViewModel and the view
 * model's own property changes set bits in mDirtyFlags, and executeBindings later calls only the
 * getters those bits ask for and pushes the values into the toolbar title, description text and
 * chain list. Bit 0x1 marks the view model itself, 0x2 title, 0x4 description, 0x8 items and 0x10
 * a full invalidation, which is the only case that wires the click listeners. Clicks on the add
 * button and the toolbar close come back through handleClick, which forwards them to the view
 * model only while one is bound.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.storefinder.BR;
import dk.meldenia.coopplus.storefinder.R;
import dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel;

public class ChainSelectorBindingImpl extends ChainSelectorBinding implements dk.meldenia.coopplus.storefinder.click.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Puts the chains container in slot 5 of the bindings array so mapBindings finds it by id.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.chains_container, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Both listeners are built once in the constructor and attached on the first binding pass.
   */
  private final View.OnClickListener addButtonListener;
  private final View.OnClickListener closeListener;

  public ChainSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root layout, 1 toolbar, 2 description, 3 chain list, 4 add button, 5 chains
    // container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ChainSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 gives the single observed slot that setViewModel uses for the view
    // model.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.addButton.setTag(null);
    this.chains.setTag(null);
    this.descriptionView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    addButtonListener = new dk.meldenia.coopplus.storefinder.click.ClickListener(this, 2);
    closeListener = new dk.meldenia.coopplus.storefinder.click.ClickListener(this, 1);
    // Replaces the all-ones start value with 0x10, which matches every mask in executeBindings, so
    // the first pass reads all three values and attaches the listeners.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the same lock the setters use, so a bit set while this pass
    // runs stays in mDirtyFlags for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mViewModelTitle = null;
    java.util.List<io.brivafen.mvvm.recycler.DiffableItem> mViewModelItems = null;
    java.lang.String mViewModelDescription = null;
    dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel viewModel = mViewModel;

    // 0x1f is any bit; each mask below pairs one property's bit with 0x1 and 0x10. Example: a
    // title change sets 0x2, so only 0x13 matches and getTitle is the only getter called. With no
    // view model the values stay null and the views below are given null.
    if ((dirtyFlags & 0x1fL) != 0) {
      if (((dirtyFlags & 0x13L) != 0) && (viewModel != null)) {
        mViewModelTitle = viewModel.getTitle();
      }
      if (((dirtyFlags & 0x15L) != 0) && (viewModel != null)) {
        mViewModelDescription = viewModel.getDescription();
      }
      if (((dirtyFlags & 0x19L) != 0) && (viewModel != null)) {
        mViewModelItems = viewModel.getItems();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {
      this.addButton.setOnClickListener(addButtonListener);
      this.toolbar.setOnClose(closeListener);
    }
    // The updates use the same masks as the reads, so a view is touched only when its value was
    // just reread.
    if ((dirtyFlags & 0x19L) != 0) {
      dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.chains, mViewModelItems);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, mViewModelDescription);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      this.toolbar.setToolbarTitle(mViewModelTitle);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // Case 1 comes from the toolbar close listener and case 2 from the add button; either does
    // nothing while mViewModel is null.
    switch(sourceId) {
      case 1: {
        dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onClose();
        }
        break;
      }
      case 2: {
        dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.confirmSelection();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
  /**
   * Any set bit counts as pending.
   */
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
      // Overwrites rather than ORs, since 0x10 alone already makes every mask match.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the view model registered in setViewModel, the only observed slot.
        return onViewModelChanged((dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(dk.meldenia.coopplus.storefinder.chainselector.ChainSelectorViewModel ViewModel, int fieldId) {
    // BR._all sets 0x1, which reruns every getter; each known property sets its own bit, and an
    // unknown id returns false so no rebind is asked for.
    if (fieldId == dk.meldenia.coopplus.storefinder.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.title) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.description) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.items) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable is known here; any other id returns false so the caller can tell
    // it was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((ChainSelectorViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ChainSelectorViewModel ViewModel) {
    // Moves observation from the previous view model to this one so its property changes arrive in
    // onFieldChange as slot 0; null just drops the old registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 alone makes the next pass reread title, description and items.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(dk.meldenia.coopplus.storefinder.BR.viewModel);
    // Schedules executeBindings rather than running it at once, so several changes in a row are
    // applied together.
    super.requestRebind();
  }
}
