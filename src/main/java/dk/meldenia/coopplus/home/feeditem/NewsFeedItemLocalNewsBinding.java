/*
 * Abstract holder for the views of a local-news card and the StoreMediaFeedItem bound to them. The
 * static inflate methods inflate the news_feed_item_local_news layout through ViewDataBinding and
 * return the binding for that layout, with all ten view fields set by the constructor. The
 * three-argument form uses DataBindingUtil's default component, and the deprecated four-argument
 * form takes the component directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.StoreMediaFeedItem;

public abstract class NewsFeedItemLocalNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Subclasses read it when binding values and handling clicks; it stays null until a view model
   * is set.
   */
  @Bindable
  protected StoreMediaFeedItem mViewModel;

  /**
   * Each view is assigned once to a final field, so a binding keeps the same views for its whole
   * life.
   */
  protected NewsFeedItemLocalNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView imageView, Button actionButton,
      LinearLayout containerLayout, TextView dateText, TextView storeNameText,
      TextView descriptionText, FrameLayout overlayLayout, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.dateText = dateText;
    this.storeNameText = storeNameText;
    this.descriptionText = descriptionText;
    this.overlayLayout = overlayLayout;
    this.badgeImage = badgeImage;
  }

  @NonNull
  public static NewsFeedItemLocalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedItemLocalNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<NewsFeedItemLocalNewsBinding>inflateInternal(inflater, R.layout.news_feed_item_local_news, root, attachToRoot, component);
  }
}
