/*
 * Abstract binding for the member-card scan screen layout. It holds the presenter in a protected
 * field for subclasses and keeps the titles, loading bubble, icons, texts, scan container and
 * dividers in public final fields. The constructor receives the layout's views from the subclass
 * and forwards its first three arguments to ViewDataBinding. It then stores eleven of the views,
 * with the scanView argument kept as scanContainer.
 */
package dk.meldenia.coopplus.membercard.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.membercard.scanner.MemberCardViewModel;

/**
 * This class holds all the views and data properties of the screen.
 */
@SuppressWarnings("unused")
public abstract class MemberCardScanScreenBinding extends ViewDataBinding {

    /**
     * Presenter for the screen, typed as MemberCardViewModel and assigned by subclasses.
     */
    protected MemberCardViewModel presenter;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final BubbleLoadView loadingBubble;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView scanIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Filled from the constructor's scanView argument, not from a parameter of the same name.
     */
    @NonNull
    public final FrameLayout scanContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Parameter order must match the subclass call exactly, because many parameters share a type,
     * such as TextView or ImageView. Swapping two of them would still compile but bind the wrong
     * views.
     */
    protected MemberCardScanScreenBinding (
        Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, LinearLayout heading, ImageView coopLogo, TextView subtitleText,
        BubbleLoadView loadingBubble, ImageView logoImage, ImageView scanIcon, TextView infoText,
        TextView blockListText, TextView headerText, TextView hintText, TextView infoIcon,
        ImageView statusIcon, ImageView closeIcon, FrameLayout scanView, View scanOverlay, View topDivider,
        View bottomDivider, FrameLayout viewFinderView
    ) {
        // The first three arguments go to ViewDataBinding unchanged; the local field count sets
        // how many observable slots the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loadingBubble = loadingBubble;
        this.logoImage = logoImage;
        this.scanIcon = scanIcon;
        this.infoText = infoText;
        this.hintText = hintText;
        this.closeIcon = closeIcon;
        this.scanContainer = scanView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
