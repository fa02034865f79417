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

/**
 * Base for voucher detail layouts. It holds the VoucherDetailViewModel and exposes the views a
 * subclass maps from the layout.
 */
public abstract class VoucherViewBinding extends ViewDataBinding {

    // base views
    public final SwitchTextView switcher;

    // variables
    protected dk.meldenia.coopplus.gifts.voucher.VoucherDetailViewModel voucher;

    // views
    public final TextView title;
    public final ImageView logo;
    public final TopCropImageView banner;
    public final TextView subtitle;
    public final TextView description;
    public final LinearLayout codeLayout;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final CircleImageView avatar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;

    /**
     * Views arrive already mapped from the layout and must be non-null. Only the ones with fields
     * are kept.
     */
    protected VoucherViewBinding(Object bindingComponent, View root, int localFieldCount,
                                 @NonNull SwitchTextView switcher,
                                 @NonNull TextView title,
                                 @NonNull ImageView logo,
                                 @NonNull TopCropImageView banner,
                                 @NonNull TextView subtitle,
                                 @NonNull TextView description,
                                 @NonNull LinearLayout codeLayout,
                                 @NonNull ImageView icon1,
                                 @NonNull ImageView icon2,
                                 @NonNull ImageView icon3,
                                 @NonNull CircleImageView avatar,
                                 @NonNull BottomFadeEdgeScrollView scrollView,
                                 @NonNull TextView label1,
                                 @NonNull TextView label2,
                                 @NonNull TextView label3) {
        super(bindingComponent, root, localFieldCount);
        this.switcher = switcher;
        this.title = title;
        this.logo = logo;
        this.banner = banner;
        this.subtitle = subtitle;
        this.description = description;
        this.codeLayout = codeLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.avatar = avatar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
