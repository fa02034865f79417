/*
 * Abstract binding for the freemium wizard screen that exposes its views as public fields and
 * holds the view model that the subclass reads when binding. The constructor receives every bound
 * view and forwards the binding component, root and observed-field count to ViewDataBinding. It
 * keeps the action view, root layout, toolbar and four step views as fields.
 */
package dk.meldenia.coopplus.freemium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.WizardStepView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.freemium.wizard.FreemiumWizardViewModel;

public abstract class FreemiumWizardScreenBindingBase extends ViewDataBinding {
  public final TextView actionView;

  public final ConstraintLayout rootLayout;

  public final ToolbarView toolbar;

  public final WizardStepView stepOne;

  public final WizardStepView stepTwo;

  public final WizardStepView stepThree;

  public final WizardStepView stepFour;

  /**
   * Set through setViewModel in the subclass and null until then; while it is null, the bindings
   * use null step data and a false progress value.
   */
  protected FreemiumWizardViewModel viewModel;

  protected FreemiumWizardScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, ImageView logo, ConstraintLayout rootLayout, TextView title,
      ToolbarView toolbar, WizardStepView stepOne, WizardStepView stepTwo,
      WizardStepView stepThree, WizardStepView stepFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.stepFour = stepFour;
  }
}
