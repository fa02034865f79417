/*
 * Declares the views of a product image screen (a loading bubble, an action button and a zoomable
 * PhotoView) together with its ImageZoomViewModel slot. The constructor stores the three views;
 * the subclass supplies them and fills the model.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.coopfood.products.image.ImageZoomViewModel;

abstract public class ProductImageBinding extends ViewDataBinding {
  // views
  public final BubbleLoadView bubbleView;
  public final Button actionButton;
  public final PhotoView productImage;
  // variables
  protected ImageZoomViewModel mViewModel;

  protected ProductImageBinding(Object bindingComponent, View root, int localFieldCount
        , BubbleLoadView bubbleView
        , Button actionButton
        , PhotoView productImage
        ) {
            super(bindingComponent, root, localFieldCount);
        this.bubbleView = bubbleView;
        this.actionButton = actionButton;
        this.productImage = productImage;
  }
}
