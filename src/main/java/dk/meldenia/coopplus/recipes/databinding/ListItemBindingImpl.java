/*
 * Connects one Button inside a LinearLayout root to the bound NovoViewModel. The constructor maps
 * both views, builds one PositionClickListener and calls invalidateAll; the first executeBindings
 * pass then attaches that listener. setVariable and setViewModel store the model and schedule a
 * rebind. onItemClick reads the model field at click time, so the listener set once still reaches
 * a model assigned later.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.injection.search.NovoViewModel;
import dk.meldenia.coopplus.recipes.listeners.PositionClickListener;

/**
 * Binds a NovoViewModel to one button that calls hideNavigation. No view reads bit 0x1.
 */
public class ListItemBindingImpl extends ListItemBinding implements PositionClickListener.OnItemClickCallback
{

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;

	static
	{
		INCLUDES = null;
		VIEWS_WITH_IDS = null;
	}

	private final LinearLayout root;
	private final Button button;
	/**
	 * Bit 0x1 marks a new or changed model and bit 0x2 a full rebind; the start value -1 is
	 * replaced by 0x2 when the constructor calls invalidateAll.
	 */
	private long dirtyFlags = -1L;

	public ListItemBindingImpl(DataBindingComponent bindingComponent, final View root)
	{
		// mapBindings collects two views under root: index 0 is the LinearLayout root and index 1
		// the button, matching the casts in the private constructor.
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
	}
	private final View.OnClickListener clickListener;

	private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// One observable slot, index 0, is reserved for the view model; updateRegistration in
		// setViewModel and the switch in onFieldChange both use that index.
		super(bindingComponent, root, 1);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.button = (Button) bindings[1];
		this.button.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new PositionClickListener(this, 1);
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
			dirtyFlags = 0x2;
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
				return onViewModelChanged((NovoViewModel) object, fieldId);
			}
		}
		return false;
	}

	private boolean onViewModelChanged(NovoViewModel object, int fieldId)
	{
		if(fieldId == BindingIds.viewModel)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x1L;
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
			// The flags are copied and cleared under the lock, so bits raised by another thread
			// during this pass stay set for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// The listener is attached only on a full rebind, so it is set once after construction and
		// not again on each model change.
		if (((dirtyFlags & 0x2L) != 0))
		{
			this.button.setOnClickListener(clickListener);

		}
	}

	@Override
	public final void onItemClick(int pos, View view)
	{
		dk.meldenia.coopplus.recipes.injection.search.NovoViewModel viewModel = this.viewModel;
		// Despite its name the flag is true when a model is present; a click while no model is set
		// does nothing.
		boolean viewModelNull = (viewModel != null);
		if (viewModelNull)
		{
			viewModel.hideNavigation();
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		if(BindingIds.viewModel == variableId)
		{
			setViewModel((NovoViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(NovoViewModel viewModel)
	{
		// Moves observation slot 0 to the new model, so its property changes arrive in
		// onFieldChange with local id 0.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized(this)
		{
			dirtyFlags |= 0x1L;
		}
		// Notifies observers of this binding itself with BindingIds.all, then schedules
		// executeBindings.
		notifyPropertyChanged(BindingIds.all);
		super.requestRebind();
	}
}
