/*
 * Declares a product quantity view of six views (root, icon, plus and minus icons, count and label
 * texts) along with four boxed variables that subclasses bind. The static inflate methods inflate
 * cf_product_quantity_view and cast the result to this type. The setters are abstract, so
 * subclasses decide how each value reaches the views.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

abstract public class ProductQuantityBinding4 extends ViewDataBinding {
  // views
  public final ConstraintLayout rootLayout;
  public final ImageView iconView;
  public final ImageView plusIcon;
  public final ImageView minusIcon;
  public final TextView countText;
  public final TextView labelText;
  // variables
  protected Boolean quantityFlag;
  protected Boolean stockFlag;
  protected Boolean selectedFlag;
  protected String quantityText;

  protected ProductQuantityBinding4(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageView iconView
        , ImageView plusIcon
        , ImageView minusIcon
        , TextView countText
        , TextView labelText
        ) {
            super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.plusIcon = plusIcon;
        this.minusIcon = minusIcon;
        this.countText = countText;
        this.labelText = labelText;
  }
  public abstract void setQuantityFlag(Boolean quantityFlag);

  // inflate
  public static ProductQuantityBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflateWithComponent(inflater, parent, attachToParent,
                  androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ProductQuantityBinding4 inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
      // The cast throws ClassCastException if the layout's binding class is not a subclass of this
      // type.
      return (ProductQuantityBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.cf_product_quantity_view, parent, attachToParent, bindingComponent);  }

  public abstract void setQuantityText(String quantityText);
  public abstract void setStockFlag(Boolean stockFlag);
  public abstract void setSelectedFlag(Boolean selectedFlag);
}
