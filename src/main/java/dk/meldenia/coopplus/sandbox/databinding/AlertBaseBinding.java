/*
 * Abstract data-binding base that holds five Button views from an alert layout as public final
 * fields. It declares no binding variables, so a subclass only has to map the buttons from its
 * layout and keep its own dirty flags for rebinding.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AlertBaseBinding extends ViewDataBinding {

	public final Button primaryButton;

	public final Button secondaryButton;

	public final Button tertiaryButton;

	public final Button quaternaryButton;

	public final Button quinaryButton;

	protected AlertBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button primaryButton, Button secondaryButton, Button tertiaryButton, Button quaternaryButton,
			Button quinaryButton) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.quaternaryButton = quaternaryButton;
		this.quinaryButton = quinaryButton;
	}
}
