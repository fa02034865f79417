/*
 * Abstract binding for the article detail footer layout. It exposes the footer button and holds
 * the ImageArticleItem that subclasses bind. Both inflate methods build it from the footer layout
 * resource, and the shorter one supplies the default binding component.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.detail.items.ImageArticleItem;

public abstract class FoodInspirationDetailFooterBinding extends ViewDataBinding {

  public final Button button;

  /**
   * Set through the subclass's setItem, which also requests the rebind that shows it.
   */
  protected ImageArticleItem mItem;

  protected FoodInspirationDetailFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public static FoodInspirationDetailFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default data binding component for callers that have no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodInspirationDetailFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast expects the footer layout to produce this binding type. attachToRoot decides
    // whether the new view joins root.
    return (FoodInspirationDetailFooterBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.food_inspiration_detail_footer, root, attachToRoot, component);
  }
}
