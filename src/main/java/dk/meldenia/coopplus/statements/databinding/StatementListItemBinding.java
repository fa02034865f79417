/*
 * Abstract binding type for the statement_list_item layout, one statement row. It exposes the root
 * container, title, subtitle, date, amount and divider views, plus the StatementItem model read by
 * the Impl. The static inflate methods inflate that layout through ViewDataBinding.inflateInternal
 * and return the binding built for it.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.statements.R;
import dk.meldenia.coopplus.statements.StatementItem;

public abstract class StatementListItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Receives the model's id as its tag and the row click listener.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives model.getAmount as a float.
   */
  @NonNull
  public final MoneyTextView amountView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView dateView;

  /**
   * Last StatementItem passed to setModel; a null value clears the texts and hides the date and
   * divider.
   */
  protected StatementItem mModel;

  protected StatementListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout root, MoneyTextView amountView, TextView subtitleView,
      TextView titleView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.root = root;
    this.amountView = amountView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.dateView = dateView;
  }

  @NonNull
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is built by the data binding mapper after the root tag check.
    return ViewDataBinding.inflateInternal(inflater, R.layout.statement_list_item, root, attachToRoot, component);
  }
}
