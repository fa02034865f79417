/*
 * Abstract data-binding base for the e-paper offer screen. It keeps the toolbar view and the bound
 * EpaperOfferViewModel, and EpaperBindingImpl maps and drives both from the layout.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.offers.details.epaper.EpaperOfferViewModel;

public abstract class EpaperBinding extends ViewDataBinding {
  public final ToolbarView toolbar;

  /**
   * Set only through EpaperBindingImpl.setEpaper, and null until a model is bound.
   */
  protected EpaperOfferViewModel epaper;

  protected EpaperBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final FrameLayout fragmentContainer, final View hintViewAnchor, final ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
