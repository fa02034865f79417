/*
 * Abstract binding for a product list screen. It exposes the screen's loading view, image, title
 * text and RecyclerView, and keeps the bound SimilarProductsViewModel in a protected field that
 * subclasses fill through their setter.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.products.SimilarProductsViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class ProductListBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLoadView loadView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by ProductListBindingImpl.setProductList and read during its executeBindings and click
   * handling; it may be null.
   */
  protected SimilarProductsViewModel viewModel;

  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView loadView, ImageView imageView, TextView titleView, RecyclerView recyclerView,
      TextView headerView, FrameLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }
}
