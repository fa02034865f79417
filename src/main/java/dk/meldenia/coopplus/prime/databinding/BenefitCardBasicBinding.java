/*
 * Declares the typed binding for the basic benefit card layout. It exposes the card's icon,
 * container and title views as public fields and holds the bound BenefitItem for a subclass to
 * read. Instances are created through the static inflate methods, which pass that layout resource
 * to ViewDataBinding.inflateInternal; the three-argument form uses DataBindingUtil's default
 * component.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.onboarding.benefits.BenefitItem;

public abstract class BenefitCardBasicBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout container;

  public final TextView title;

  /**
   * Stays null until a subclass setter assigns it, so any reader must allow for null.
   */
  protected BenefitItem mItem;

  protected BenefitCardBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  public static BenefitCardBasicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitCardBasicBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.prime_benefit_card_item_basic, root, attachToRoot, component);
  }
}
