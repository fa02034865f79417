/*
 * Abstract binding for the benefit point bubble item layout; it holds the StepItem it shows in
 * viewModel. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout, and
 * the shorter one supplies the default DataBindingComponent.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.selector.SubscriptionSelectorViewModel.StepItem;

public abstract class BenefitPointBubbleItemBinding extends ViewDataBinding {
  /**
   * Bound StepItem. It stays null until a view model is set, and subclasses read it when binding.
   */
  protected StepItem viewModel;

  protected BenefitPointBubbleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static BenefitPointBubbleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitPointBubbleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.benefit_point_bubble_item, root, attachToRoot, component);
  }
}
