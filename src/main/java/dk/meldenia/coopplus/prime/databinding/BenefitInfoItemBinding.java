/*
 * Declares the binding for the prime_benefit_info_item layout: its root ConstraintLayout and title
 * TextView as public final fields set once by the constructor, and an InfoItem in mViewModel for a
 * subclass to bind, as SelectorItemBinding does. Both inflate methods end in inflateInternal with
 * that layout; the three-argument one passes DataBindingUtil's default binding component to the
 * four-argument one.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.onboarding.selector.InfoItem;

public abstract class BenefitInfoItemBinding extends ViewDataBinding {

  /**
   * Null until a subclass setter stores a model; SelectorItemBinding reads it in executeBindings.
   */
  protected InfoItem mViewModel;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  protected BenefitInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  public static BenefitInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return inflateInternal(inflater, dk.meldenia.coopplus.prime.R.layout.prime_benefit_info_item, parent, attachToParent, bindingComponent);
  }
}
