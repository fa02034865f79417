/*
 * Abstract base for a recipe card binding. It exposes the card, favorite icon, thumbnail and title
 * views as public fields and keeps the RecipeItem in a protected field for subclasses.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.recipes.adapter.RecipeItem;

public abstract class RecipeItemBinding extends ViewDataBinding
{

	public final CardView cardView;
	public final ImageView favoriteIcon;
	public final AppCompatImageView thumbnail;
	public final TextView titleView;

	/**
	 * Subclasses read this field each time they bind or handle a click; a null value leaves the
	 * views at their default values.
	 */
	protected RecipeItem viewModel;

	protected RecipeItemBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView favoriteIcon, AppCompatImageView thumbnail, ConstraintLayout recipeItem, TextView titleView)
	{
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.favoriteIcon = favoriteIcon;
		this.thumbnail = thumbnail;
		this.titleView = titleView;
	}
}
