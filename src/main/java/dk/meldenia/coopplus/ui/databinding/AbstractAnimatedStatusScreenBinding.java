/*
 * Base binding for the animated status screen. It exposes the animation view, action button,
 * subtitle and message texts and the toolbar as public final fields. It also holds the ScreenState
 * that the subclass reads in executeBindings and onClick.
 */
package dk.meldenia.coopplus.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.ui.screens.ScreenState;

public abstract class AbstractAnimatedStatusScreenBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final Button actionButton;

  public final TextView subtitleText;

  public final TextView messageText;

  public final ToolbarView toolbar;

  /**
   * Written through setScreen in the subclass; it may be null, and the subclass then binds empty
   * values.
   */
  protected ScreenState screen;

  protected AbstractAnimatedStatusScreenBinding(Object bindingComponent, View root,
      int localFieldCount, LottieAnimationView animationView, Button actionButton,
      TextView subtitleText, TextView messageText, ToolbarView toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.animationView = animationView;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.toolbar = toolbar;

  }
}
