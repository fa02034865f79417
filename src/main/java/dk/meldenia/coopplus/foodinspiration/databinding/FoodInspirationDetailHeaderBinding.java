/*
 * Abstract binding for the article detail header layout. It holds the TextArticleItem to show and
 * exposes no views, so subclasses keep their own view references. The inflate methods build it
 * from the header layout resource; the three-argument form passes the default binding component.
 */
package dk.meldenia.coopplus.foodinspiration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.foodinspiration.R;
import dk.meldenia.coopplus.foodinspiration.detail.items.TextArticleItem;

public abstract class FoodInspirationDetailHeaderBinding extends ViewDataBinding {

  /**
   * Set through the subclass's setItem, which also requests the rebind that applies it.
   */
  protected TextArticleItem mItem;

  protected FoodInspirationDetailHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FoodInspirationDetailHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default data binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FoodInspirationDetailHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the header layout resource producing this binding type.
    return (FoodInspirationDetailHeaderBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.food_inspiration_detail_header, root, attachToRoot, component);
  }
}
