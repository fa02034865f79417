/*
 * Abstract data-binding base for the offer activation screen. It exposes the activation panel and
 * offer toolbar views and keeps a protected slot for an ActivableOfferPresenter.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.offers.details.activable.ActivableOfferPresenter;
import dk.meldenia.coopplus.offers.views.OfferActivationPanelView;

public abstract class OfferActivationBinding extends ViewDataBinding {
  public final OfferActivationPanelView activationPanel;

  public final OfferToolbarView toolbar;

  /**
   * Starts null; nothing in this class assigns it.
   */
  protected ActivableOfferPresenter activableItem;

  protected OfferActivationBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final OfferActivationPanelView activationPanel, final OfferToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationPanel = activationPanel;
    this.toolbar = toolbar;
  }
}
