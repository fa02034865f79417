/*
 * Abstract binding for the cf_nutrition_row layout; it exposes the layout's name and quantity text
 * views, and its static inflate methods create an instance from that layout.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

public abstract class NutritionRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  protected NutritionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.quantity = quantity;
  }

  @NonNull
  public static NutritionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the process-wide default binding component held
    // by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NutritionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cf_nutrition_row into root, attaching it only when attachToRoot is
    // true, and returns the binding created for that view.
    return ViewDataBinding.<NutritionRowBinding>inflateInternal(inflater, R.layout.cf_nutrition_row, root, attachToRoot, component);
  }
}
