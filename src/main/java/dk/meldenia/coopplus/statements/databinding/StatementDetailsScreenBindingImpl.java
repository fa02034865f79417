/*
 * Binds the statement details screen to a StatementDetailsViewModel: the toolbar title, the list
 * items, a loading view shown while work is in progress, and the toolbar close action. The model
 * is registered as observable field 0, so its property notifications reach onFieldChange and set
 * separate dirty bits for title, items and inProgress. executeBindings reads only the properties
 * whose bits are set. The adapter and close listener are installed only on full invalidation, and
 * close clicks return through onItemClick to the model.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.statements.StatementsBR;
import dk.meldenia.coopplus.statements.details.StatementDetailsAdapter;
import dk.meldenia.coopplus.statements.details.StatementDetailsViewModel;
import dk.meldenia.coopplus.statements.listeners.PositionClickListener;

import java.util.List;

public class StatementDetailsScreenBindingImpl extends StatementDetailsScreenBinding implements PositionClickListener.OnItemClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Loading view at bindings[3]; it is shown only while model.isInProgress is true.
   */
  @NonNull
  private final BubbleLoadView mboundView3;

  /**
   * Routes clicks to onItemClick of this binding with callback id 1.
   */
  @NonNull
  private final View.OnClickListener mCallback8;

  private long mDirtyFlags = -1L;

  public StatementDetailsScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four bound views: 0 is the root, 1 the toolbar, 2 the list and 3 the loading view, matching
    // the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private StatementDetailsScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the model registration made in setModel.
    super(bindingComponent, root, 1, (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
      );
    this.mboundView3 = (BubbleLoadView) bindings[3];
    this.mboundView3.setTag(null);
    this.list.setTag(null);
    this.root.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so it exists when the first pass attaches it to the toolbar.
    this.mCallback8 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x10 is the full-invalidation bit. Every read mask below includes it, so one pass
        // refreshes all values and installs the adapter and close listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (StatementsBR.model == variableId) {
            setModel((StatementDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable StatementDetailsViewModel Model) {
    // Moves the change listener in slot 0 from the previous model to the new one; a null model
    // only removes it.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
        // Bit 0x1 is part of every mask below, so a new model refreshes title, items and progress
        // together.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(StatementsBR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered field, the model.
    switch (localFieldId) {
      case 0 :
        return onFieldChange((StatementDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onFieldChange(StatementDetailsViewModel Model, int fieldId) {
    // A change to all properties marks the whole model dirty instead of each property.
    if (fieldId == StatementsBR._all) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
    }
    else if (fieldId == StatementsBR.title) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
    }
    else if (fieldId == StatementsBR.items) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
        return true;
    }
    else if (fieldId == StatementsBR.inProgress) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
    }
    // Other property ids are ignored and return false, so they cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StatementDetailsViewModel model = mModel;
    boolean modelIsInProgress = false;
    java.lang.String modelTitle = null;
    List modelItems = null;

    // 0x1f covers all five flag bits.
    if ((dirtyFlags & 0x1fL) != 0) {


      // Example: a title notification sets 0x2. Since 0x2 & 0x13 is nonzero while 0x2 & 0x15 and
      // 0x2 & 0x19 are zero, only the title is read and pushed to the toolbar.
      if ((dirtyFlags & 0x13L) != 0) {
        if (model != null) {
          // read model.title
          modelTitle = model.getTitle();
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {
        if (model != null) {
          // read model.items2
          modelItems = model.getItems();
        }
      }
      if ((dirtyFlags & 0x19L) != 0) {
        if (model != null) {
          // read model.inProgress3
          modelIsInProgress = model.isInProgress();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // With a null model, modelIsInProgress stays false.
      ViewUtils.setVisible(this.mboundView3, modelIsInProgress);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // setModel never sets 0x10, so the adapter is created once per invalidateAll and kept across
      // model changes, while only its items are replaced below.
      this.list.setAdapter(StatementDetailsAdapter.create());
        this.toolbar.setOnClose(this.mCallback8);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // A null model passes null items.
      RecyclerViewUtils.setItems(this.list, modelItems);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        this.toolbar.setToolbarTitle(modelTitle);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int flag, View viewArg) {
    // localize variables for thread safety
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    StatementDetailsViewModel model = mModel;



    // The model is read into a local once, so the null check and the call use the same reference
    // even if setModel runs in between; without a model the click does nothing.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {




        model.onDetailsClicked();
    }
  }
}
// flag mapping
//   flag 0 (0x1L): model
//   flag 1 (0x2L): model.title
//   flag 2 (0x4L): model.items2
//   flag 3 (0x8L): model.inProgress3
//   flag 4 (0x10L): null
//  end flag mapping
