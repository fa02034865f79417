/*
 * Holds the views of one chain selector list row, an icon, a logo and their container, together
 * with the ChainSelectorItem they show. The static inflate methods build the row from
 * R.layout.chain_selector_item; the three-argument form passes the default DataBindingComponent on
 * to the four-argument one.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.storefinder.R;
import dk.meldenia.coopplus.storefinder.chainselector.list.ChainSelectorItem;

public abstract class ChainSelectorItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView logoView;

  /**
   * Null until set through the subclass's setViewModel, which also raises a BR.viewModel change.
   */
  @Bindable
  protected ChainSelectorItem mViewModel;

  protected ChainSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView logoView, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.logoView = logoView;
    this.container = container;
  }

  @NonNull
  public static ChainSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChainSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns its binding, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ChainSelectorItemBinding>inflateInternal(inflater, R.layout.chain_selector_item, root, attachToRoot, component);
  }
}
