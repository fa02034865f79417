/*
 * Declares the typed binding for the extra benefit card layout. It exposes the icon and title
 * views and holds the bound BenefitBadgeItem for a subclass to read. Both static inflate methods
 * load that layout through ViewDataBinding.inflateInternal; the shorter one supplies
 * DataBindingUtil's default component.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.benefits.BenefitBadgeItem;

public abstract class BenefitCardExtraBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  /**
   * Null until a subclass setter assigns it; readers must handle that case.
   */
  protected BenefitBadgeItem mItem;

  protected BenefitCardExtraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public static BenefitCardExtraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitCardExtraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prime_benefit_card_item_extra, root, attachToRoot, component);
  }
}
