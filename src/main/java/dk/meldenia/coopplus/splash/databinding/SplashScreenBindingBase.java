/*
 * Abstract base for the splash screen binding; its constructor passes the binding component, root
 * view and observed-field count on to ViewDataBinding.
 */
package dk.meldenia.coopplus.splash.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SplashScreenBindingBase extends ViewDataBinding {

  protected SplashScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guideline2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
