/*
 * Declares the food inspiration screen's container, search bar, search field, search button and
 * list, and inflates the food_inspiration_screen layout. FoodInspirationScreenBindingImpl extends
 * it, observes mViewModel and writes only to the list and to a loading spinner that it keeps to
 * itself. The search views are exposed here but are never written by that binding.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.main.FoodInspirationViewModel;

/**
 * Holds the food inspiration screen's search bar, list and the view model that fills them.
 */
public abstract class FoodInspirationScreenBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final LinearLayout searchBarContainer;

  /**
   * No binding expression in FoodInspirationScreenBindingImpl writes to this field or to
   * searchButton, so the screen code must wire them up itself.
   */
  public final TextInputEditText searchText;

  public final ImageView searchButton;

  public final RecyclerView recyclerView;

  /**
   * Set by the subclass's setViewModel, which also registers it in observable slot 0 so that
   * changes to its items and showLoadingSpinner trigger rebinds.
   */
  protected FoodInspirationViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base keeps. The subclass passes 1.
   */
  protected FoodInspirationScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, LinearLayout searchBarContainer,
      TextInputEditText searchText, ImageView searchButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.searchBarContainer = searchBarContainer;
    this.searchText = searchText;
    this.searchButton = searchButton;
    this.recyclerView = recyclerView;
  }

  public static FoodInspirationScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot true the inflated screen is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that lets the caller choose the DataBindingComponent for the binding adapters.
   */
  @Deprecated
  public static FoodInspirationScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FoodInspirationScreenBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.food_inspiration_screen, root, attachToRoot, component);
  }
}
