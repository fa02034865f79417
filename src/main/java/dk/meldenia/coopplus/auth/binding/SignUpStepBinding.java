/*
 * Declares the sign-up step binding, with the load view kept as a public field and a
 * SignUpViewModel slot that SignUpStepBindingImpl sets. The other three views given to the
 * constructor are located by the subclass but are not stored here.
 */
package dk.meldenia.coopplus.auth.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.auth.signup.SignUpViewModel;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;

public abstract class SignUpStepBinding extends ViewDataBinding {
  protected SignUpViewModel viewModel;

  public final BubbleLoadView loadView;

  protected SignUpStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkMarkView, TextView description, ImageView image, BubbleLoadView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadView = loadView;
  }
}
