/*
 * Declares the binding for the prime_benefit_selection_item layout, exposing its icon, check mark,
 * container and two text views as public final fields fixed by the constructor, plus a BenefitItem
 * in mViewModel for a subclass to bind. Inflation goes through inflateInternal with that layout
 * id; the three-argument inflate supplies DataBindingUtil's default binding component to the
 * four-argument one.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.onboarding.selector.BenefitItem;

public abstract class BenefitSelectionItemBinding extends ViewDataBinding {

  /**
   * Holds the bound BenefitItem; nothing in this class writes it, so it stays null unless a
   * subclass sets it.
   */
  protected BenefitItem mViewModel;

  public final AppCompatImageView iconView;

  public final ImageView checkIcon;

  public final ConstraintLayout itemContainer;

  public final TextView titleView;

  public final TextView subtitleView;

  protected BenefitSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconView, ImageView checkIcon,
      ConstraintLayout itemContainer, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.checkIcon = checkIcon;
    this.itemContainer = itemContainer;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public static BenefitSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BenefitSelectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // attachToParent is passed through, so with true the inflated root is added to parent.
    return inflateInternal(inflater, dk.meldenia.coopplus.prime.R.layout.prime_benefit_selection_item, parent, attachToParent, bindingComponent);
  }
}
