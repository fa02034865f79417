/*
 * Base type for the bank screen binding, holding the BankViewModel that an implementation reads
 * when it binds its views.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.bank.BankViewModel;

public abstract class BankFragmentBinding extends ViewDataBinding {
  protected BankViewModel mViewModel;

  protected BankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
