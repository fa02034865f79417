/*
 * Declares a nutrition section: a body text view and a container, driven by a title and three
 * Boolean flags for the container, the content and the divider. The inflate overloads create the
 * binding for cf_nutrition_section, and subclasses supply the four setters that store each
 * variable.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;

public abstract class NutritionSectionBinding extends ViewDataBinding {
  public final TextView bodyView;

  public final LinearLayout container;

  protected Boolean containerVisible;

  protected Boolean contentVisible;

  protected Boolean dividerVisible;

  protected String title;

  protected NutritionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyView, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyView = bodyView;
    this.container = container;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil.
   */
  public static NutritionSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates cf_nutrition_section with the given component, attaching it to root only if asked,
   * and returns the binding the library creates for it.
   */
  @Deprecated
  public static NutritionSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cf_nutrition_section, root, attachToRoot, component);
  }

  public abstract void setContainerVisible(Boolean containerVisible);

  public abstract void setContentVisible(Boolean contentVisible);

  public abstract void setDividerVisible(Boolean dividerVisible);

  public abstract void setTitle(String title);

}
