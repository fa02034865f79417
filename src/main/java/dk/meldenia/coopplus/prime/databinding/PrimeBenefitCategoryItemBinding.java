/*
 * Abstract binding for a benefit category item layout, made of a title, a subtitle and a nested
 * RecyclerView, plus the BenefitCategoryItem they show. The three-argument inflate supplies the
 * default DataBindingComponent and delegates to the four-argument one. That overload inflates the
 * layout through ViewDataBinding.inflateInternal and may attach it to the given parent.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.benefits.BenefitCategoryItem;

public abstract class PrimeBenefitCategoryItemBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Bound category model. It is null until a category is set, and subclasses read it when binding.
   */
  protected BenefitCategoryItem benefitCategory;

  protected PrimeBenefitCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public static PrimeBenefitCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrimeBenefitCategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prime_benefit_category_item, root, attachToRoot, component);
  }
}
