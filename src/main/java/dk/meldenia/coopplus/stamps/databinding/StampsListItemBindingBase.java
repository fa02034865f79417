/*
 * Abstract binding for one row of the stamps list. It holds the row's item view model, which the
 * concrete binding reads. Both inflate overloads inflate the stamps_list_item layout; the
 * three-argument form supplies the default DataBindingComponent.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.stamps.R;
import dk.meldenia.coopplus.stamps.list.StampsListViewModel;

public abstract class StampsListItemBindingBase extends ViewDataBinding {
  /**
   * Assigned through the subclass's setItem and read once per executeBindings pass.
   */
  protected StampsListViewModel.StampsListItemViewModel viewModel;

  protected StampsListItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StampsListItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StampsListItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated root must carry the stamps_list_item tag for
    // the mapper to build the binding.
    return inflateInternal(inflater, R.layout.stamps_list_item, root, attachToRoot, component);
  }
}
