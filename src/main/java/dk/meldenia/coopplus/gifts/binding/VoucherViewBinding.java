/*
 * Holds the views and the voucher detail model that a concrete voucher binding fills in. The
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding,
 * then stores each supplied view in a public final field, so screens can reach the views without
 * lookups. The voucher field is protected and is assigned by subclasses, not here.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.meldenia.coopplus.core.ui.BottomFadeEdgeScrollView;
import dk.meldenia.coopplus.core.ui.SwitchTextView;
import dk.meldenia.coopplus.core.ui.TopCropImageView;

public abstract class VoucherViewBinding extends ViewDataBinding {

    // base views
    public final SwitchTextView activateSwitch;

    // variables
    protected dk.meldenia.coopplus.gifts.voucher.VoucherDetailViewModel voucher;

    // views
    public final TextView activateDescriptionView;
    public final ImageView closeButton;
    public final TopCropImageView backgroundTopView;
    public final TextView titleFirstView;
    public final TextView titleSecondView;
    public final LinearLayout chainsLayout;
    public final ImageView circlesBottomView;
    public final ImageView circlesTopView;
    public final ImageView backgroundBottomView;
    public final CircleImageView giftImageView;
    public final TextView bonusTextView;
    public final TextView bonusValueTextView;
    public final TextView validityView;

    /**
     * Every view argument is marked non-null, and each field it feeds is final, so the set of
     * views stays fixed for the binding's life and callers can keep references to them.
     */
    protected VoucherViewBinding(Object bindingComponent, View root, int localFieldCount,
                                 @NonNull SwitchTextView activateSwitch,
                                 @NonNull TextView activateDescriptionView,
                                 @NonNull ImageView closeButton,
                                 @NonNull TopCropImageView backgroundTopView,
                                 @NonNull TextView titleFirstView,
                                 @NonNull TextView titleSecondView,
                                 @NonNull LinearLayout chainsLayout,
                                 @NonNull ImageView circlesBottomView,
                                 @NonNull ImageView circlesTopView,
                                 @NonNull ImageView backgroundBottomView,
                                 @NonNull CircleImageView giftImageView,
                                 @NonNull BottomFadeEdgeScrollView scrollView,
                                 @NonNull TextView bonusTextView,
                                 @NonNull TextView bonusValueTextView,
                                 @NonNull TextView validityView) {
        // localFieldCount sizes the base class's table of observed objects: one slot for each
        // observable a subclass registers through updateRegistration, as the concrete bindings do
        // with slot 0.
        super(bindingComponent, root, localFieldCount);
        this.activateSwitch = activateSwitch;
        this.activateDescriptionView = activateDescriptionView;
        this.closeButton = closeButton;
        this.backgroundTopView = backgroundTopView;
        this.titleFirstView = titleFirstView;
        this.titleSecondView = titleSecondView;
        this.chainsLayout = chainsLayout;
        this.circlesBottomView = circlesBottomView;
        this.circlesTopView = circlesTopView;
        this.backgroundBottomView = backgroundBottomView;
        this.giftImageView = giftImageView;
        this.bonusTextView = bonusTextView;
        this.bonusValueTextView = bonusValueTextView;
        this.validityView = validityView;
    }
}
