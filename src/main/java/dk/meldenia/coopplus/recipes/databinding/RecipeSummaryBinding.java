/*
 * Abstract base for a summary screen binding. It exposes a loading view, a container and an
 * ingredients list, and keeps a NovoViewModel for subclasses. It holds two included bindings, a
 * ListItemBinding and a WeekHeaderBaseBinding, and registers each one with setContainedBinding in
 * the constructor.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.recipes.injection.search.NovoViewModel;

public abstract class RecipeSummaryBinding extends ViewDataBinding
{

	public final BubbleLoadView bubbleView;
	public final LinearLayout container;
	public final RecyclerView ingredientsList;
	public final ListItemBinding summaryBinding;
	public final WeekHeaderBaseBinding listBinding;

	protected NovoViewModel viewModel;

	protected RecipeSummaryBinding(Object bindingComponent, View root, int localFieldCount, BubbleLoadView bubbleView, LinearLayout container, RecyclerView ingredientsList, NestedScrollView scrollView, ListItemBinding summaryBinding, WeekHeaderBaseBinding listBinding)
	{
		super(bindingComponent, root, localFieldCount);
		this.bubbleView = bubbleView;
		this.container = container;
		this.ingredientsList = ingredientsList;
		this.summaryBinding = summaryBinding;
		// Ties the included binding to this one, so the included binding's rebind requests go
		// through this parent binding.
		setContainedBinding(this.summaryBinding);
		this.listBinding = listBinding;
		// The second included binding is tied in the same way, so both nested layouts follow this
		// binding's rebinds.
		setContainedBinding(this.listBinding);
	}
}
