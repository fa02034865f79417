package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig;
import dk.meldenia.coopplus.coopfood.ui.DrawableListView;

/**
 * Binds a WineInformationConfig to the product details layout. Exposes two DrawableListView
 * columns and the text views.
 */
public abstract class ProductDetailsBinding extends ViewDataBinding {
  public final DrawableListView leftList;

  public final DrawableListView rightList;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView descriptionView;

  public final ConstraintLayout rootLayout;

  protected WineInformationConfig mDetails;

  /**
   * rightGuideline is accepted but not stored as a field, so code can reach it only through the
   * view hierarchy.
   */
  protected ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableListView leftList, DrawableListView rightList, TextView titleView,
      TextView subtitleView, Guideline rightGuideline, TextView priceView, TextView descriptionView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftList = leftList;
    this.rightList = rightList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.descriptionView = descriptionView;
    this.rootLayout = rootLayout;
  }

  public abstract void setDetails(WineInformationConfig details);
}
