/*
 * Binds an IngredientsViewModel, held in mButtonDetails, to a recipe details screen: two buttons,
 * a loading view, credit and description texts, an ingredients list and an included people layout.
 * Each observable property of the model has its own dirty bit, set in onViewModelChanged.
 * executeBindings reads a property only when its own bit, the model bit 0x2 or the full-rebind bit
 * 0x800 is set, then pushes the value to its view. The ServingsViewModel taken from the model is
 * observed in slot 0 and handed to the nested people binding, whose pending work runs at the end
 * of each pass.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.adapter.IngredientsAdapter;
import dk.meldenia.coopplus.recipes.listeners.PositionClickListener;
import dk.meldenia.coopplus.recipes.ui.details.ServingsViewModel;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsViewModel;

import java.util.List;

public class RecipeDetailsBindingImpl extends DetailButtonsBindingBase implements PositionClickListener.OnItemClickCallback
{

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;

	static
	{
		// The table is sized for the ten mapped views; setIncludes places the
		// recipes_people_layout include inside view index 1, the container, and stores its binding
		// at index 8.
		INCLUDES = new ViewDataBinding.IncludedLayouts(10);
		INCLUDES.setIncludes(1,
				new String[]{"recipes_people_layout"},
				new int[]{8},
				new int[]{R.layout.recipes_people_layout});
		VIEWS_WITH_IDS = new SparseIntArray();
		// The ingredients container has an id rather than a binding tag, so it is mapped by id to
		// index 9 and passed to the superclass as a ConstraintLayout.
		VIEWS_WITH_IDS.put(R.id.ingredients_container, 9);
	}

	private final NestedScrollView scrollView;
	private final LinearLayout container;
	private final RecipePeopleBinding peopleLayout;
	/**
	 * Bit layout: 0x1 servings model, 0x2 ingredients model, 0x4 to 0x400 one bit per model
	 * property in the order tested in onViewModelChanged, and 0x800 full rebind.
	 */
	private long dirtyFlags = -1L;
	public RecipeDetailsBindingImpl(DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
	}
	private final View.OnClickListener incrementListener;
	private final View.OnClickListener decrementListener;

	private RecipeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Two observable slots are reserved: 0 for the ServingsViewModel and 1 for the
		// IngredientsViewModel. The cast order maps bindings 4, 3, 5, 6, 9, 7 and 2 to primary
		// button, secondary button, load view, subtitle, container, description and list.
		super(bindingComponent, root, 2,
				(Button) bindings[4],
				(Button) bindings[3],
				(BubbleLoadView) bindings[5],
				(TextView) bindings[6],
				(ConstraintLayout) bindings[9],
				(TextView) bindings[7],
				(RecyclerView) bindings[2]);
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.loadView.setTag(null);
		this.subtitleText.setTag(null);
		this.scrollView = (NestedScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.container = (LinearLayout) bindings[1];
		this.container.setTag(null);
		this.peopleLayout = (RecipePeopleBinding) bindings[8];
		// Ties the included people binding to this one, so its rebind requests go through this
		// binding.
		setContainedBinding(this.peopleLayout);
		this.descriptionText.setTag(null);
		this.listView.setTag(null);
		setRootTag(root);
		// listeners
		this.incrementListener = new PositionClickListener(this, 1);
		this.decrementListener = new PositionClickListener(this, 2);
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
		// Work is also pending when only the nested people binding has pending work, even if this
		// binding's own flags are clear.
		if(peopleLayout.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// 2048 is 0x800, the full-rebind bit; every mask tested in executeBindings contains
			// it, so the next pass refreshes all views and attaches the listeners.
			dirtyFlags = 2048;
		}
		// The nested layout is invalidated as well, so its views are refreshed in the same pass
		// through executeBindingsOn.
		peopleLayout.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		switch(localFieldId)
		{
			case 0:
			{
				// Slot 0 holds the servings model that executeBindings registers after reading it
				// from the ingredients model.
				return onIngredientsChanged((dk.meldenia.coopplus.recipes.ui.details.ServingsViewModel) object, fieldId);
			}
			case 1:
			{
				return onViewModelChanged((IngredientsViewModel) object, fieldId);
			}
		}
		return false;
	}

	private boolean onIngredientsChanged(dk.meldenia.coopplus.recipes.ui.details.ServingsViewModel object, int fieldId)
	{
		// Only a change reported under BindingIds.viewModel counts; it sets 0x1, so the servings
		// model is read again and handed to the people layout. Any other id returns false and is
		// ignored.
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

	private boolean onViewModelChanged(IngredientsViewModel object, int fieldId)
	{
		// Each property id maps to one bit; for example an isLoading change sets 0x80, and the
		// mask 0x882 later makes only the loading view refresh. Unknown ids return false.
		if(fieldId == BindingIds.viewModel)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		else if(fieldId == BindingIds.ingredientItems)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if(fieldId == BindingIds.isBasketFeatureEnabled)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		else if(fieldId == BindingIds.addToFoodStringRes)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		else if(fieldId == BindingIds.isAddToBasketEnabled)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		else if(fieldId == BindingIds.showAddToBasketButton)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		else if(fieldId == BindingIds.isLoading)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		else if(fieldId == BindingIds.photographerCredit)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		else if(fieldId == BindingIds.hasPhotographerCredit)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		else if(fieldId == BindingIds.developedByText)
		{
			synchronized(this)
			{
				dirtyFlags |= 0x400L;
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

		// The model field is read once into a local, so every property in this pass comes from the
		// same model even if setViewModel runs meanwhile.
		IngredientsViewModel ingredientsViewModel = mButtonDetails;

		String developedByText = null;
		boolean isBasketFeatureEnabled = false;
		String photographerCredit = null;
		boolean isLoading = false;
		boolean showAddToBasketButton = false;
		ServingsViewModel ingredientsViewModel1ServingsViewModel = null;
		int addToFoodStringRes = 0;
		boolean isAddToBasketEnabled = false;
		boolean hasPhotographerCredit = false;
		List ingredientItems = null;

		// 0xfff covers bits 0x1 through 0x800; when none of them is set, no property is read and
		// all the view updates below are skipped.
		if (((dirtyFlags & 0xfffL) != 0))
		{
			// Each mask combines 0x800, 0x2 and the property's own bit; 0x882 = 0x800 + 0x80 +
			// 0x2. With a null model the default values (false, null or 0) are what get pushed to
			// the views.
			if (((dirtyFlags & 0x882L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					isLoading = ingredientsViewModel.isLoading();
				}
			}
			if (((dirtyFlags & 0x822L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					isAddToBasketEnabled = ingredientsViewModel.isAddToBasketEnabled();
				}
			}
			if (((dirtyFlags & 0x803L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					ingredientsViewModel1ServingsViewModel = ingredientsViewModel.getIngredientsAdapter();
				}
				// The registration sits outside the null check, so a null model also empties slot
				// 0, and a different servings model takes over observation of the slot.
				updateRegistration(0, ingredientsViewModel1ServingsViewModel);
			}
			if (((dirtyFlags & 0xc02L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					developedByText = ingredientsViewModel.getDevelopedByText();
				}
			}
			if (((dirtyFlags & 0x812L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					addToFoodStringRes = ingredientsViewModel.getAddToFoodStringRes();
				}

			}
			if (((dirtyFlags & 0xa02L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					hasPhotographerCredit = ingredientsViewModel.getHasPhotographerCredit();
				}
			}
			if (((dirtyFlags & 0x80aL) != 0))
			{
				if (ingredientsViewModel != null)
				{
					isBasketFeatureEnabled = ingredientsViewModel.isBasketFeatureEnabled();
				}
			}
			if (((dirtyFlags & 0x842L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					showAddToBasketButton = ingredientsViewModel.showAddToBasketButton();
				}
			}
			if (((dirtyFlags & 0x806L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					ingredientItems = ingredientsViewModel.getIngredientItems();
				}

			}
			if (((dirtyFlags & 0x902L) != 0))
			{
				if (ingredientsViewModel != null)
				{
					photographerCredit = ingredientsViewModel.getPhotographerCredit();
				}
			}
		}

		// Listeners and the adapter from IngredientsAdapter.create() are set only on a full
		// rebind; later passes that come from model changes keep the same adapter.
		if (((dirtyFlags & 0x800L) != 0))
		{
			// The primary button is the basket button (its label, visibility and enabled state are
			// the basket's), so it takes the basket callback; the secondary one opens the shopping list.
			this.primaryButton.setOnClickListener(incrementListener);
			this.secondaryButton.setOnClickListener(decrementListener);
			this.listView.setAdapter(IngredientsAdapter.create());

		}
		if (((dirtyFlags & 0x812L) != 0))
		{
			this.primaryButton.setText(addToFoodStringRes);
		}
		if (((dirtyFlags & 0x822L) != 0))
		{
			ViewUtils.setVisible(this.primaryButton, isAddToBasketEnabled);
		}
		if (((dirtyFlags & 0x842L) != 0))
		{
			this.primaryButton.setEnabled(showAddToBasketButton);
		}
		if (((dirtyFlags & 0x80aL) != 0))
		{
			ViewUtils.setVisible(this.secondaryButton, isBasketFeatureEnabled);
		}
		if (((dirtyFlags & 0x882L) != 0))
		{
			ViewUtils.setVisible(this.loadView, isLoading);
		}
		if (((dirtyFlags & 0x902L) != 0))
		{
			TextViewBindingAdapter.setText(this.subtitleText, photographerCredit);
		}
		if (((dirtyFlags & 0xa02L) != 0))
		{
			ViewUtils.setVisible(this.subtitleText, hasPhotographerCredit);
		}
		if (((dirtyFlags & 0x803L) != 0))
		{
			// The servings model, which may be null, is passed on under mask 0x803, so a new
			// servings model reaches the people layout without any change to the main model.
			this.peopleLayout.setViewModel(ingredientsViewModel1ServingsViewModel);
		}
		if (((dirtyFlags & 0xc02L) != 0))
		{
			TextViewBindingAdapter.setText(this.descriptionText, developedByText);
		}
		if (((dirtyFlags & 0x806L) != 0))
		{
			RecyclerViewUtils.setItems(this.listView, ingredientItems);
		}
		// Runs the nested binding's pending work in this same pass, so the people layout changes
		// together with the rest of the screen.
		executeBindingsOn(peopleLayout);
	}

	@Override
	public final void onItemClick(int pos, View view)
	{
		// The pos values match the ids given to the two PositionClickListeners in the constructor;
		// any other value does nothing, and so does a click while no model is set.
		switch (pos)
		{
			case 2:
			{
				dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsViewModel viewModel = mButtonDetails;
				boolean viewModelNull = (viewModel != null);
				if (viewModelNull)
				{
					viewModel.openShoppingList();
				}
				break;
			}
			case 1:
			{
				dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsViewModel viewModel = mButtonDetails;
				boolean viewModelNull = (viewModel != null);
				if (viewModelNull)
				{
					viewModel.addIngredientsToBasket();
				}
				break;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		// Only BindingIds.viewModel is accepted; any other id returns false and leaves the binding
		// unchanged.
		if(BindingIds.viewModel == variableId)
		{
			setViewModel((IngredientsViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(IngredientsViewModel viewModel)
	{
		// Observes the new model in slot 1 and sets 0x2; since every property mask contains 0x2,
		// the next pass reads every property again.
		updateRegistration(1, viewModel);
		this.mButtonDetails = viewModel;
		synchronized(this)
		{
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BindingIds.all);
		super.requestRebind();
	}
}
