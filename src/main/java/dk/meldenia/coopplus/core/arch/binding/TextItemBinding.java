/*
 * Base type for list rows that show one text view. It holds that view and the currently bound
 * item, which subclasses fill in and read during binding. The inflate overloads build the
 * list_item_text layout, and the shorter one passes the default binding component.
 */
package dk.meldenia.coopplus.core.arch.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.R;
import dk.meldenia.coopplus.core.arch.list.BindableItem;

public abstract class TextItemBinding extends ViewDataBinding {
	@NonNull
	public final TextView textView;
	/**
	 * Written by setState in subclasses such as SimpleTextBinding and read by their
	 * executeBindings.
	 */
	protected BindableItem state;

	protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}

	public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (TextItemBinding) inflateInternal(inflater, R.layout.list_item_text, root, attachToRoot, component);
	}
}
