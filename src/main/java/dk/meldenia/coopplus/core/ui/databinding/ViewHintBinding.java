/*
 * Declares the public view handles for the hint layout: a close image, title and body texts, and
 * left and right buttons. It also provides the static inflate methods, which create the layout
 * through ViewDataBinding.inflateInternal. The subclass supplies the views, and this class only
 * stores them.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.R;

public abstract class ViewHintBinding extends ViewDataBinding {
  public final ImageView closeButton;

  public final TextView bodyText;

  public final TextView titleText;

  public final Button leftButton;

  public final Button rightButton;

  protected ViewHintBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView closeButton, TextView bodyText, TextView titleText, Button leftButton,
      Button rightButton) {
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
   */
  public static ViewHintBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
    return inflateWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHintBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    // The cast relies on R.layout.view_hint resolving to a ViewHintBinding subclass. Any other
    // binding type would fail here with ClassCastException.
    return (ViewHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_hint, root, attachToParent, component);
  }
}
