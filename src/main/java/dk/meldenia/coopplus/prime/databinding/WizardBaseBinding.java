/*
 * Holds the views of a four-step wizard layout for data binding: a toolbar and four step views,
 * plus a protected presenter slot for the wizard state. The constructor passes the binding
 * component, root and observed field count to ViewDataBinding. It then stores the views in its
 * parameter order, toolbar first and steps one to four.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.WizardStepView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.foodaccount.wizard.FoodAccountWizardPresenter;

public abstract class WizardBaseBinding extends ViewDataBinding {
  @NonNull
  public final WizardStepView fourthStep;

  @NonNull
  public final WizardStepView firstStep;

  @NonNull
  public final WizardStepView secondStep;

  @NonNull
  public final WizardStepView thirdStep;

  @NonNull
  public final ToolbarView toolbar;

  protected FoodAccountWizardPresenter wizardState;

  protected WizardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarView toolbar, WizardStepView firstStep, WizardStepView secondStep,
      WizardStepView thirdStep, WizardStepView fourthStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstStep = firstStep;
    this.secondStep = secondStep;
    this.thirdStep = thirdStep;
    this.fourthStep = fourthStep;
  }
}
