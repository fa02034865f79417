/*
 * Declares the public views of the wizard step layout: a card root, title, icon, subtitle and step
 * number. It also provides the static inflate methods, which create R.layout.view_wizard_step
 * through ViewDataBinding.inflateInternal. No variables are declared, and a subclass supplies the
 * views through the protected constructor.
 */
package dk.meldenia.coopplus.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.R;

public abstract class ViewWizardStepBinding extends ViewDataBinding {
  public final CardView cardRoot;

  public final TextView titleText;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView stepNumberText;

  protected ViewWizardStepBinding(Object bindingComponent, View root, int localFieldCount,
      CardView cardRoot, TextView titleText, ImageView iconView, TextView subtitleText,
      TextView stepNumberText) {
    super(bindingComponent, root, localFieldCount);
    this.cardRoot = cardRoot;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.stepNumberText = stepNumberText;
  }

  public static ViewWizardStepBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToParent) {
    // Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
    return inflateWithComponent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWizardStepBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
    // The cast assumes this layout yields a ViewWizardStepBinding. Any other binding type would
    // raise ClassCastException at this point.
    return (ViewWizardStepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_wizard_step, root, attachToParent, component);
  }
}
