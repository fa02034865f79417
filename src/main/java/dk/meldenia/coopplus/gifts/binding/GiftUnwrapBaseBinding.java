/*
 * Abstract base for the gift unwrap screen binding. It receives the views found in the layout and
 * keeps the ones its subclass binds as public final fields. It also holds the GiftUnwrapPresenter
 * that the subclass reads when it refreshes those views and handles clicks.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapPresenter;

public abstract class GiftUnwrapBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView countBadge;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final View progressOverlay;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView bottomBar;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView openedIcon;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final LinearLayout voucherList;
    @NonNull
    public final LottieAnimationView unwrapAnimation;
    /**
     * Written by the subclass's setViewModel; it is null until a presenter is supplied, and every
     * read in the subclass checks for null first.
     */
    protected GiftUnwrapPresenter viewModel;

    /**
     * Receives views the subclass has already cast. _localFieldCount tells the base class how many
     * observables the subclass may register.
     */
    protected GiftUnwrapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View progressOverlay, ImageView countBadge, LinearLayout voucherList
        , TextView subtitleText, ImageView giftImage, ImageView openedIcon
        , TextView expiryText, TextView titleText, LottieAnimationView unwrapAnimation
        , Button primaryButton, TextView termsText, TextView giftUnwrapPrize
        , TextView bottomBar, TextView actionText, Guideline glEnd
        , Guideline glStart, MotionLayout motionLayout
        , View overlay, Button secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        // Each parameter goes to the field of the same name. The argument order is fixed only by
        // the subclass's call, so reordering parameters here would silently swap views of the same
        // type, such as the many TextViews.
        this.progressOverlay = progressOverlay;
        this.countBadge = countBadge;
        this.voucherList = voucherList;
        this.subtitleText = subtitleText;
        this.giftImage = giftImage;
        this.openedIcon = openedIcon;
        this.expiryText = expiryText;
        this.titleText = titleText;
        this.unwrapAnimation = unwrapAnimation;
        this.primaryButton = primaryButton;
        this.termsText = termsText;
        this.bottomBar = bottomBar;
        this.actionText = actionText;
        this.motionLayout = motionLayout;
        this.secondaryButton = secondaryButton;
    }
}
