/*
 * Abstract holder for the views of a local-offer card and the PriceOfferFeedItem bound to them,
 * including a MoneyTextView for the price amount. The static inflate methods inflate the
 * news_feed_item_local_offer layout through ViewDataBinding. The three-argument form supplies
 * DataBindingUtil's default component, and the deprecated form takes one directly. The constructor
 * receives the layout's barrier and three guidelines along with the views, but it stores only the
 * eleven views.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.PriceOfferFeedItem;

public abstract class NewsFeedItemLocalOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MoneyTextView amountView;

  @NonNull
  public final TextView badgeText;

  /**
   * Subclasses read it when binding values and handling clicks; it stays null until a view model
   * is set.
   */
  @Bindable
  protected PriceOfferFeedItem mViewModel;

  /**
   * The barrier and guideline arguments come first and are discarded. Callers must still pass them
   * in these positions so that the view arguments line up.
   */
  protected NewsFeedItemLocalOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier contentBarrier, Guideline endGuideline, Guideline imageGuideline,
      Guideline startGuideline, TextView titleText, TextView subtitleText, ImageView imageView,
      TextView priceText, Button actionButton, LinearLayout containerLayout,
      TextView storeNameText, TextView descriptionText, TextView dateText,
      MoneyTextView amountView, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.priceText = priceText;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.storeNameText = storeNameText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.amountView = amountView;
    this.badgeText = badgeText;
  }

  @NonNull
  public static NewsFeedItemLocalOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedItemLocalOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<NewsFeedItemLocalOfferBinding>inflateInternal(inflater, R.layout.news_feed_item_local_offer, root, attachToRoot, component);
  }
}
