/*
 * Keeps the store detail screen in step with a StoreDetailViewModel, which it observes so that
 * each property change sets one bit in mDirtyFlags and schedules a pass. executeBindings then
 * calls only the getters whose bits are set and updates the matching views: opening hours list and
 * title visibility, address, logo, the two phone text views and the phone button's visibility. Bit
 * 0x1 marks a new view model, 0x2 to 0x80 one property each, and 0x100 a full invalidation, the
 * only case that installs the opening hours adapter and the click listeners. Clicks return through
 * handleClick to the bound view model.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.storefinder.BR;
import dk.meldenia.coopplus.storefinder.R;
import dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel;

public class StoreDetailBindingImpl extends StoreDetailBinding implements dk.meldenia.coopplus.storefinder.click.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 8 and 9 are the two dividers, found by their ids.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.divider1, 8);
    sViewsWithIds.put(R.id.divider2, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public StoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 root, 1 toolbar, 2 logo, 3 phone text, 4 address, 5 phone button, 6 opening
    // hours title, 7 opening hours list, 8 and 9 dividers.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private StoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 gives the single observed slot used for the view model.
    super(bindingComponent, root, 1
        , (dk.meldenia.coopplus.core.ui.DividerView) bindings[8]
        , (dk.meldenia.coopplus.core.ui.DividerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these views.
    this.mboundView0.setTag(null);
    this.openingHoursList.setTag(null);
    this.openingHoursTitle.setTag(null);
    this.storeAddress.setTag(null);
    this.storeLogo.setTag(null);
    this.storePhone.setTag(null);
    this.storePhoneButton.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new dk.meldenia.coopplus.storefinder.click.ClickListener(this, 2);
    mCallback2 = new dk.meldenia.coopplus.storefinder.click.ClickListener(this, 1);
    // Replaces the all-ones start value with 0x100, which matches every mask below, so the first
    // pass fills all views.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and cleared under the lock the setters use, so bits set during this pass wait for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelHasPhone = false;
    dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel viewModel = mViewModel;
    boolean viewModelHasOpeningHours = false;
    android.net.Uri viewModelWebsiteUri = null;
    java.lang.String viewModelStoreName = null;
    java.util.List viewModelOpeningHoursItems = null;
    java.lang.String viewModelAddressText = null;
    java.lang.String viewModelPhoneText = null;

    // Each mask pairs one property bit with 0x1 and 0x100. Example: a hasPhone change sets 0x20,
    // which matches only 0x121, so just hasPhone is reread and only the phone button's visibility
    // changes. A null view model leaves the values at false or null.
    if (((dirtyFlags & 0x1ffL) != 0)) {

      if (((dirtyFlags & 0x121L) != 0) && (viewModel != null)) {
        viewModelHasPhone = viewModel.hasPhone();
      }
      if (((dirtyFlags & 0x141L) != 0) && (viewModel != null)) {
        viewModelHasOpeningHours = viewModel.hasOpeningHours();
      }
      if (((dirtyFlags & 0x111L) != 0) && (viewModel != null)) {
        viewModelPhoneText = viewModel.getPhoneText();
      }
      if (((dirtyFlags & 0x105L) != 0) && (viewModel != null)) {
        viewModelStoreName = viewModel.getStoreName();
      }
      if (((dirtyFlags & 0x181L) != 0) && (viewModel != null)) {
        viewModelOpeningHoursItems = viewModel.getOpeningHoursItems();
      }
      if (((dirtyFlags & 0x109L) != 0) && (viewModel != null)) {
        viewModelAddressText = viewModel.getAddressText();
      }
      if (((dirtyFlags & 0x103L) != 0) && (viewModel != null)) {
        viewModelWebsiteUri = viewModel.getWebsiteUri();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x100L) != 0) {
      // A new adapter is created only on a full invalidation; it is set ahead of setItems, since
      // 0x181 also matches 0x100 in the same pass.
      this.openingHoursList.setAdapter(dk.meldenia.coopplus.storefinder.detail.OpeningHoursAdapter.create());
      this.storePhoneButton.setOnClickListener(mCallback1);
      this.toolbar.setOnClose(mCallback2);
    }
    // Mask 0x181: a new view model, an openingHoursItems change or a full invalidation.
    if ((dirtyFlags & 0x181L) != 0) {
      dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.openingHoursList, viewModelOpeningHoursItems);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.openingHoursTitle, viewModelHasOpeningHours);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeAddress, viewModelAddressText);
    }
    if ((dirtyFlags & 0x103L) != 0) {
      dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadScaled(this.storeLogo, viewModelWebsiteUri, 0f);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePhone, viewModelStoreName);
    }
    if ((dirtyFlags & 0x111L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePhoneButton, viewModelPhoneText);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      // Text and visibility of the phone button come from separate bits, so either can change
      // without the other.
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.storePhoneButton, viewModelHasPhone);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // Id 1 goes back to the map, id 2 handles the phone click. Either click is dropped while no
    // view model is bound.
    switch(sourceId) {
      case 1: {
        dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onBackClicked();
        }
        break;
      }
      case 2: {
        dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onPhoneClicked();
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
      // Overwrites rather than ORs, since 0x100 alone makes every mask match.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the view model registered in setViewModel.
        return onViewModelChanged((dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChanged(dk.meldenia.coopplus.storefinder.detail.StoreDetailViewModel ViewModel, int fieldId) {
    // BR._all sets 0x1, which reruns every getter; each other known property sets its own bit, and
    // an unknown id returns false so no rebind is asked for.
    if (fieldId == dk.meldenia.coopplus.storefinder.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.websiteUri) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.storeName) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.addressText) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.phoneText) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.hasPhone) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.hasOpeningHours) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // 0x80 is the last property bit; 0x100 is left for invalidateAll.
    if (fieldId == dk.meldenia.coopplus.storefinder.BR.openingHoursItems) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only viewModel is a known variable; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((StoreDetailViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable StoreDetailViewModel ViewModel) {
    // Switches observation to the new view model, or stops it when null, before the field is
    // replaced.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1 alone reruns all seven getters in the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(dk.meldenia.coopplus.storefinder.BR.viewModel);
    // Schedules executeBindings instead of running it at once.
    super.requestRebind();
  }
}
