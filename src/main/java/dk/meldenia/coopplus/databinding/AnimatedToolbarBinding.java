/*
 * Holds typed references to the four views of an animated toolbar layout: a Lottie animation view,
 * primary and secondary text views, and the toolbar. A subclass finds these views and passes them
 * in, and the fields stay public and final.
 */
package dk.meldenia.coopplus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class AnimatedToolbarBinding extends ViewDataBinding {
  public final LottieAnimationView animationView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final ToolbarView toolbar;

  protected AnimatedToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView primaryText, TextView secondaryText,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
  }
}
