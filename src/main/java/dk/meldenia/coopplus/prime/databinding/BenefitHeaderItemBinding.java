/*
 * Defines the binding type for the benefit header list item layout. It holds a TitleItem model
 * field and provides static inflate methods that inflate the prime_benefit_header_item layout and
 * return the binding built for it; BenefitHeaderItemBindingImpl fills in the views.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.benefits.TitleItem;

public abstract class BenefitHeaderItemBinding extends ViewDataBinding {
  /**
   * The model shown by the header. The subclass setter writes it and the subclass bind pass reads
   * it.
   */
  protected TitleItem mBenefit;

  protected BenefitHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BenefitHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, so callers do not have to supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BenefitHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works only while inflateInternal builds this binding type for the
    // prime_benefit_header_item layout. attachToRoot goes straight through to the inflater.
    return (BenefitHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_benefit_header_item, root, attachToRoot, component);
  }
}
