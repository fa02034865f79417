/*
 * Binds a toolbar frame to a GuestViewModel so that the toolbar's close action logs the guest out.
 * setGuest registers the view model as observed field 0, stores it and marks bit 0x1, while
 * invalidateAll marks bit 0x2. executeBindings acts on 0x2 only, attaching the close listener to
 * the toolbar. The guest is never drawn into views; onItemClick reads it at click time and calls
 * logout on it.
 */
package dk.meldenia.coopplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.BR;
import dk.meldenia.coopplus.R;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.common.listener.ItemClickListener;
import dk.meldenia.coopplus.guest.GuestViewModel;

public class ToolbarFrameBindingImpl extends ToolbarFrameBinding implements ItemClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Only the content container is found by id, in slot 2. The root (slot 0) and the toolbar
    // (slot 1) come from binding tags, which gives the 3 slots requested from mapBindings.
    viewsWithIds.put(R.id.content_container, 2);
  }

  private final ConstraintLayout rootContainer;

  private final View.OnClickListener closeListener;

  private long dirtyFlags = -1;

  public ToolbarFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ToolbarFrameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one observed field slot, the slot that setGuest registers as 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ToolbarView) bindings[1]
        );
    this.rootContainer = (ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    this.closeListener = new ItemClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // BR.viewModel must match the id setGuest passes to notifyPropertyChanged.
    if (BR.viewModel == variableId) {
      setGuest((GuestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGuest(GuestViewModel Guest) {
    // Moves the observation from any previous guest to this one before storing it, so only the
    // current guest's changes reach onFieldChange.
    updateRegistration(0, Guest);
    this.guest = Guest;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGuest((GuestViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeGuest(GuestViewModel Guest, int fieldId) {
    // Only field id 0 marks the guest dirty; notifications for single properties return false and
    // trigger no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Guest changes set only 0x1 and so change no view; the listener reads the guest itself when
    // clicked.
    if ((dirtyFlags & 0x2L) != 0) {
      this.toolbar.setOnClose(this.closeListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
    boolean guestJavaLangObjectNull = false;
    GuestViewModel guest = this.guest;

    guestJavaLangObjectNull = (guest) != (null);
    if (guestJavaLangObjectNull) {
      guest.logout();
    }
  }
}
