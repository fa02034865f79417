/*
 * Abstract base for a list item binding that keeps a NovoViewModel in a protected field; each
 * subclass decides how setViewModel stores it and refreshes views.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.injection.search.NovoViewModel;

public abstract class ListItemBinding extends ViewDataBinding
{

	protected NovoViewModel viewModel;

	protected ListItemBinding(Object bindingComponent, View root, int localFieldCount)
	{
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setViewModel(NovoViewModel viewModel);
}
