/*
 * Binds a RecipesMainViewModel to the recipes main screen: the toolbar shows the model's title
 * resource, and its close action calls back into the model. The model sits in observable slot 0,
 * so a notification for all, viewModel or toolbarTitle sets a dirty bit and schedules
 * executeBindings. Bit 0x1 marks the model or all, 0x2 the title and 0x4 a full rebind. The close
 * listener is attached only on 0x4, while the title is read again on any of the three bits.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarTabView;
import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.listeners.PositionClickListener;
import dk.meldenia.coopplus.recipes.ui.main.RecipesMainViewModel;

public class RecipesMainBindingImpl extends RecipesMainBinding implements PositionClickListener.OnItemClickCallback
{

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;

	static
	{
		INCLUDES = null;
		VIEWS_WITH_IDS = new SparseIntArray();
		// The pager has an id, so it is mapped by id to index 2; it is passed to the superclass
		// but its tag is not cleared below.
		VIEWS_WITH_IDS.put(R.id.recipes_pager, 2);
	}

	private long dirtyFlags = -1L;

	public RecipesMainBindingImpl(DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
	}
	private final View.OnClickListener closeListener;

	private RecipesMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 1,
				(CoordinatorLayout) bindings[0],
				(ViewPager2) bindings[2],
				(ToolbarTabView) bindings[1]);
		this.coordinator.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		// listeners
		this.closeListener = new PositionClickListener(this, 1);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if(dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// 0x4 is the full-rebind bit; the 0x7 mask also contains it, so the first pass both
			// attaches the listener and sets the title.
			dirtyFlags = 0x4;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch(localFieldId)
		{
			case 0:
			{
				return onViewModelChanged((RecipesMainViewModel) object, fieldId);
			}
		}
		return false;
	}

	private boolean onViewModelChanged(RecipesMainViewModel object, int fieldId)
	{
		// Both BindingIds.all and viewModel map to 0x1, so a change notification from the model
		// for all properties also refreshes the title.
		if(fieldId == BindingIds.all || fieldId == BindingIds.viewModel)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if(fieldId == BindingIds.toolbarTitle)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags;
		synchronized(this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		int toolbarTitle = 0;
		RecipesMainViewModel viewModel = this.viewModel;

		if (((dirtyFlags & 0x7L) != 0))
		{
			if (viewModel != null)
			{
				// When no model is set the title stays 0, and that 0 is what setToolbarTitle
				// receives.
				toolbarTitle = viewModel.getTitleRes();
			}
		}

		if (((dirtyFlags & 0x4L) != 0))
		{
			this.toolbar.setOnClose(closeListener);

		}
		if (((dirtyFlags & 0x7L) != 0))
		{
			this.toolbar.setToolbarTitle(toolbarTitle);
		}
	}

	@Override
	public final void onItemClick(int pos, View view)
	{
		dk.meldenia.coopplus.recipes.ui.main.RecipesMainViewModel viewModel = this.viewModel;
		boolean viewModelNull = (viewModel != null);
		if (viewModelNull)
		{
			viewModel.onCloseClicked();
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		// This binding is set under BindingIds.VM; any other id returns false and leaves the
		// binding unchanged.
		if(BindingIds.VM == variableId)
		{
			setViewModel((RecipesMainViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(RecipesMainViewModel viewModel)
	{
		// Moves observation slot 0 to the new model, so its toolbarTitle notifications arrive in
		// onViewModelChanged.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this)
		{
			dirtyFlags |= 0x1L;
		}
		// Notifies observers of this binding itself with BindingIds.all, then schedules
		// executeBindings, which reads the title again because 0x1 is in the 0x7 mask.
		notifyPropertyChanged(BindingIds.all);
		super.requestRebind();
	}
}
