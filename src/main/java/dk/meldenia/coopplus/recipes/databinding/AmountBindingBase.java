/*
 * Holds the public view references and the bound IngredientItem for the amount row binding. The
 * constructor takes the views in the order the subclass casts them from its bindings array and
 * keeps the container and the three text views as final fields, while setAmount writes mAmount.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.adapter.IngredientItem;

public abstract class AmountBindingBase extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView nameText;

  public final TextView unitText;

  public final TextView valueText;

  protected IngredientItem mAmount;

  protected AmountBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline amountGuideline, TextView nameText, ConstraintLayout container, TextView valueText,
      TextView unitText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
    this.unitText = unitText;
    this.valueText = valueText;
  }
}
