/*
 * Abstract holder for the views of a survey feedback card and the SurveyFeedItem bound to them.
 * The views are two buttons, a rating row, a feedback container, a comment field and a rating bar.
 * A concrete subclass passes the views it finds into the constructor. It also implements
 * setViewModel to store the item and schedule a rebind.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.home.feed.items.SurveyFeedItem;

public abstract class FeedbackRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Protected so subclasses can read it when binding values and handling clicks; it stays null
   * until a view model is set.
   */
  @Bindable
  protected SurveyFeedItem mViewModel;

  protected FeedbackRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, LinearLayout ratingLayout,
      LinearLayout feedbackLayout, EditText commentEdit, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.ratingLayout = ratingLayout;
    this.feedbackLayout = feedbackLayout;
    this.commentEdit = commentEdit;
    this.ratingBar = ratingBar;
  }

  public abstract void setViewModel(@Nullable SurveyFeedItem viewModel);
}
