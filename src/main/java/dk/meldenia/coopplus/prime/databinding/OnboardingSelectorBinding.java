/*
 * Binds one benefit row to a BenefitItem. setSelector stores the item and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings copies the item's texts, colour, icon and flags
 * onto the row's views. The item is not observed, so changes inside it reach the views only when
 * setSelector is called again or the binding is invalidated. Two click listeners route through
 * onPositionClick: id 1 from the row container calls onItemClick and id 2 from the check icon
 * calls onIconClick.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.onboarding.selector.BenefitItem;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

public class OnboardingSelectorBinding extends BenefitSelectionItemBinding implements PositionClickListener.PositionClickCallback {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;

/**
 * Bit 0x1 marks a new item; bit 0x2 marks a full rebind that also attaches the click listeners.
 */
private long dirtyFlags = -1L;

private final View separatorView;

private final View.OnClickListener firstClickListener;

private final View.OnClickListener secondClickListener;

public OnboardingSelectorBinding(final DataBindingComponent bindingComponent, final View root) {
  // Six views are looked up; index 5 is the separator, which this class keeps itself.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
}

private OnboardingSelectorBinding(final DataBindingComponent bindingComponent, final View root,
     final Object[] bindings) {
  // Zero observed fields, which is why onFieldChange handles nothing.
  super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]
      );
  iconView.setTag(null);
  checkIcon.setTag(null);
  itemContainer.setTag(null);
  titleView.setTag(null);
  subtitleView.setTag(null);
  separatorView = (View) bindings[5];
  separatorView.setTag(null);
  setRootTag(root);
  firstClickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
  secondClickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 2);
  invalidateAll();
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
public void invalidateAll() {
  synchronized(this) {
      // Assigning 2 can drop a pending 0x1 without loss, because every value read under 0x1 is
      // also read under 0x2.
      dirtyFlags = 2;
    }
  requestRebind();
}

@Override
public boolean setVariable(final int variableId, final Object variable) {
  boolean handled = false;
  if (BindingVariables.viewModel == variableId) {
      // The item is accepted under the viewModel variable id; any other id returns false.
      setSelector((BenefitItem) variable);
      handled = true;
    }
  return handled;
}

public void setSelector(final BenefitItem item) {
  mViewModel = item;
  synchronized(this) {
      dirtyFlags |= 0x1L;
    }
  notifyPropertyChanged(BindingVariables.viewModel);
  super.requestRebind();
}

@Override
protected boolean onFieldChange(final int localFieldId,
     final Object object, final int fieldId) {
  // No object is registered for observation, so this is never a reason to rebind.
  return false;
}

@Override
protected void executeBindings() {
  long flags = 0;
  java.lang.String subtitle = null;
  boolean enabled = false;
  boolean visible = false;
  java.lang.String title = null;
  boolean dimmed = false;
  int statusColor = 0;
  java.lang.String statusText = null;
  int iconRes = 0;
  synchronized(this) {
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
  BenefitItem viewModel = this.mViewModel;

  // With no item, every value keeps its default: null texts, zero colour and icon, and false for
  // each boolean.
  if ((flags & 0x3L) != 0) {
        if (viewModel != null) {
          subtitle = viewModel.getSubtitle();
          enabled = viewModel.getEnabled();
          title = viewModel.getTitle();
          visible = viewModel.getVisible();
          statusColor = viewModel.getStatusColor();
          statusText = viewModel.getStatusText();
          iconRes = viewModel.getIconRes();
          dimmed = viewModel.getDimmed();
        }
      }
  if ((flags & 0x3L) != 0) {
        this.iconView.setEnabled(enabled);
        ViewUtils.setVisible(this.iconView, visible);
        ViewUtils.setImageResourceIfSet(this.iconView, iconRes);
        // The check icon's image is loaded using the item's title string as the URL.
        PicassoImageLoader.loadUrl(this.checkIcon, title);
        // The title view shows statusText in statusColor; the subtitle view shows subtitle.
        TextViewBindingAdapter.setText(this.titleView, statusText);
        this.titleView.setTextColor(statusColor);
        TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        // The separator is shown when the item reports dimmed.
        ViewUtils.setVisible(this.separatorView, dimmed);
      }
  // Listeners are attached only on a full rebind; they read mViewModel at click time, so they need
  // no update when the item changes.
  if ((flags & 0x2L) != 0) {
        this.checkIcon.setOnClickListener(this.secondClickListener);
        this.itemContainer.setOnClickListener(this.firstClickListener);
      }
}

@Override
public final void onPositionClick(final int position, final View view) {
  switch(position) {
      case 1:
      {
        // localize instance field viewModel
        BenefitItem item = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // True when an item is bound; a click with no item bound does nothing.
        viewModelJavaLangObjectNull = (item) != (null);
        if (viewModelJavaLangObjectNull) {
          item.onItemClick();
        }
        break;
      }
      case 2:
      {
        // localize instance field viewModel
        BenefitItem item = mViewModel;
        boolean viewModelJavaLangObjectNull1 = false;

        viewModelJavaLangObjectNull1 = (item) != (null);
        if (viewModelJavaLangObjectNull1) {
          item.onIconClick();
        }
        break;
      }
    }
}
}
