/*
 * Abstract binding for the header row of the stamps list. It exposes the title and subtitle
 * TextViews publicly and holds the header view model. The constructor receives the views already
 * found by the concrete binding. The inflate overloads inflate stamps_list_item_info, and the
 * three-argument form uses the default binding component.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.stamps.R;
import dk.meldenia.coopplus.stamps.list.StampsListViewModel;

public abstract class StampsListItemInfoBindingBase extends ViewDataBinding {
  /**
   * Assigned by the subclass's setItem and read during executeBindings.
   */
  protected StampsListViewModel.StampsListHeaderViewModel viewModel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The concrete binding passes these views from slots 1 and 2 of its bindings array.
   */
  protected StampsListItemInfoBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static StampsListItemInfoBindingBase inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StampsListItemInfoBindingBase inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so any view this inflates must carry the stamps_list_item_info root
    // tag.
    return inflateInternal(inflater, R.layout.stamps_list_item_info, root, attachToRoot, component);
  }
}
