/*
 * Abstract binding for the offer_favourite_item layout. It exposes the card, the title and two
 * buttons to callers, and holds an OfferActions value for a subclass to bind. The inflate methods
 * delegate to ViewDataBinding.inflateInternal, which builds the binding the data-binding library
 * maps to that layout. The protected constructor only stores the view references it is given.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.model.OfferActions;

public abstract class OfferFavouriteItemBinding extends ViewDataBinding {

    public static OfferFavouriteItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferFavouriteItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.offer_favourite_item, root, attachToRoot, component);
    }
    public final Button favouriteButton;
    public final Button removeButton;
    public final TextView titleText;

    public final CardView card;
    /**
     * No setter is declared here, so only a subclass assigns it; it stays null until then.
     */
    protected OfferActions offerItem;

    /**
     * Views are stored exactly as passed; the parameter order (card, favourite, remove, title)
     * differs from the field declaration order.
     */
    protected OfferFavouriteItemBinding(Object bindingComponent, View root, int localFieldCount, CardView card, Button favouriteButton, Button removeButton,
    		TextView titleText)
    {
    	super(bindingComponent, root, localFieldCount);

        this.card = card;
        this.favouriteButton = favouriteButton;
        this.removeButton = removeButton;
        this.titleText = titleText;
    }

}
