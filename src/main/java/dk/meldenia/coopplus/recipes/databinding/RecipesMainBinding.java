/*
 * Abstract base for the recipes main screen binding. It exposes the coordinator root, the
 * ViewPager2 pager and the ToolbarTabView as public fields and keeps a RecipesMainViewModel for
 * subclasses.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;
import dk.meldenia.coopplus.recipes.ui.main.RecipesMainViewModel;

public abstract class RecipesMainBinding extends ViewDataBinding
{

	public final CoordinatorLayout coordinator;
	public final ViewPager2 pager;
	public final ToolbarTabView toolbar;

	/**
	 * Protected so the implementing subclass can read it both when binding the title and when a
	 * close click arrives.
	 */
	protected RecipesMainViewModel viewModel;

	protected RecipesMainBinding(Object bindingComponent, View root, int localFieldCount, CoordinatorLayout coordinator, ViewPager2 pager, ToolbarTabView toolbar)
	{
		super(bindingComponent, root, localFieldCount);
		this.coordinator = coordinator;
		this.pager = pager;
		this.toolbar = toolbar;
	}
}
