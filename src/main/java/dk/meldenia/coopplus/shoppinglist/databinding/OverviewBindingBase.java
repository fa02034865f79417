/*
 * Declares the overview screen's binding: it holds the views that other code reaches directly (the
 * floating action button, two overlay containers, the list, the content layout, the toolbar image,
 * three icons and the action bar) and the bindable view model. OverviewBindingImpl finds these
 * views in the inflated layout, passes them to the constructor here and does all the binding work.
 * This class only stores what it is given.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dk.meldenia.coopplus.core.ui.TopCropImageView;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel;

public abstract class OverviewBindingBase extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final FrameLayout addOverlayContainer;

  @NonNull
  public final FrameLayout optionsOverlayContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TopCropImageView toolbarImage;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final LinearLayout actionBar;

  /**
   * Written by OverviewBindingImpl.setViewModel and read again on every binding pass and on every
   * click, so handlers always act on the current view model.
   */
  @Bindable
  protected ShoppingListViewModel viewModel;

  // toolbar and toolbarOverlay are passed in but not kept as fields
  protected OverviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingActionButton, FrameLayout addOverlayContainer,
      FrameLayout optionsOverlayContainer, RecyclerView recyclerView,
      ConstraintLayout toolbar, ConstraintLayout contentLayout, TopCropImageView toolbarImage,
      ImageView leftIcon, ImageView rightIcon, ImageView topIcon, ImageView toolbarOverlay,
      LinearLayout actionBar) {
    // The local field count tells the base class how many observable slots to keep.
    // OverviewBindingImpl passes 1, and that slot holds the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingActionButton = floatingActionButton;
    this.addOverlayContainer = addOverlayContainer;
    this.optionsOverlayContainer = optionsOverlayContainer;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.toolbarImage = toolbarImage;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.topIcon = topIcon;
    this.actionBar = actionBar;
  }
}
