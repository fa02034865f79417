/*
 * Declares the abstract stamp card binding and creates the concrete one from the
 * stamp_card_offer_item layout through the static inflate methods.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel;

/**
 * Binding for stamp_card_offer_item. It exposes the views that code outside the binding reaches
 * directly, and keeps the bound StampCardItemViewModel in mOffer.
 */
public abstract class StampCardOfferItemBinding extends ViewDataBinding {
  /**
   * Collect button. The subclass attaches its click listener and sets its visibility, stroke and
   * text color.
   */
  public final Button button;

  /**
   * Container that the subclass passes to StampCardBinder.bindChains together with the chain list
   * and the current chain.
   */
  public final ConstraintLayout container;

  public final ConstraintLayout contentLayout;

  /**
   * Row that shows stamp progress. In the subclass its visibility is the opposite of the collect
   * button's.
   */
  public final LinearLayout priceRow;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView priceView;

  protected StampCardItemViewModel mOffer;

  protected StampCardOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout container, ConstraintLayout contentLayout, Guideline gEnd,
      Guideline gProgress, Guideline gStart, LinearLayout priceRow, TextView priceView,
      TextView subtitleView, TextView titleView) {
    // The three Guideline arguments are not stored, so callers cannot reach them through this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.contentLayout = contentLayout;
    this.priceRow = priceRow;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.priceView = priceView;
  }

  public static StampCardOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes on the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StampCardOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<StampCardOfferItemBinding>inflateInternal(inflater, R.layout.stamp_card_offer_item, root, attachToRoot, component);
  }
}
