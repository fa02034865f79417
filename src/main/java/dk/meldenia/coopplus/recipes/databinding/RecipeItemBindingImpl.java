/*
 * Binds a RecipeItem to a card with a thumbnail, a title and a favorite icon, and sends card and
 * icon clicks back to the item. The item is not observed: the superclass gets zero observable
 * slots and onFieldChange always returns false. The views therefore change only when setViewModel
 * is called again or the binding is invalidated. Bit 0x1 marks a new item and bit 0x2 a full
 * rebind; executeBindings attaches the two listeners only on 0x2 and reads the item again on
 * either bit.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.ImageBinder;
import dk.meldenia.coopplus.recipes.ImageSize;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.adapter.RecipeItem;
import dk.meldenia.coopplus.recipes.listeners.PositionClickListener;

public class RecipeItemBindingImpl extends RecipeItemBinding implements PositionClickListener.OnItemClickCallback
{

	private static final ViewDataBinding.IncludedLayouts INCLUDES;
	private static final SparseIntArray VIEWS_WITH_IDS;

	static
	{
		INCLUDES = null;
		VIEWS_WITH_IDS = new SparseIntArray();
		// The inner layout has an id, so it is mapped by id to index 4 and passed to the
		// superclass as a ConstraintLayout.
		VIEWS_WITH_IDS.put(R.id.recipe_item, 4);
	}

	private long dirtyFlags = -1L;

	public RecipeItemBindingImpl(DataBindingComponent bindingComponent, final View root)
	{
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
	}
	private final View.OnClickListener cardClickListener;
	private final View.OnClickListener favoriteClickListener;

	private RecipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Index 0 is the CardView root, 1 the thumbnail, 2 the favorite icon and 3 the title, so
		// the casts must follow this order.
		super(bindingComponent, root, 0,
				(CardView) bindings[0],
				(ImageView) bindings[2],
				(AppCompatImageView) bindings[1],
				(ConstraintLayout) bindings[4],
				(TextView) bindings[3]);
		this.cardView.setTag(null);
		this.favoriteIcon.setTag(null);
		this.thumbnail.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		// listeners
		this.cardClickListener = new PositionClickListener(this, 1);
		this.favoriteClickListener = new PositionClickListener(this, 2);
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
			// Only the full-rebind bit is set, but the 0x3 mask in executeBindings includes it, so
			// the item is also read on this pass.
			dirtyFlags = 0x2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observable slots exist, so no change callback can mark anything dirty.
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

		boolean isFavorite = false;
		String title = null;
		int placeholder = 0;
		boolean viewModelNull = false;
		Uri imageUri = null;

		RecipeItem viewModel = this.viewModel;
		if (((dirtyFlags & 0x3L) != 0))
		{
			// The placeholder is the same drawable on every pass; it is set inside the mask so it
			// always goes to bindImage together with the uri.
			placeholder = R.drawable.ic_recipe_placeholder;
			// The flag is true when an item is present. With no item, isFavorite stays false and
			// uri and title stay null, and these defaults replace what the views showed for the
			// previous item.
			viewModelNull = (viewModel != null);
			if (viewModelNull)
			{
				isFavorite = viewModel.isFavorite();
			}

			if (viewModelNull)
			{
				imageUri = viewModel.getImageUri();
			}

			if (viewModelNull)
			{
				title = viewModel.getTitle();
			}

		}
		if (((dirtyFlags & 0x2L) != 0))
		{
			this.cardView.setOnClickListener(cardClickListener);
			this.favoriteIcon.setOnClickListener(favoriteClickListener);

		}
		if (((dirtyFlags & 0x3L) != 0))
		{
			this.favoriteIcon.setSelected(isFavorite);
			// The thumbnail gets the item's uri, the placeholder drawable and the card image size
			// from ImageSize.card().
			ImageBinder.bindImage(this.thumbnail, imageUri, placeholder, ImageSize.card());
			TextViewBindingAdapter.setText(this.titleView, title);
		}
	}

	@Override
	public final void onItemClick(int pos, View view)
	{
		switch (pos)
		{
			case 1:
			{
				dk.meldenia.coopplus.recipes.adapter.RecipeItem viewModel = this.viewModel;
				boolean viewModelNull = (viewModel != null);
				if (viewModelNull)
				{
					viewModel.clickView();
				}
				break;
			}
			case 2:
			{
				dk.meldenia.coopplus.recipes.adapter.RecipeItem viewModel = this.viewModel;
				boolean viewModelNull = (viewModel != null);
				if (viewModelNull)
				{
					viewModel.clickFavorite();
				}
				break;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		// This binding is set under BindingIds.item, not viewModel; any other id returns false.
		if(BindingIds.item == variableId)
		{
			setViewModel((RecipeItem) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(RecipeItem viewModel)
	{
		// No updateRegistration call is made, so later changes inside the item are seen only when
		// this method is called again.
		this.viewModel = viewModel;
		synchronized(this)
		{
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingIds.all);
		super.requestRebind();
	}

}
