/*
 * Holds the views of the item edit layout that a concrete binding resolves and passes to the
 * constructor. It also declares a ShoppingListEditViewModel field for a subclass to fill. It has
 * no inflate helpers or binding logic of its own.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.shoppinglist.edit.ShoppingListEditViewModel;

/**
 * Base for the item edit layout. It exposes the image, the spinners and the back button;
 * amountContainer is passed in but not kept.
 */
public abstract class ShoppingListEditBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final Spinner storeSpinner;

  @NonNull
  public final Spinner quantitySpinner;

  @NonNull
  public final ImageButton backButton;

  /**
   * Declared for a subclass to assign and bind; nothing in this class reads or writes it.
   */
  protected ShoppingListEditViewModel mViewModel;

  /**
   * Each view arrives already resolved and is stored in a final field, so the references cannot
   * change after construction.
   */
  protected ShoppingListEditBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout amountContainer, ImageView imageView, Spinner categorySpinner
      , Spinner unitSpinner, Spinner storeSpinner, Spinner quantitySpinner, ImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.categorySpinner = categorySpinner;
    this.unitSpinner = unitSpinner;
    this.storeSpinner = storeSpinner;
    this.quantitySpinner = quantitySpinner;
    this.backButton = backButton;
  }
}
