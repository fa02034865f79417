/*
 * Declares the login screen's public view fields and its LoginViewModel slot, which
 * LoginBindingImpl fills from the inflated layout and then keeps up to date. Each view field is
 * final and is set once in the constructor, while the viewModel field is written by the subclass's
 * setViewModel.
 */
package dk.meldenia.coopplus.auth.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.auth.login.LoginViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class LoginBinding extends ViewDataBinding {
  public final Button loginButton;

  public final BubbleLoadView loadView;

  public final Button secondaryButton;

  public final ImageView iconView;

  public final TextView headerText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Null until setViewModel runs; both executeBindings and onItemClick check it for null before
   * use.
   */
  protected LoginViewModel viewModel;

  /**
   * The subclass decides which mapped view goes into each parameter, so the casts in
   * LoginBindingImpl must follow this parameter order.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView borderRect, Button loginButton, BubbleLoadView loadView, Button secondaryButton,
      TextView loginText, ImageView iconView, TextView headerText, TextView subtitleText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.loadView = loadView;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
