/*
 * Abstract binding for one basic-overview list row: it inflates the prime_basic_overview_item
 * layout and exposes the icon and title views, while the concrete subclass fills them from the
 * protected item field.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.details.basic.BasicBenefitItem;

public abstract class BasicOverviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Row model read by the subclass's binding pass; it may be null, and the subclass checks for
   * that before reading it.
   */
  protected BasicBenefitItem item;

  protected BasicOverviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkbox, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public static BasicOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasicOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the layout and returns the binding that the data binding runtime creates for it.
    return ViewDataBinding.<BasicOverviewItemBinding>inflateInternal(inflater, R.layout.prime_basic_overview_item, root, attachToRoot, bindingComponent);
  }
}
