/*
 * Holds typed references to the views of the blob_view layout and to the Blob shown in them;
 * setBlob and the binding logic are left to a subclass. The constructor receives each view already
 * located and stores it in a public final field. The static inflate methods inflate
 * R.layout.blob_view through ViewDataBinding.inflateInternal, which returns the concrete binding.
 * A caller then sets a Blob, and the subclass copies its values into these views.
 */
package dk.meldenia.coopplus.blobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.blobs.Blob;
import dk.meldenia.coopplus.blobs.R;
import dk.meldenia.coopplus.core.ui.MoneyTextView;

public abstract class BlobViewBinding extends ViewDataBinding {
  public final CardView container;

  public final TextView titleText;

  public final LottieAnimationView animationView;

  public final CardView iconCard;

  public final ImageView iconImage;

  public final MoneyTextView moneyText;

  public final CardView secondaryCard;

  public final ConstraintLayout contentLayout;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  public final FrameLayout blobContainer;

  public final CardView blobBackgroundCard;

  public final CardView blobCard;

  public final TextView blobTitle;

  public final MoneyTextView blobBalance;

  public final TextView blobSmallTitle;

  public final TextView blobSubtitle;

  public final MoneyTextView balanceText;

  public final LottieAnimationView blobAnimation;

  public final CardView badgeCard;

  /**
   * Holds the last Blob passed to setBlob. getBlob reads it back, and the subclass reads it when
   * it applies bindings.
   */
  protected Blob blob;

  /**
   * The parameter order must match the subclass call, which casts each entry of its bindings array
   * into place. The guideline and badgeContent parameters are accepted but not stored in fields.
   * _localFieldCount is passed on to ViewDataBinding as the number of observed fields.
   */
  protected BlobViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView container, ConstraintLayout badgeContent, TextView titleText,
      LottieAnimationView animationView, CardView iconCard, ImageView iconImage,
      MoneyTextView moneyText, CardView secondaryCard, ConstraintLayout contentLayout,
      Guideline blobMarginBottom, Guideline blobMarginEnd, Guideline blobMarginStart,
      Guideline blobMarginTop, TextView subtitleText, TextView detailText, TextView footerText,
      FrameLayout blobContainer, CardView blobBackgroundCard, CardView blobCard, TextView blobTitle,
      MoneyTextView blobBalance, TextView blobSmallTitle, TextView blobSubtitle,
      MoneyTextView balanceText, LottieAnimationView blobAnimation, CardView badgeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.animationView = animationView;
    this.iconCard = iconCard;
    this.iconImage = iconImage;
    this.moneyText = moneyText;
    this.secondaryCard = secondaryCard;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.blobContainer = blobContainer;
    this.blobBackgroundCard = blobBackgroundCard;
    this.blobCard = blobCard;
    this.blobTitle = blobTitle;
    this.blobBalance = blobBalance;
    this.blobSmallTitle = blobSmallTitle;
    this.blobSubtitle = blobSubtitle;
    this.balanceText = balanceText;
    this.blobAnimation = blobAnimation;
    this.badgeCard = badgeCard;
  }

  /**
   * BlobViewBindingImpl stores the value in blob and schedules a rebind instead of updating the
   * views immediately.
   */
  public abstract void setBlob(Blob blob);

  public Blob getBlob() {
    return blob;
  }

  public static BlobViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlobViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal goes through DataBindingUtil, which locates the binding through the
    // registered mappers, such as BlobDataBinderMapper.
    return ViewDataBinding.inflateInternal(inflater, R.layout.blob_view, root, attachToRoot, component);
  }
}
