/*
 * Abstract data-binding base that holds the two MoneyTextView views of a money layout as public
 * final fields, with no binding variables.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;

public abstract class MoneyBaseBinding extends ViewDataBinding {

	public final MoneyTextView randomMoneyView;

	public final MoneyTextView selectableMoneyView;

	protected MoneyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			MoneyTextView randomMoneyView, MoneyTextView selectableMoneyView) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.randomMoneyView = randomMoneyView;
		this.selectableMoneyView = selectableMoneyView;
	}
}
