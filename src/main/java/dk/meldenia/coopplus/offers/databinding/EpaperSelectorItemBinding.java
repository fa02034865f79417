/*
 * Abstract base binding for the offer_epaper_selector_item layout. It keeps the bound
 * EpaperOfferItem in mChooser, which a subclass sets and binds. The inflate methods build the
 * concrete binding from that layout, and the shorter one passes on the default
 * DataBindingComponent.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.details.epaper.chooser.EpaperOfferItem;

public abstract class EpaperSelectorItemBinding extends ViewDataBinding {
  protected EpaperOfferItem mChooser;

  protected EpaperSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static EpaperSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EpaperSelectorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<EpaperSelectorItemBinding>inflateInternal(inflater, R.layout.offer_epaper_selector_item, root, attachToRoot, component);
  }
}
