/*
 * Declares the base binding for the local event news feed card. It keeps final references to the
 * title, date, place, image, button and description views, plus a nullable ActionFeedItem that a
 * concrete subclass binds. Instances come from the static inflate methods, which inflate the
 * news_feed_item_local_event layout through the data binding library and cast the result to this
 * type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.ActionFeedItem;

public abstract class NewsFeedItemLocalEventBinding extends ViewDataBinding {

    /**
     * This stays null until an ActionFeedItem is assigned through a subclass.
     */
    @Nullable
    protected ActionFeedItem mItem;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView place;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView description;

    /**
     * Takes exactly the six views it stores, in the order a subclass must pass them from its
     * bindings array.
     */
    protected NewsFeedItemLocalEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, TextView date, TextView place, ImageView image, Button button
        , TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.date = date;
        this.place = place;
        this.image = image;
        this.button = button;
        this.description = description;
    }

    @NonNull
    public static NewsFeedItemLocalEventBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent, which may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsFeedItemLocalEventBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for news_feed_item_local_event being a
        // NewsFeedItemLocalEventBinding; the component argument lets a caller choose something
        // other than the default.
        return ((NewsFeedItemLocalEventBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_item_local_event
            , root, attachToRoot, component));
    }

}
