/*
 * Copies one VoucherItemViewModel onto the voucher card views. Setting the model with setVoucher
 * or setVariable marks a dirty bit and requests a rebind. The data binding runtime later calls
 * executeBindings, which takes and clears the dirty bits under a lock, reads the model and its
 * Voucher, and pushes text, images, the switch state, the chain and store lists and per-voucher
 * transition names into the views. A full rebind from invalidateAll also sets the switch's fixed
 * on and off labels. Setters and executeBindings share the dirty flags and the voucher field.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.meldenia.coopplus.core.ui.SwitchTextView;
import dk.meldenia.coopplus.core.ui.TopCropImageView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.gifts.GiftBindingAdapters;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.data.voucher.CampaignType;
import dk.meldenia.coopplus.gifts.data.voucher.VoucherChain;
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStore;
import dk.meldenia.coopplus.gifts.data.voucher.Voucher;
import dk.meldenia.coopplus.gifts.overview.features.VoucherItemViewModel;

import java.util.List;

public class GiftVoucherItemBindingImpl extends GiftVoucherItemBinding  {

    /**
     * There are no included layouts and no views located only by id, so mapBindings finds all
     * fourteen views through the binding tags written into the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: voucher changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a fourteen-slot array, one slot per tagged view. The private constructor
     * then picks slots by index, so that order must match the layout's numbering.
     */
    public GiftVoucherItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GiftVoucherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchTextView) bindings[13]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (TopCropImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (CardView) bindings[0]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (CircleImageView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings relied on, so the views carry no leftover tag
        // once bound.
        this.activateSwitch.setTag(null);
        this.activateDescription.setTag(null);
        this.backgroundBottomImage.setTag(null);
        this.backgroundTopImage.setTag(null);
        this.bonusValueText.setTag(null);
        this.bonusText.setTag(null);
        this.cardView.setTag(null);
        this.chainsLayout.setTag(null);
        this.circlesBottomImage.setTag(null);
        this.circlesTopImage.setTag(null);
        this.voucherImage.setTag(null);
        this.titleFirst.setTag(null);
        this.titleSecond.setTag(null);
        this.validityText.setTag(null);

        // Registers this binding on the root view, then schedules a first full pass. invalidateAll
        // replaces the initial -1 flags with only the full-rebind bit before any binding runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 1 and drops any pending voucher bit. Nothing is lost, because the 0x3 mask in
     * executeBindings makes bit 1 refresh every voucher-derived value as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by binding variable id and returns false for ids this layout does not declare, so
     * the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (GiftBindingVariables.voucher == variableId) {
            setVoucher((VoucherItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the model without checks, so null is accepted and executeBindings then leaves every
     * derived value at its default. The bit is set under the same lock executeBindings uses, so a
     * change made during a pass is applied by the pass this call requests.
     */
    public void setVoucher(VoucherItemViewModel Voucher) {
        this.voucher = Voucher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.voucher);
        super.requestRebind();
    }

    /**
     * The binding observes no fields, so it has nothing to react to and never triggers a rebind
     * from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setVoucher that lands after this block
        // sets its bit again and requests another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value below starts at its default. A null model, or a model without a
        // voucher, therefore yields null texts, id 0, an unchecked switch and resource 0.
        VoucherItemViewModel Voucher = this.voucher;
        Voucher GiftVoucher = null;
        List<VoucherStore> VoucherStores = null;
        Drawable voucherImageDrawable = null;
        String FirstTermsLine = null;
        CampaignType GiftVoucherCampaignType = null;
        List<VoucherChain> VoucherChains = null;
        boolean VoucherActivated = false;
        String SecondTermsLine = null;
        long VoucherId = 0;
        String Description = null;
        String VoucherTitle = null;
        int backgroundBottomImageBackgroundDrawableRes = 0;
        int backgroundTopImageBackgroundDrawableRes = 0;
        String activateSwitchTransitionName = null;
        String activateDescriptionTransitionName = null;
        String backgroundBottomImageTransitionName = null;
        String backgroundTopImageTransitionName = null;
        String bonusValueTextTransitionName = null;
        String bonusTextTransitionName = null;
        String chainsLayoutTransitionName = null;
        String circlesBottomImageTransitionName = null;
        String circlesTopImageTransitionName = null;
        String voucherImageTransitionName = null;
        String titleFirstTransitionName = null;
        String titleSecondTransitionName = null;
        String validityTextTransitionName = null;

        // Runs for a voucher change (bit 0) or a full rebind (bit 1). Example: calling setVoucher
        // after a full pass leaves flags at 1, and 1 & 3 is nonzero, so all model data is read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Voucher != null) {
                GiftVoucher = Voucher.getVoucher();
                Description = Voucher.getDescription();
                VoucherTitle = Voucher.getTitle();
            }

            if (GiftVoucher != null) {
                VoucherStores = GiftVoucher.getStores();
                voucherImageDrawable = GiftVoucher.getGiftImage();
                FirstTermsLine = GiftVoucher.getFirstTermsLine();
                GiftVoucherCampaignType = GiftVoucher.getCampaignTypeOrDefault();
                VoucherChains = GiftVoucher.getChains();
                VoucherActivated = GiftVoucher.getActivated();
                SecondTermsLine = GiftVoucher.getSecondTermsLine();
                VoucherId = GiftVoucher.getId();
            }

            // A null campaign type leaves both background resources at 0.
            if (GiftVoucherCampaignType != null) {
                backgroundBottomImageBackgroundDrawableRes = GiftVoucherCampaignType.getBackgroundImageBottom();
                backgroundTopImageBackgroundDrawableRes = GiftVoucherCampaignType.getBackgroundImageTop();
            }

            // shared element transition names are suffixed with the voucher id
            voucherImageTransitionName = voucherImage.getResources().getString(R.string.transition_image, Long.valueOf(VoucherId));
            // With voucher id 7, each transition string resource is formatted with 7 as its
            // argument. With no voucher the id stays 0, so every card without a voucher gets the
            // same names.
            titleFirstTransitionName = titleFirst.getResources().getString(R.string.transition_title_first, Long.valueOf(VoucherId));
            validityTextTransitionName = validityText.getResources().getString(R.string.transition_validity, Long.valueOf(VoucherId));
            bonusTextTransitionName = bonusText.getResources().getString(R.string.transition_bonus_text, Long.valueOf(VoucherId));
            bonusValueTextTransitionName = bonusValueText.getResources().getString(R.string.transition_bonus_value_text, Long.valueOf(VoucherId));
            backgroundBottomImageTransitionName = backgroundBottomImage.getResources().getString(R.string.transition_background_bottom, Long.valueOf(VoucherId));
            circlesTopImageTransitionName = circlesTopImage.getResources().getString(R.string.transition_circles_top, Long.valueOf(VoucherId));
            activateSwitchTransitionName = activateSwitch.getResources().getString(R.string.transition_activate, Long.valueOf(VoucherId));
            chainsLayoutTransitionName = chainsLayout.getResources().getString(R.string.transition_chains, Long.valueOf(VoucherId));
            backgroundTopImageTransitionName = backgroundTopImage.getResources().getString(R.string.transition_background_top, Long.valueOf(VoucherId));
            circlesBottomImageTransitionName = circlesBottomImage.getResources().getString(R.string.transition_circles_bottom, Long.valueOf(VoucherId));
            activateDescriptionTransitionName = activateDescription.getResources().getString(R.string.transition_activate_description, Long.valueOf(VoucherId));
            titleSecondTransitionName = titleSecond.getResources().getString(R.string.transition_title_second, Long.valueOf(VoucherId));
        }
        // The switch labels come from fixed string resources and do not depend on the model, so
        // they are set only on a full rebind. With flags at 1, 1 & 2 = 0 and this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.activateSwitch.setTextOff(this.activateSwitch.getResources().getString(R.string.voucher_deactivated));
            this.activateSwitch.setTextOn(this.activateSwitch.getResources().getString(R.string.voucher_activated));
        }
        // setTransitionName exists only from API level 21, hence the build-level check. On older
        // builds the names are computed but not applied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.activateSwitch.setTransitionName(activateSwitchTransitionName);
                this.activateDescription.setTransitionName(activateDescriptionTransitionName);
                this.backgroundBottomImage.setTransitionName(backgroundBottomImageTransitionName);
                this.backgroundTopImage.setTransitionName(backgroundTopImageTransitionName);
                this.bonusValueText.setTransitionName(bonusValueTextTransitionName);
                this.bonusText.setTransitionName(bonusTextTransitionName);
                this.chainsLayout.setTransitionName(chainsLayoutTransitionName);
                this.circlesBottomImage.setTransitionName(circlesBottomImageTransitionName);
                this.circlesTopImage.setTransitionName(circlesTopImageTransitionName);
                this.voucherImage.setTransitionName(voucherImageTransitionName);
                this.titleFirst.setTransitionName(titleFirstTransitionName);
                this.titleSecond.setTransitionName(titleSecondTransitionName);
                this.validityText.setTransitionName(validityTextTransitionName);
            }
            // These setters run on every voucher change, whichever model property changed, because
            // one dirty bit covers the whole model.
            this.activateSwitch.setChecked(VoucherActivated);
            ViewUtils.setImageResourceIfSet(this.backgroundBottomImage, backgroundBottomImageBackgroundDrawableRes);
            ViewUtils.setImageResourceIfSet(this.backgroundTopImage, backgroundTopImageBackgroundDrawableRes);
            TextViewBindingAdapter.setText(this.bonusValueText, Description);
            // Passes the chain and store lists, which are null when there is no voucher, to
            // GiftBindingAdapters.setChainsAndStores with chainsLayout as the target.
            GiftBindingAdapters.setChainsAndStores(this.chainsLayout, VoucherChains, VoucherStores);
            ViewUtils.setImage(this.voucherImage, voucherImageDrawable);
            TextViewBindingAdapter.setText(this.titleFirst, FirstTermsLine);
            TextViewBindingAdapter.setText(this.titleSecond, SecondTermsLine);
            TextViewBindingAdapter.setText(this.validityText, VoucherTitle);
        }
    }
}
