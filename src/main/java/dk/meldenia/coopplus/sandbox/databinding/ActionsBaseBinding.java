/*
 * Abstract data-binding base that holds four Button views and a view model slot for a subclass to
 * fill. The subclass maps the views, stores the view model and uses it to handle clicks.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.sandbox.screens.main.SandboxMainViewModel;

public abstract class ActionsBaseBinding extends ViewDataBinding {

	public final Button primaryButton;

	public final Button secondaryButton;

	public final Button tertiaryButton;

	public final Button quaternaryButton;

	/**
	 * Null until a subclass assigns it, so any code that reads it checks for null first.
	 */
	protected SandboxMainViewModel viewModel;

	protected ActionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button primaryButton, Button secondaryButton, Button tertiaryButton, Button quaternaryButton) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.tertiaryButton = tertiaryButton;
		this.quaternaryButton = quaternaryButton;
	}
}
