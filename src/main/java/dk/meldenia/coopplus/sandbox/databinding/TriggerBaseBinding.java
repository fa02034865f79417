/*
 * Abstract data-binding base that holds one trigger Button as a public final field.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TriggerBaseBinding extends ViewDataBinding {

	public final Button triggerButton;

	protected TriggerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button triggerButton) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.triggerButton = triggerButton;
	}
}
