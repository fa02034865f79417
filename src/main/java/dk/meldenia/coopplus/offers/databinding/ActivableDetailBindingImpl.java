/*
 * Binds an ActivableOfferPresenter to the activable offer detail screen: the toolbar title and
 * close action, a background image, an included offer-content binding, a loading indicator and the
 * activation panel. setViewModel registers the presenter in observer slot 0, so its property
 * changes arrive through onFieldChange and set bits in mDirtyFlags. executeBindings then reads
 * those bits, fetches only the values they cover and pushes them into the views. Taps on the
 * activation panel go through an OfferClickListener back to onItemClick, which calls the
 * presenter's onActivateClick.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferPresenter;
import dk.meldenia.coopplus.offers.views.OfferActivationPanelView;
import dk.meldenia.coopplus.offers.views.OfferActivationState;

public class ActivableDetailBindingImpl extends OfferActivationBinding implements OfferClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Binding of the included details layout. Invalidation, pending checks and executeBindings are
   * all forwarded to it from this binding.
   */
  private final OfferContentBinding mboundView21;

  private final RelativeLayout mboundView0;

  private final ImageView mboundView1;

  private final FrameLayout mboundView4;

  private final BubbleLoadView mboundView5;

  /**
   * The one listener this binding creates, with callback id 1. It is attached only on a full
   * rebind and routes panel taps to onItemClick.
   */
  private final View.OnClickListener mClickListener;

  // one bit per observed property, 0x20 marks a full rebind
  private long mDirtyFlags = -1L;

  static {
    // Seven binding slots. Slot 4, the FrameLayout, hosts the included offer_base_details_layout,
    // whose binding is placed in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(4, new String[]{"offer_base_details_layout"}, new int[]{6}, new int[]{R.layout.offer_base_details_layout});
    sViewsWithIds = null;
  }

  public ActivableDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivableDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots. Slot 0 holds the presenter that setViewModel
    // registers and that onFieldChange handles.
    super(bindingComponent, root, 1
        , (OfferActivationPanelView) bindings[3]
        , (OfferToolbarView) bindings[2]
        );
    this.activationPanel.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView21 = (OfferContentBinding) bindings[6];
    // Registers the included binding as a child of this one, so its rebinds are tied to this
    // binding.
    setContainedBinding(this.mboundView21);
    this.mboundView5 = (BubbleLoadView) bindings[5];
    this.mboundView5.setTag(null);
    this.toolbar.setTag(null);
    this.setRootTag(root);
    // listeners
    this.mClickListener = new OfferClickListener(this, 1);
    // Marks everything dirty, so the first rebind fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x20 is set, but it is part of every mask in executeBindings, so each value is reread
      // and each view set, including the click listener that is attached only on a full rebind.
      mDirtyFlags = 32;
    }
    mboundView21.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, because this binding runs it from its own
    // executeBindings.
    if (mboundView21.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ActivableOfferPresenter) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ActivableOfferPresenter ViewModel) {
    // Replaces any earlier subscription in slot 0 with one on the new presenter, so onFieldChange
    // later receives its property changes.
    updateRegistration(0, ViewModel);
    this.activableItem = ViewModel;
    synchronized(this) {
      // Bit 0x1 is in every read mask, so a new presenter causes all five values to be reread.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChanged((ActivableOfferPresenter) object, fieldId);
    }
    return false;
  }

  private boolean onViewModelFieldChanged(ActivableOfferPresenter ViewModel, int fieldId) {
    // Returning true asks for a rebind. Ids not matched below, the title among them, return false
    // and set no bit, so the title refreshes only on BR._all, a new presenter or invalidateAll.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.backgroundUrl) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.onCloseAction) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.viewState) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == dk.meldenia.coopplus.offers.BindingIds.offerActivationRequestPending) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that lands during binding sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These defaults stand when the presenter is null: null title, image URL, state and close
    // action, and a hidden progress view.
    kotlin.jvm.functions.Function0 ViewModelOnCloseAction = null;
    boolean ViewModelProgressVisible = false;
    java.lang.String ViewModelTitle = null;
    OfferActivationState ViewModelState = null;
    java.lang.String ViewModelBackgroundUrl = null;
    ActivableOfferPresenter ViewModel = activableItem;

    // Each mask is the value's own bit plus 0x1 (new presenter) and 0x20 (full rebind). Example:
    // only backgroundUrl changes, so dirtyFlags is 0x2; of the masks only 0x23 matches, and only
    // the background image is reloaded.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x21L) != 0) {
            if (ViewModel != null) {
              // read viewModel.title
              ViewModelTitle = ViewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            if (ViewModel != null) {
              // read viewModel.backgroundUrl
              ViewModelBackgroundUrl = ViewModel.getBackgroundUrl();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if (ViewModel != null) {
              // read viewModel.onCloseAction
              ViewModelOnCloseAction = ViewModel.getOnClickAction();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            if (ViewModel != null) {
              // read viewModel.progressVisible
              ViewModelProgressVisible = ViewModel.isOfferActivationRequestPending();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            if (ViewModel != null) {
              // read viewModel.state
              ViewModelState = ViewModel.createViewState();
            }
        }
    }
    // The listener instance never changes, so it is attached only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
      this.activationPanel.setOnAction(this.mClickListener);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.activationPanel.setState(ViewModelState);
    }
    if ((dirtyFlags & 0x23L) != 0) {
      PicassoImageLoader.loadUrlWithClient(this.mboundView1, ViewModelBackgroundUrl, true);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // The included layout receives the presenter itself, so it is refreshed only when the
      // presenter is replaced or everything is invalidated.
      this.mboundView21.setOffer(ViewModel);
      this.toolbar.setToolbarTitle(ViewModelTitle);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewUtils.setVisible(this.mboundView5, ViewModelProgressVisible);
    }
    if ((dirtyFlags & 0x25L) != 0) {
      this.toolbar.setOnCloseAction(ViewModelOnCloseAction);
    }
    // Runs the included binding's pending work now, in the same pass as this one.
    ViewDataBinding.executeBindingsOn(this.mboundView21);
  }

  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    ActivableOfferPresenter viewModel = activableItem;
    // The presenter is read once into a local, so the null check and the call use the same object,
    // and a tap with no presenter is ignored. The callback id is not checked because this binding
    // creates only one listener.
    boolean viewModelHasOffer = false;
    viewModelHasOffer = (viewModel != null);
    if (viewModelHasOffer) {
      viewModel.onActivateClick();
    }
  }
}
