/*
 * Declares the typed binding for the Prime intro screen layout. It exposes the primary button and
 * toolbar and holds the PrimeOnboardingViewModel that a subclass binds to them.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingViewModel;

public abstract class PrimeIntroBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final ToolbarView toolbar;

  /**
   * Null until the subclass's setPresenter runs.
   */
  protected PrimeOnboardingViewModel mPresenter;

  protected PrimeIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, ImageView primeIntroBenefits, ImageView primeIntroBgImage,
      TextView primeIntroBody, TextView primeIntroHeader, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.toolbar = toolbar;
  }
}
