/*
 * Binds one ChainSelectorItem to its list row: the item's color tints the icon, its selected state
 * sets the icon's alpha, its logo URI is loaded into the logo view and its name becomes the
 * container's tag. The item is not observed, so a row changes only when setViewModel is called
 * again; bit 0x1 marks a new item and 0x2 a full invalidation. A click on the container reaches
 * handleClick and is passed to the item's onClick.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.storefinder.BR;
import dk.meldenia.coopplus.storefinder.chainselector.list.ChainSelectorItem;

public class ChainSelectorItemBindingImpl extends ChainSelectorItemBinding implements dk.meldenia.coopplus.storefinder.click.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private final android.view.View.OnClickListener mCallback;

  public ChainSelectorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 container, 1 icon, 2 logo.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ChainSelectorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so no property change of the item reaches
    // onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[0]
        );
    this.iconView.setTag(null);
    this.logoView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new dk.meldenia.coopplus.storefinder.click.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ChainSelectorItem viewModel = mViewModel;
    int viewModelColor = 0;
    Uri viewModelLogoUri = null;
    boolean viewModelIsSelected = false;
    java.lang.String viewModelName = null;

    // 0x3 covers a new item and a full invalidation; with a null item the row gets color 0,
    // selected false, a null logo URI and a null tag.
    if ((dirtyFlags & 0x3L) != 0) {
      viewModelLogoUri = viewModel != null ? viewModel.getLogoUri() : null;
      viewModelName = viewModel != null ? viewModel.getName() : null;
      viewModelIsSelected = viewModel != null ? viewModel.isSelected() : false;
      viewModelColor = viewModel != null ? viewModel.getColor() : 0;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageColorFilter(this.iconView, viewModelColor);
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setAlphaByState(this.iconView, viewModelIsSelected, 1f, 0.5f);
      dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadScaled(this.logoView, viewModelLogoUri, 0f);
      // Overwrites the tag cleared in the constructor with the item's name.
      this.container.setTag(viewModelName);
    }
    // Only a full invalidation attaches the listener, since it stays the same for every item.
    if ((dirtyFlags & 0x2L) != 0) {
      this.container.setOnClickListener(mCallback);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg_0) {
    // Reads the item at click time, so a click goes to whichever item is bound now; nothing
    // happens while it is null.
    final ChainSelectorItem viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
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
      // 0x2 matches both masks in executeBindings, so the first pass fills every view and attaches
      // the click listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every call returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false.
    if (BR.viewModel == variableId) {
      setViewModel((ChainSelectorItem) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ChainSelectorItem ViewModel) {
    // The item is not registered for observation, so later changes inside it need another
    // setViewModel call to show.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(dk.meldenia.coopplus.storefinder.BR.viewModel);
    super.requestRebind();
  }
}
