/*
 * Abstract data-binding base for a phone-input layout that has no binding variables. It holds
 * three input views as public final fields: a Material text field container, the Material edit
 * field inside it, and a plain EditText.
 */
package dk.meldenia.coopplus.sandbox.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneInputBaseBinding extends ViewDataBinding {

	public final TextInputLayout inputContainer;

	public final TextInputEditText inputField;

	public final EditText phoneInput;

	protected PhoneInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TextInputLayout inputContainer, TextInputEditText inputField, EditText phoneInput) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.inputContainer = inputContainer;
		this.inputField = inputField;
		this.phoneInput = phoneInput;
	}
}
