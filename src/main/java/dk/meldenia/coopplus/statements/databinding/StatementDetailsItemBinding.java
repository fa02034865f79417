/*
 * Abstract binding type for the statement_details_item layout, a row of a title and a value text,
 * exposing both TextViews and the TextItem model read by the Impl. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal and return the binding built for it.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.statements.R;
import dk.meldenia.coopplus.statements.details.TextItem;

public abstract class StatementDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  protected TextItem mModel;

  protected StatementDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }

  @NonNull
  public static StatementDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is built by the data binding mapper after the root tag check.
    return ViewDataBinding.inflateInternal(inflater, R.layout.statement_details_item, root, attachToRoot, component);
  }
}
