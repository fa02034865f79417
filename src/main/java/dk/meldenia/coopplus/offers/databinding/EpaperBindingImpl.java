/*
 * Binds an EpaperOfferViewModel to the e-paper screen: the progress overlay and load view follow
 * the model's in-progress state, and toolbar close clicks call the model's onClose. setEpaper
 * observes the model in slot 0, so the model's change events come back through onFieldChange as
 * dirty bits. executeBindings later takes and clears those bits and updates only the views they
 * cover.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferViewModel;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

public class EpaperBindingImpl extends EpaperBinding implements OfferClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding tag, with their slots in the mapped array: the fragment
   * container goes to slot 4 and the hint anchor to slot 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fragment_container, 4);
    sViewsWithIds.put(R.id.hint_view_anchor, 5);
  }

  // views
  private final FrameLayout rootLayout;


  private final FrameLayout progressLayout;

  private final BubbleLoadView loadView;

  // listeners
  private final View.OnClickListener clickListener;

  // dirty flag
  private  long dirtyFlags = -1L;
  public EpaperBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // Six slots: tagged views fill slots 0 to 3 and sViewsWithIds fills slots 4 and 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

  }
  private EpaperBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[4]
        , (View) bindings[5]
        , (ToolbarView) bindings[2]
    );

    this.rootLayout = (FrameLayout) bindings[0];
    // Clearing the tag the layout left on this view keeps it from being read as a binding tag
    // again.
    this.rootLayout.setTag(null);

    this.progressLayout = (FrameLayout) bindings[1];
    this.progressLayout.setTag(null);

    this.loadView = (BubbleLoadView) bindings[3];
    this.loadView.setTag(null);

    this.toolbar.setTag(null);

    // view bindings
    setRootTag(root);

    // listeners
    this.clickListener = new OfferClickListener(this, 1);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed, because bit 0x4 already covers the work of bits 0x1 and 0x2.
      dirtyFlags = 4L;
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
    boolean variableSet;
    if (BindingIds.model == variableId) {
      setEpaper((EpaperOfferViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return changeEpaperField((EpaperOfferViewModel) object, fieldId);
  }
  /**
   * Bit 0x1 means the whole model changed and bit 0x2 means only inProgress changed. Returning
   * true makes the library schedule a rebind, while any other property returns false.
   */
  private boolean changeEpaperField(final EpaperOfferViewModel object, final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingIds.inProgress) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public void setEpaper(final EpaperOfferViewModel epaper) {
    // Moves the slot 0 observer to the new model, so events from a previously bound model stop
    // arriving.
    updateRegistration(0, epaper);
    this.epaper = epaper;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EpaperOfferViewModel epaper = this.epaper;
    boolean epaperIsInProgress = false;

    if ((dirtyFlags & 0x7L) != 0) {
      if (epaper != null) {
        epaperIsInProgress = epaper.isInProgress();
      }
    }
    // Any of the three bits refreshes the progress views; with no model bound the flag stays
    // false.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewUtils.setVisible(this.progressLayout, epaperIsInProgress);
      ViewUtils.setVisible(this.loadView, epaperIsInProgress);
    }
    // The close listener reads the model only at click time, so it is installed only on a full
    // rebind.
    if ((dirtyFlags & 0x4L) != 0) {
      this.toolbar.setOnClose(this.clickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean epaperJavaLangObjectNull = false;
    EpaperOfferViewModel epaper = this.epaper;

    epaperJavaLangObjectNull = (epaper) != (null);
    // Without a bound model the close click does nothing; sourceId is not used.
    if (epaperJavaLangObjectNull) {
      epaper.onClose();
    }
  }
}
