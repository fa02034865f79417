/*
 * Declares the binding for a details panel with two rating rows inside a ConstraintLayout root.
 * Each row has a title, a text and a DrawableListView. The concrete binding receives a
 * WineInformationConfig through setDetails and keeps it in details. The guideline passed to the
 * constructor is used for layout mapping and is not exposed as a field.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig;
import dk.meldenia.coopplus.coopfood.ui.DrawableListView;

public abstract class ProductDetailsBinding extends ViewDataBinding {
  public final DrawableListView firstRatingDrawables;

  public final DrawableListView secondRatingDrawables;

  public final TextView firstRatingTitle;

  public final TextView secondRatingTitle;

  public final TextView firstRatingText;

  public final TextView secondRatingText;

  public final ConstraintLayout rootLayout;

  protected WineInformationConfig details;

  protected ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawableListView firstRatingDrawables, DrawableListView secondRatingDrawables, TextView firstRatingTitle,
      TextView secondRatingTitle, Guideline rightGuideline, TextView firstRatingText, TextView secondRatingText,
      ConstraintLayout rootLayout) {
    // Only the seven views callers need are stored; the order of assignments has no effect on
    // behavior.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRatingDrawables = firstRatingDrawables;
    this.secondRatingDrawables = secondRatingDrawables;
    this.firstRatingTitle = firstRatingTitle;
    this.secondRatingTitle = secondRatingTitle;
    this.firstRatingText = firstRatingText;
    this.secondRatingText = secondRatingText;
    this.rootLayout = rootLayout;
  }

  public abstract void setDetails(WineInformationConfig details);
}
