/*
 * Declares the base binding for the bonus news feed card. It keeps final references to the card's
 * title, logo image, receipt, price, button and description views and to the nested survey
 * binding, plus a nullable SurveyFeedItem that a concrete subclass reads when it binds. Callers
 * get an instance through the static inflate methods, which inflate the news_feed_item_bonus
 * layout and cast the binding that the data binding library returns.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.SurveyFeedItem;

public abstract class NewsFeedItemBonusBinding extends ViewDataBinding {

    /**
     * This stays null until a SurveyFeedItem is assigned through the subclass's setter.
     */
    @Nullable
    protected SurveyFeedItem mItem;
    @NonNull
    public final FeedbackRatingBinding surveyBinding;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView receipt;
    @NonNull
    public final TextView price;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView description;

    /**
     * Receives the views looked up from the inflated layout, in the order the subclass unpacks
     * them from its bindings array. _localFieldCount tells the base class how many observed fields
     * the subclass tracks.
     */
    protected NewsFeedItemBonusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FeedbackRatingBinding surveyBinding, LinearLayout informationContainer, TextView title
        , ImageView image, TextView receipt, TextView price, Button button, TextView description
        , LinearLayout receiptInformationContainer, Space spaceSupport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.surveyBinding = surveyBinding;
        // Marks surveyBinding as contained in this binding, so a rebind the survey requests is
        // passed up to this root binding instead of being scheduled on its own.
        setContainedBinding(surveyBinding);
        this.title = title;
        this.image = image;
        this.receipt = receipt;
        this.price = price;
        this.button = button;
        this.description = description;
    }

    @NonNull
    public static NewsFeedItemBonusBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewsFeedItemBonusBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding created for news_feed_item_bonus being a
        // NewsFeedItemBonusBinding, such as NewsFeedItemBonusBindingImpl.
        return ((NewsFeedItemBonusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.news_feed_item_bonus
            , root, attachToRoot, component));
    }

}
