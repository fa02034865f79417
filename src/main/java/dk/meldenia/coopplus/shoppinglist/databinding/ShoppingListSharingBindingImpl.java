/*
 * Concrete binding for the sharing start screen, driven by a ShareStartViewModel. setViewModel
 * registers the view model as observed field 0, and onChangeViewModel maps each property
 * notification it sends to its own dirty bit. executeBindings re-reads only the getters whose mask
 * shares a bit with the pending flags and updates only the matching views. The toolbar and body
 * container go to the SharingToolbarBinding base. Clicks on the two buttons are routed through
 * ClickListener ids into handleClick, which calls the view model.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.R;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;
import dk.meldenia.coopplus.shoppinglist.sharing.ShareStartViewModel;

import kotlin.jvm.functions.Function0;

public class ShoppingListSharingBindingImpl extends SharingToolbarBinding implements ClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The body container is looked up by id and placed in slot 9 of the ten-slot array. Slots 0 to
    // 8 are the root, the toolbar, four text views, two buttons and the load view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.body_container, 9);
  }
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  private final Button primaryButton;
  @NonNull
  private final Button secondaryButton;
  @NonNull
  private final BubbleLoadView loadView;
  @NonNull
  private final TextView detailView;
  @NonNull
  private final TextView messageView;
  @Nullable
  private final View.OnClickListener primaryClickListener;
  @Nullable
  private final View.OnClickListener secondaryClickListener;
  @NonNull
  private final TextView subtitleView;
  @NonNull
  private final TextView titleView;

  /**
   * Bits: 0x1 view model replaced or _all, 0x2 closeAction, 0x4 sharingCode, 0x8 hasSharingCode,
   * 0x10 hasShares, 0x20 codeText, 0x40 labelText, 0x80 startActionLabel, 0x100 inProgress, 0x200
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  public ShoppingListSharingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ShoppingListSharingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The body container and toolbar are handed to the base class, which holds the toolbar used
    // below; the remaining views are kept here.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[9]
        , (ToolbarView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.detailView = (TextView) bindings[4];
    this.detailView.setTag(null);
    this.messageView = (TextView) bindings[5];
    this.messageView.setTag(null);
    this.primaryButton = (Button) bindings[6];
    this.primaryButton.setTag(null);
    this.secondaryButton = (Button) bindings[7];
    this.secondaryButton.setTag(null);
    this.loadView = (BubbleLoadView) bindings[8];
    this.loadView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Id 1 is the primary button's listener and id 2 the secondary's; handleClick switches on
    // these values.
    this.primaryClickListener = new ClickListener(this, 1);
    this.secondaryClickListener = new ClickListener(this, 2);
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
      // Setting only 0x200 is enough, because every mask in executeBindings includes 0x200.
      mDirtyFlags = 512L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModel((ShareStartViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ShareStartViewModel viewModel, int fieldId) {
    // Each recognised property id sets one bit and returns true, so the base schedules a rebind.
    // An unknown id returns false and changes nothing.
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
    else if (fieldId == BR.sharingCode) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.hasSharingCode) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.hasShares) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.codeText) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.labelText) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.startActionLabel) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.inProgress) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ShareStartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ShareStartViewModel viewModel) {
    // Moves observed field 0 to the new view model before storing it, so the previous one's
    // notifications no longer mark this binding dirty.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a notification that arrives while views
    // are being set lands in a fresh bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShareStartViewModel viewModel = this.viewModel;
    java.lang.String viewModelMessageText = null;
    boolean viewModelSubtitleVisible = false;
    java.lang.String viewModelDetailText = null;
    java.lang.String viewModelPrimaryButtonText = null;
    java.lang.String viewModelTitleText = null;
    Function0 viewModelCloseAction = null;
    boolean viewModelTitleVisible = false;
    boolean viewModelLoading = false;

    // Each getter runs only when its own property bit, 0x1 or 0x200 is pending. With a null view
    // model, every local keeps its null or false default.
    if ((dirtyFlags & 0x3ffL) != 0) {
        if ((dirtyFlags & 0x241L) != 0) {
            if (viewModel != null) {
              viewModelMessageText = viewModel.getLabelText();
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {
            if (viewModel != null) {
              viewModelSubtitleVisible = viewModel.getHasShares();
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            if (viewModel != null) {
              viewModelDetailText = viewModel.getCodeText();
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            if (viewModel != null) {
              viewModelPrimaryButtonText = viewModel.getStartActionLabel();
            }
        }
        // For example, a sharingCode notification sets 0x4. Since 0x4 & 0x205 is nonzero,
        // getSharingCode is read and written to titleView. Since 0x4 & 0x209 is zero, the title's
        // visibility is left as it was.
        if ((dirtyFlags & 0x205L) != 0) {
            if (viewModel != null) {
              viewModelTitleText = viewModel.getSharingCode();
            }
        }
        // A closeAction notification (0x2) refreshes the value from getCancelAction, and that
        // value is what reaches the toolbar.
        if ((dirtyFlags & 0x203L) != 0) {
            if (viewModel != null) {
              viewModelCloseAction = viewModel.getCancelAction();
            }
        }
        if ((dirtyFlags & 0x209L) != 0) {
            if (viewModel != null) {
              viewModelTitleVisible = viewModel.getHasSharingCode();
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {
            if (viewModel != null) {
              viewModelLoading = viewModel.isInProgress();
            }
        }
    }
    if ((dirtyFlags & 0x205L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, viewModelTitleText);
    }
    if ((dirtyFlags & 0x209L) != 0) {
        // The title and the secondary button, whose click calls stopSharing, share the single
        // hasSharingCode visibility value.
        ViewUtils.setVisible(this.titleView, viewModelTitleVisible);
        ViewUtils.setVisible(this.secondaryButton, viewModelTitleVisible);
    }
    if ((dirtyFlags & 0x211L) != 0) {
        ViewUtils.setVisible(this.subtitleView, viewModelSubtitleVisible);
    }
    if ((dirtyFlags & 0x221L) != 0) {
        TextViewBindingAdapter.setText(this.detailView, viewModelDetailText);
    }
    if ((dirtyFlags & 0x241L) != 0) {
        TextViewBindingAdapter.setText(this.messageView, viewModelMessageText);
    }
    // Listeners are set only on full invalidation; they read the view model at click time, so
    // replacing it needs no rewiring.
    if ((dirtyFlags & 0x200L) != 0) {
        this.primaryButton.setOnClickListener(primaryClickListener);
        this.secondaryButton.setOnClickListener(secondaryClickListener);
    }
    if ((dirtyFlags & 0x281L) != 0) {
        TextViewBindingAdapter.setText(this.primaryButton, viewModelPrimaryButtonText);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        // For example, an inProgress notification sets 0x100. Of the view updates, only this
        // visibility call has a mask sharing that bit (0x100 & 0x301), so only it runs.
        ViewUtils.setVisible(this.loadView, viewModelLoading);
    }
    if ((dirtyFlags & 0x203L) != 0) {
        this.toolbar.setOnCloseAction(viewModelCloseAction);
    }
  }

  @Override
  public final void handleClick(int __sourceId, View view) {
    // Id 1 (primary button) calls onShareCodeClicked and id 2 (secondary button) calls
    // stopSharing. With no view model set, either click does nothing.
    switch(__sourceId) {
      case 1: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ShareStartViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onShareCodeClicked();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ShareStartViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.stopSharing();
        }
        break;
      }
    }
  }
}
