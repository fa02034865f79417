/*
 * Abstract binding for the offer_printed_image_item layout, with an image, a card and a caption,
 * plus an OfferItemModel field for a subclass to fill. Inflation goes through
 * ViewDataBinding.inflateInternal with the layout id. It uses the default DataBindingComponent
 * unless the deprecated overload is given one.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.chains.chain.items.OfferItemModel;

public abstract class OfferPrintedImageItemBinding extends ViewDataBinding {

    public static OfferPrintedImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfferPrintedImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.offer_printed_image_item, root, attachToRoot, component);
    }
    public final ImageView image;
    public final CardView card;
    public final TextView caption;

    /**
     * Protected and never assigned in this class; it stays null until a subclass sets it.
     */
    protected OfferItemModel printedImage;
    /**
     * Views are stored as given, so callers must pass them in the order image, card, caption.
     */
    protected OfferPrintedImageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, CardView card, TextView caption) {
        super(bindingComponent, root, localFieldCount);

        this.image = image;
        this.card = card;
        this.caption = caption;
    }

}
