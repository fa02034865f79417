/*
 * Abstract data-binding base for the stamp-card offer details screen. It exposes twelve of the
 * screen's views as public fields and holds the bound StampCardOfferDetailsViewModel.
 * StampCardBindingImpl supplies these views and fills them from that model.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsViewModel;

public abstract class StampCardBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView logoImage;

  public final LinearLayout footerLayout;

  public final TextView titleText;

  public final OfferToolbarView toolbar;

  public final TextView priceText;

  public final TextView expiryText;

  public final TextView descriptionText;

  public final TextView termsText;

  public final TextView hintText;

  /**
   * Protected so StampCardBindingImpl can read it while binding and on clicks; only that class's
   * setStampCard assigns it.
   */
  protected StampCardOfferDetailsViewModel stampCard;

  /**
   * The arguments arrive in the order StampCardBindingImpl takes them from its mapped array, so
   * adding or moving a view means changing both sides together. The subclass clears the binding
   * tags of the stored views after this runs.
   */
  protected StampCardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final Button actionButton, final ConstraintLayout contentLayout, final ConstraintLayout headerLayout,
      final View divider, final ImageView logoImage, final Guideline line, final LinearLayout footerLayout,
      final TextView titleText, final OfferToolbarView toolbar, final TextView isActivatedText,
      final TextView priceText, final TextView productInfoTitle, final TextView expiryText,
      final TextView descriptionText, final TextView termsText, final TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.priceText = priceText;
    this.expiryText = expiryText;
    this.descriptionText = descriptionText;
    this.termsText = termsText;
    this.hintText = hintText;
  }
}
