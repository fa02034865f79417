/*
 * Declares the base binding for the general news feed card. It keeps final references to the
 * title, subtitle, image, button, container, label, detail, frame and icon views, plus a nullable
 * MediaFeedItem that a concrete subclass binds. The static inflate methods inflate the
 * news_feed_item_general layout and return the binding that the data binding library creates for
 * it, cast to this type.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.MediaFeedItem;

public abstract class NewsFeedItemGeneralBinding extends ViewDataBinding {

    /**
     * This stays null until a MediaFeedItem is assigned through the subclass's setter.
     */
    @Nullable
    protected MediaFeedItem mItem;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView detail;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ImageView icon;

    /**
     * There is no nested binding here, and every view passed in is stored. The parameter order
     * must match the order in which the subclass reads its bindings array.
     */
    protected NewsFeedItemGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, TextView subtitle, ImageView image, Button button, LinearLayout container
        , TextView label, TextView detail, FrameLayout frame, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.button = button;
        this.container = container;
        this.label = label;
        this.detail = detail;
        this.frame = frame;
        this.icon = icon;
    }

    @NonNull
    public static NewsFeedItemGeneralBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsFeedItemGeneralBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for news_feed_item_general being a
        // NewsFeedItemGeneralBinding, such as NewsFeedItemGeneralBindingImpl.
        return ((NewsFeedItemGeneralBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_item_general
            , root, attachToRoot, component));
    }

}
