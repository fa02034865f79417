/*
 * Declares the token renewal binding, with public load and web views and a TokenRenewalViewModel
 * slot, all filled in by TokenRenewalBindingImpl. The view fields are final and set once in the
 * constructor, in the order the subclass passes them.
 */
package dk.meldenia.coopplus.auth.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.auth.renewal.TokenRenewalViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.web.CoopWebView;

public abstract class TokenRenewalBinding extends ViewDataBinding {
  protected TokenRenewalViewModel viewModel;

  public final BubbleLoadView loadView;

  public final CoopWebView webView;

  protected TokenRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLoadView loadView, CoopWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
    this.webView = webView;
  }
}
