/*
 * Exposes the two icons and the divider as public final fields and keeps the bound
 * RecipeDetailsViewModel in mItem. setItem is abstract, so the concrete binding can register the
 * view model for change tracking when it stores it.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel;

public abstract class DetailActionBindingBase extends ViewDataBinding {
  public final ImageView endIcon;

  public final View divider;

  public final ImageView startIcon;

  protected RecipeDetailsViewModel mItem;

  protected DetailActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView endIcon, ImageView startIcon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.divider = divider;
  }

  public abstract void setItem(RecipeDetailsViewModel item);
}
