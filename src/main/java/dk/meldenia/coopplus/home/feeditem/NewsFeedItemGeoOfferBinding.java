/*
 * Declares the base binding for the geo offer card. It keeps final references to the button,
 * title, amount, price description, image, date range, pin, store name and header views, plus a
 * nullable OfferFeedItem for the concrete subclass to bind. The static inflate methods inflate the
 * news_feed_item_geo_offer layout through the data binding library and cast the resulting binding
 * to this type.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.OfferFeedItem;

public abstract class NewsFeedItemGeoOfferBinding extends ViewDataBinding {

    /**
     * This stays null until an OfferFeedItem is assigned through the subclass's setter.
     */
    @Nullable
    protected OfferFeedItem mItem;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView title;
    /**
     * A MoneyTextView, which the subclass fills with a double through setAmount rather than with
     * text.
     */
    @NonNull
    public final MoneyTextView amount;
    @NonNull
    public final TextView priceDescription;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView dateRange;
    @NonNull
    public final ImageView pin;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView header;

    /**
     * The parameters follow the order in which the subclass passes slots from its bindings array,
     * so reordering them here would break the casts there.
     */
    protected NewsFeedItemGeoOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier brContent, Button button, androidx.constraintlayout.widget.Guideline glEnd
        , androidx.constraintlayout.widget.Guideline glImage
        , androidx.constraintlayout.widget.Guideline glStart, TextView title
        , TextView localOfferPin, MoneyTextView amount, TextView priceDescription, ImageView image
        , TextView dateRange, ImageView pin, TextView storeName, TextView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.amount = amount;
        this.priceDescription = priceDescription;
        this.image = image;
        this.dateRange = dateRange;
        this.pin = pin;
        this.storeName = storeName;
        this.header = header;
    }

    @NonNull
    public static NewsFeedItemGeoOfferBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsFeedItemGeoOfferBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for news_feed_item_geo_offer being a
        // NewsFeedItemGeoOfferBinding, such as NewsFeedItemGeoOfferBindingImpl.
        return ((NewsFeedItemGeoOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_item_geo_offer
            , root, attachToRoot, component));
    }

}
