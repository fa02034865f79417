/*
 * Abstract base binding for a card layout; its constructor takes image, title and arrow views but
 * forwards only the component, root and field count.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextCardBinding extends ViewDataBinding {

  protected ImageTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView titleView, android.widget.ImageView arrowView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
