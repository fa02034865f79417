/*
 * Holds the day and time text views of one opening hours row and the OpeningHoursItem they show.
 * The static inflate methods build the row from R.layout.opening_hours_item, the three-argument
 * form passing the default DataBindingComponent on to the four-argument one.
 */
package dk.meldenia.coopplus.storefinder.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.storefinder.R;
import dk.meldenia.coopplus.storefinder.detail.OpeningHoursItem;

public abstract class OpeningHoursItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView openingHoursDay;

  @NonNull
  public final TextView openingHoursTime;

  /**
   * Named mItem, but set through the subclass's setViewModel under the viewModel variable id.
   */
  @Bindable
  protected OpeningHoursItem mItem;

  protected OpeningHoursItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView openingHoursDay, TextView openingHoursTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openingHoursDay = openingHoursDay;
    this.openingHoursTime = openingHoursTime;
  }

  @NonNull
  public static OpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component taken from DataBindingUtil's default.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpeningHoursItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout and returns its binding, attaching it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<OpeningHoursItemBinding>inflateInternal(inflater, R.layout.opening_hours_item, root, attachToRoot, component);
  }
}
