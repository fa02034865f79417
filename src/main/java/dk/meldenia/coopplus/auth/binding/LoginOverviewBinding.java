/*
 * Declares the overview screen's binding with a LoginOverviewViewModel slot that
 * LoginOverviewBindingImpl sets and reads to update its image.
 */
package dk.meldenia.coopplus.auth.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.auth.loginoverview.LoginOverviewViewModel;

public abstract class LoginOverviewBinding extends ViewDataBinding {
  protected LoginOverviewViewModel viewModel;

  protected LoginOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
