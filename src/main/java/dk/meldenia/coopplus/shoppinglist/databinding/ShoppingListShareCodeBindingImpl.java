/*
 * Concrete binding for the share-code screen. setViewModel registers the SharingIntroViewModel as
 * observed field 0 and marks it dirty. Change notifications from the view model pass through
 * onFieldChange and onChangeViewModel to set further dirty bits. executeBindings then pushes the
 * close action to the toolbar, and on full invalidation it wires the two buttons to ClickListener
 * instances. Those listeners call back into handleClick with an id that selects which view-model
 * method runs.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.R;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;
import dk.meldenia.coopplus.shoppinglist.sharing.SharingIntroViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShoppingListShareCodeBindingImpl extends ShoppingListShareCodeBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.intro_label, 4);
    sViewsWithIds.put(R.id.share_code_label, 5);
    sViewsWithIds.put(R.id.container_divider, 6);
    sViewsWithIds.put(R.id.enter_code_label, 7);
  }
  @NonNull
  private final ConstraintLayout root;
  @Nullable
  private final View.OnClickListener enteringCodeClickListener;
  @Nullable
  private final View.OnClickListener sharingCodeClickListener;

  /**
   * Bit 0x1 marks a view model that was replaced or changed as a whole, 0x2 a closeAction change,
   * and 0x4 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ShoppingListShareCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ShoppingListShareCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[6]
        , (Button) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (Button) bindings[2]
        , (TextView) bindings[5]
        , (ToolbarView) bindings[1]
        );
    // Clearing the tags removes the binding markers from the views once they have been resolved.
    this.primaryButton.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.secondaryButton.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // These ids come back as __sourceId in handleClick: 2 belongs to the entering button's
    // listener and 1 to the sharing button's.
    this.enteringCodeClickListener = new ClickListener(this, 2);
    this.sharingCodeClickListener = new ClickListener(this, 1);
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((SharingIntroViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SharingIntroViewModel viewModel, int fieldId) {
    // Returning true tells the base class the change matters, so it schedules a rebind. Other
    // property ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.closeAction) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SharingIntroViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SharingIntroViewModel viewModel) {
    // Re-registers observed field 0, so notifications come from the new view model rather than the
    // previous one.
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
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
    SharingIntroViewModel viewModel = mViewModel;
    Function0<Unit> viewModelCloseAction = null;

    // 0x7 covers all three bits, so any pending change re-reads getCloseAction. A null view model
    // leaves the action null.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          viewModelCloseAction = viewModel.getCloseAction();
        }
    }
    // Listeners are attached only on full invalidation, because they read mViewModel at click time
    // and need no rebinding when it changes.
    if ((dirtyFlags & 0x4L) != 0) {
        this.primaryButton.setOnClickListener(enteringCodeClickListener);
        this.secondaryButton.setOnClickListener(sharingCodeClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.toolbar.setOnCloseAction(viewModelCloseAction);
    }
  }

  @Override
  public final void handleClick(int __sourceId, View view) {
    // For example, tapping primaryButton fires the listener built with id 2, so onEnterCodeClick
    // runs, while tapping secondaryButton runs onShareCodeClick. With no view model set, a click
    // does nothing.
    switch(__sourceId) {
      case 1: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        SharingIntroViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onShareCodeClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        SharingIntroViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onEnterCodeClick();
        }
        break;
      }
    }
  }
}
