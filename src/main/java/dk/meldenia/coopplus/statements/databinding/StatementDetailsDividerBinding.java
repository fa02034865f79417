/*
 * Abstract binding type for the statement_details_divider layout, holding the DividerItem model
 * that its Impl subclass reads when binding. The static inflate methods inflate that layout
 * through ViewDataBinding.inflateInternal and return the binding built for it.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.statements.R;
import dk.meldenia.coopplus.statements.details.DividerItem;

public abstract class StatementDetailsDividerBinding extends ViewDataBinding {
  /**
   * Last value passed to setModel in the Impl; may be null, and executeBindings then treats the
   * divider as not enabled.
   */
  protected DividerItem mModel;

  protected StatementDetailsDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StatementDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so this behaves like the four-argument
    // overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding returned here comes from the data binding mapper, which checks the root tag and
    // constructs StatementDetailsDividerBindingImpl.
    return ViewDataBinding.inflateInternal(inflater, R.layout.statement_details_divider, root, attachToRoot, component);
  }
}
