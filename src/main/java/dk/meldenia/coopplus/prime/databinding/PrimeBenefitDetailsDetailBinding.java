/*
 * Abstract binding for one benefit detail entry: a title view, a description view and the
 * BenefitDetail they show. Subclasses implement setBenefitDetails to store the detail and bind it.
 * Inflation goes through ViewDataBinding.inflateInternal with no parent and attachToRoot false, so
 * the view comes back unattached and without layout parameters taken from a parent.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.data.BenefitDetail;

public abstract class PrimeBenefitDetailsDetailBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView descriptionView;

  protected BenefitDetail benefitDetails;

  protected PrimeBenefitDetailsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setBenefitDetails(BenefitDetail benefitDetails);

  public static PrimeBenefitDetailsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrimeBenefitDetailsDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prime_benefit_details_detail, null, false, component);
  }
}
