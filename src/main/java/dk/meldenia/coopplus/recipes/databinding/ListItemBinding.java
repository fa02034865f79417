package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.injection.search.RecipeSummaryViewModel;

public abstract class ListItemBinding extends ViewDataBinding
{

	protected RecipeSummaryViewModel viewModel;

	protected ListItemBinding(Object bindingComponent, View root, int localFieldCount)
	{
		super(bindingComponent, root, localFieldCount);
	}

	/**
	 * The subclass stores the model in viewModel and reads it from there on click.
	 */
	public abstract void setViewModel(RecipeSummaryViewModel viewModel);
}
