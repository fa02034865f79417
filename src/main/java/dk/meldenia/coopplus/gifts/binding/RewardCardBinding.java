/*
 * Binds the reward detail card to a RewardViewModel: item logos, price row, title texts, status
 * text, badge icons, loading bubble, hero photo and the two click actions. setReward observes the
 * model in slot 0, and onRewardChanged turns each changed property into a dirtyFlags bit.
 * executeBindings consumes the bits under the lock, reads only the affected properties and updates
 * the matching views. The included price layout is a child binding: it is linked in the
 * constructor, fed the offer model, invalidated with this binding, counted in hasPendingBindings
 * and executed at the end of each pass.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.gifts.listener.PositionClickListener;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.databinding.OfferPriceBinding;

public class RewardCardBinding extends RewardViewBinding implements PositionClickListener.OnItemClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 binding slots. Slot 2, the info layout, includes offer_price_layout, whose binding
        // lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, new String[]{"offer_price_layout"}, new int[]{14}, new int[]{R.layout.offer_price_layout});
        sViewsWithIds = new SparseIntArray();
        // offer_image_halfway has an id but no expression; it is mapped to slot 15 and handed to
        // the base constructor.
        sViewsWithIds.put(dk.meldenia.coopplus.gifts.R.id.offer_image_halfway, 15);
    }

    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView imageFirst;
    @NonNull
    private final ImageView imageSecond;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final BubbleLoadView offerImage;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView closeButton;
    @NonNull
    private final ImageView arrowIcon;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final ImageView badgeIcon;
    @NonNull
    private final ImageView checkIcon;
    /**
     * Child binding for the include in slot 14. This binding forwards invalidation, pending checks
     * and execution to it.
     */
    @Nullable
    private final OfferPriceBinding priceLayout; // included layout
    // listeners
    private final View.OnClickListener closeClickListener;
    /**
     * Built with index 2, which onItemClick maps to openReward; it is attached to closeButton.
     * closeClickListener uses index 1 (navigateBack) and goes to the toolbar.
     */
    private final View.OnClickListener actionClickListener;

    public RewardCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 to 13 are views of this layout, 14 is the included binding and 15 is the
        // halfway space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Bits 1 to 512 follow onRewardChanged: 1 whole model or setReward, 2 formattedTitle, 4
     * heroImageUrl, 8 logoResId, 16 detailsText, 32 ecological, 64 anglemark, 128 itemLogoUrl, 256
     * productInfo, 512 inProgress. 1024 marks full invalidation.
     */
    private long dirtyFlags = -1L;

    private RewardCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 15, 5 and 1 (space, photo, toolbar) go to the base class; the remaining views are
        // kept here.
        super(bindingComponent, root, 1,
                (Space) bindings[15],
                (PhotoView) bindings[5],
                (ToolbarView) bindings[1]);
        container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        imageFirst = (ImageView) bindings[10];
        this.imageFirst.setTag(null);
        imageSecond = (ImageView) bindings[11];
        this.imageSecond.setTag(null);
        titleText = (TextView) bindings[12];
        this.titleText.setTag(null);
        offerImage = (BubbleLoadView) bindings[13];
        this.offerImage.setTag(null);
        infoLayout = (LinearLayout) bindings[2];
        this.infoLayout.setTag(null);
        priceLayout = (OfferPriceBinding) bindings[14];
        // Registers priceLayout as a child of this binding before any pass runs.
        setContainedBinding(priceLayout);
        subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        closeButton = (ImageView) bindings[4];
        this.closeButton.setTag(null);
        arrowIcon = (ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        badgeIcon = (ImageView) bindings[8];
        this.badgeIcon.setTag(null);
        checkIcon = (ImageView) bindings[9];
        this.checkIcon.setTag(null);
        this.photo.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new PositionClickListener(this, 1);
        actionClickListener = new PositionClickListener(this, 2);
        // Last step, after both listeners exist, so the first pass (bit 1024) can attach them.
        invalidateAll();
    }

    /**
     * Returns true for each recognised property id, so the library requests a rebind; other ids
     * change nothing. itemLogo2Url and the offer model have no bit of their own.
     */
    private boolean onRewardChanged(dk.meldenia.coopplus.gifts.reward.RewardViewModel reward, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.gifts.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.formattedTitle) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.heroImageUrl) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.logoResId) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.detailsText) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.ecological) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.anglemark) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.itemLogoUrl) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.productInfo) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == dk.meldenia.coopplus.gifts.BR.inProgress) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    public void setReward(@Nullable dk.meldenia.coopplus.gifts.reward.RewardViewModel reward) {
        updateRegistration(0, reward);
        this.reward = reward;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.gifts.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String rewardDetailsText = null;
        boolean rewardEcological = false;
        boolean rewardItemLogoUrlNotNull = false;
        boolean rewardItemLogo2UrlNotNull = false;
        int rewardLogoResId = 0;
        String rewardHeroImageUrl = null;
        String rewardItemLogoUrl = null;
        String rewardItemLogo2Url = null;
        dk.meldenia.coopplus.gifts.reward.RewardOfferUiModel rewardPrice = null;
        String rewardFormattedTitle = null;
        String rewardProductInfo = null;
        boolean rewardAnglemark = false;
        boolean rewardInProgress12 = false;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        dk.meldenia.coopplus.gifts.reward.RewardViewModel reward = this.reward;

        // 2047 covers all eleven bits. Each inner mask is 1024|1 plus one property bit. For
        // example, a heroImageUrl change sets 4; 4 & 1029 is nonzero, so the photo reloads, while
        // 4 & 1153 is 0, so the logos are left alone.
        if ((dirtyFlags & 2047) != 0) {
            if ((dirtyFlags & 1153) != 0) {
                if (reward != null) {
                    rewardItemLogoUrl = reward.getItemLogo1Url();
                }
                // Computed even when the model is null, so a missing model gives false, the same
                // as a null URL.
                rewardItemLogoUrlNotNull = (rewardItemLogoUrl) != (null);
            }
            if ((dirtyFlags & 1025) != 0) {
                if (reward != null) {
                    rewardItemLogo2Url = reward.getItemLogo2Url();
                    // The price model shares the logo-2 mask 1025, so it refreshes only on a
                    // whole-model change or full invalidation.
                    rewardPrice = reward.getOfferUiModel();
                }
                rewardItemLogo2UrlNotNull = (rewardItemLogo2Url) != (null);
            }
            if ((dirtyFlags & 1027) != 0) {
                if (reward != null) {
                    rewardFormattedTitle = reward.getFormattedTitle();
                }
            }
            if ((dirtyFlags & 1057) != 0) {
                if (reward != null) {
                    rewardEcological = reward.isEcological();
                }
            }
            if ((dirtyFlags & 1033) != 0) {
                if (reward != null) {
                    rewardLogoResId = reward.getLogoResId();
                }
            }
            if ((dirtyFlags & 1029) != 0) {
                if (reward != null) {
                    rewardHeroImageUrl = reward.getHeroImageUrl();
                }
            }
            if ((dirtyFlags & 1041) != 0) {
                if (reward != null) {
                    rewardDetailsText = reward.getDetailsText();
                }
            }
            if ((dirtyFlags & 1281) != 0) {
                if (reward != null) {
                    rewardProductInfo = reward.getProductInfo();
                }
            }
            if ((dirtyFlags & 1089) != 0) {
                if (reward != null) {
                    rewardAnglemark = reward.isAnglemark();
                }
            }
            if ((dirtyFlags & 1537) != 0) {
                if (reward != null) {
                    rewardInProgress12 = reward.isInProgress();
                }
            }
        }
        // apply changes

        if ((dirtyFlags & 1153) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.imageFirst, rewardItemLogoUrlNotNull);
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.imageFirst, rewardItemLogoUrl);
        }
        if ((dirtyFlags & 1025) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.imageSecond, rewardItemLogo2UrlNotNull);
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.imageSecond, rewardItemLogo2Url);
            // Hands the offer model to the included binding, which applies it when
            // executeBindingsOn runs at the end of this method.
            this.priceLayout.setItem(rewardPrice);
        }
        if ((dirtyFlags & 1281) != 0) {
            // titleText shows productInfo (bit 256), while subtitleText shows formattedTitle (bit
            // 2).
            TextViewBindingAdapter.setText(this.titleText, rewardProductInfo);
        }
        if ((dirtyFlags & 1537) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.offerImage, rewardInProgress12);
        }
        if ((dirtyFlags & 1027) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, rewardFormattedTitle);
        }
        // Neither listener depends on the model, so both are attached only on full invalidation.
        if ((dirtyFlags & 1024) != 0) {
            this.closeButton.setOnClickListener(actionClickListener);
            this.toolbar.setOnClose(closeClickListener);
        }
        if ((dirtyFlags & 1033) != 0) {
            // Receives 0 when no model is set.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.arrowIcon, rewardLogoResId);
        }
        if ((dirtyFlags & 1041) != 0) {
            TextViewBindingAdapter.setText(this.statusText, rewardDetailsText);
        }
        if ((dirtyFlags & 1057) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.badgeIcon, rewardEcological);
        }
        if ((dirtyFlags & 1089) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.checkIcon, rewardAnglemark);
        }
        if ((dirtyFlags & 1029) != 0) {
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.photo, rewardHeroImageUrl);
        }
        // Runs the price layout's pending bindings in the same pass, after setItem above.
        executeBindingsOn(priceLayout);
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Index 1 is the value given to closeClickListener and index 2 the one given to
        // actionClickListener; with no model set, either click does nothing.
        switch (index) {
            case 1: {
                dk.meldenia.coopplus.gifts.reward.RewardViewModel reward = this.reward;
                // reward != null
                boolean rewardJavaLangObjectNull = (reward) != (null);
                if (rewardJavaLangObjectNull) {
                    reward.navigateBack();
                }
                break;
            }
            case 2: {
                dk.meldenia.coopplus.gifts.reward.RewardViewModel reward = this.reward;
                // reward != null
                boolean rewardJavaLangObjectNull = (reward) != (null);
                if (rewardJavaLangObjectNull) {
                    reward.openReward();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included price layout counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (priceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1024 alone selects every branch here; the price layout keeps its own flags, so
            // it is invalidated separately.
            dirtyFlags = 1024;
        }
        priceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            // Slot 0, the reward model, is the only observed object.
            case 0:
                return onRewardChanged((dk.meldenia.coopplus.gifts.reward.RewardViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false.
        if (dk.meldenia.coopplus.gifts.BR.viewModel == variableId) {
            setReward((dk.meldenia.coopplus.gifts.reward.RewardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
