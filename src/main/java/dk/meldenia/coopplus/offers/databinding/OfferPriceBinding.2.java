package dk.meldenia.coopplus.offers.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.model.OfferDetails;

/**
 * Base binding for a price item. Subclasses hold the OfferDetails and decide when to rebind it.
 */
public abstract class OfferPriceBinding extends ViewDataBinding {
  protected OfferDetails item;

  protected OfferPriceBinding(
      final Object _bindingComponent, final View _root, final int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses must store the item and schedule a rebind. setVariable with the model id ends up
   * here.
   */
  public abstract void setItem(OfferDetails item);
}
