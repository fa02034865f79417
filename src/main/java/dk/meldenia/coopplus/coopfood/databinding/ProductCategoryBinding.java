/*
 * Holds the views of a product-category screen: a load view, a container, two RecyclerViews, a tab
 * bar and two included layouts whose bindings are exposed as fields. The category field holds the
 * CategoryViewModel for the concrete binding, and this type declares no setter for it.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.products.category.CategoryViewModel;
import dk.meldenia.coopplus.coopfood.ui.CategoryTabbar;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class ProductCategoryBinding extends ViewDataBinding {
  public final BubbleLoadView loadView;

  public final LinearLayout containerLayout;

  public final RecyclerView productsList;

  public final RecyclerView categoryList;

  public final ImageTextCardBinding categoryAdapterBinding;

  public final CategoryTabbar categoryTabbar;

  public final SummaryBinding sectionBinding;

  protected CategoryViewModel category;

  protected ProductCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView loadView, LinearLayout containerLayout, RecyclerView productsList,
      RecyclerView categoryList, ImageTextCardBinding categoryAdapterBinding,
      CategoryTabbar categoryTabbar, SummaryBinding sectionBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.containerLayout = containerLayout;
    this.productsList = productsList;
    this.categoryList = categoryList;
    this.categoryAdapterBinding = categoryAdapterBinding;
    // Registers each included binding as contained in this one, so the included layout's pending
    // bindings run when this binding executes. The call reads the field, so it must follow the
    // assignment.
    setContainedBinding(this.categoryAdapterBinding);
    this.categoryTabbar = categoryTabbar;
    this.sectionBinding = sectionBinding;
    setContainedBinding(this.sectionBinding);
  }
}
