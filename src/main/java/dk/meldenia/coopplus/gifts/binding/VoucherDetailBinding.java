/*
 * Renders a voucher detail view model into a detail screen: title lines, terms, code, bonus,
 * validity, expiry circles, chain list, images, an activation switch and a close button. The model
 * is observed in slot 0. setVoucher and whole-object notifications set bit 0x1, each
 * single-property notification sets its own bit from 0x2 to 0x400, and invalidateAll sets 0x800.
 * executeBindings takes and clears these bits, reads only the model values whose bits are set, and
 * then writes each group of views only when that group's mask matches. The close button reaches
 * onItemClick through a PositionClickListener, which forwards the tap to the model's onClose.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import dk.meldenia.coopplus.core.ui.BottomFadeEdgeScrollView;
import dk.meldenia.coopplus.core.ui.SwitchTextView;
import dk.meldenia.coopplus.core.ui.TopCropImageView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.gifts.GiftBindingAdapters;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.data.voucher.CampaignType;
import dk.meldenia.coopplus.gifts.data.voucher.VoucherChain;
import dk.meldenia.coopplus.gifts.data.voucher.Voucher;
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStore;
import dk.meldenia.coopplus.gifts.listener.PositionClickListener;
import dk.meldenia.coopplus.gifts.voucher.VoucherDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Passes fifteen mapped views to VoucherViewBinding's constructor. Fields used below, such as
 * activateSwitch, closeButton and validityView, come from that superclass, as does the voucher
 * field, while the root layout and six text views are declared here.
 */
public class VoucherDetailBinding extends VoucherViewBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the scroll view is looked up by id, at index 21. The other 21 views, indices 0 to
        // 20, all have their binding tags cleared in the constructor.
        viewsWithIds.put(R.id.voucher_scrollview, 21);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * These six text views hold mapped indices 11 to 16 and are written only by this class.
     */
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.TextView codeView;
    @NonNull
    private final android.widget.TextView bonusValueView;
    @NonNull
    private final android.widget.TextView bottomCircleView;
    @NonNull
    private final android.widget.TextView topCircleView;
    // variables
    // 0x800 requests a full rebind, the lower bits mark changed voucher properties
    private long dirtyFlags = -1;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public VoucherDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots, indices 0 to 21, which matches every index read in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    @SuppressWarnings("UnusedParameters")
    private VoucherDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Reserves one observable slot, which holds the voucher detail model. The views are passed
        // in the order that VoucherViewBinding's constructor declares.
        super(bindingComponent, root, 1
                , (SwitchTextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.ImageView) bindings[17]
                , (TopCropImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (CircleImageView) bindings[7]
                , (BottomFadeEdgeScrollView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[11];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[12];
        this.descriptionView.setTag(null);
        this.codeView = (android.widget.TextView) bindings[13];
        this.codeView.setTag(null);
        this.bonusValueView = (android.widget.TextView) bindings[14];
        this.bonusValueView.setTag(null);
        this.bottomCircleView = (android.widget.TextView) bindings[15];
        this.bottomCircleView.setTag(null);
        this.topCircleView = (android.widget.TextView) bindings[16];
        this.topCircleView.setTag(null);
        this.activateSwitch.setTag(null);
        this.activateDescriptionView.setTag(null);
        this.backgroundBottomView.setTag(null);
        this.backgroundTopView.setTag(null);
        this.bonusValueTextView.setTag(null);
        this.bonusTextView.setTag(null);
        this.chainsLayout.setTag(null);
        this.circlesBottomView.setTag(null);
        this.circlesTopView.setTag(null);
        this.closeButton.setTag(null);
        this.giftImageView.setTag(null);
        this.titleFirstView.setTag(null);
        this.titleSecondView.setTag(null);
        this.validityView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Position 1 given to the listener above reaches onItemClick, which does not read it.
        // Starting at 0x800 makes the first pass bind every view, including the switch labels and
        // the close listener, which only a full rebind sets.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending property bits. No change is lost,
            // because every mask in executeBindings includes 0x800.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // the variable does not belong to this layout.
        if (GiftBindingVariables.viewModel == variableId) {
            setVoucher((VoucherDetailViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVoucher((VoucherDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVoucher(VoucherDetailViewModel voucher, int fieldId) {
        // Each property notification sets its own bit, so a rebind rewrites only the views that
        // depend on that property. For example, a description notification sets 0x4, which matches
        // only the masks 0xfff and 0x805, so only bonusValueTextView is rewritten. Bit 0x1 is part
        // of every property mask, so a whole-object change refreshes everything except the views
        // that only 0x800 touches.
        if (fieldId == GiftBindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.voucher) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.description) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.validity) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.showCode) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.multipleStores) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.useInStoresText) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.code) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.bonus) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.rulesText) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == GiftBindingVariables.showExpiry) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unknown property id returns false and leaves the flags as they are.
        return false;
    }

    public void setVoucher(@Nullable VoucherDetailViewModel voucher) {
        // Moves observation in slot 0 from the previous model to this one.
        updateRegistration(0, voucher);
        this.voucher = voucher;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(GiftBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and resetting the flags under the lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // voucher
        VoucherDetailViewModel voucher = this.voucher;
        // voucher.getShowExpiry()
        boolean hasExpiry = false;
        // voucherInfo.getGiftImage()
        Drawable giftImage = null;
        // voucher.getMultipleStores()
        boolean hasMultipleStores = false;
        // voucherInfo.getTermsAndConditions()
        String termsAndConditions = null;
        // voucher.getShowCode()
        boolean hasCodeFlag = false;
        // voucher.getUseInStoresText()
        String useInStoresText = null;
        // voucher.getRulesText()
        String rulesText = null;
        // voucher.getBonus()
        boolean discount = false;
        // voucher.getCode()
        String title = null;
        // voucher.getVoucher()
        Voucher voucherInfo = null;
        // voucherInfo.getCampaignType()
        CampaignType campaignType = null;
        // campaignType.getBackgroundImageBottom()
        int backgroundImageBottom = 0;
        // campaignType.getBackgroundImageTop()
        int backgroundImageTop = 0;
        // build SDK >= 21
        boolean sdkInt = false;
        // voucherInfo.getRetrievalReason()
        String retrievalReason = null;
        // voucher.getDescription()
        String description = null;
        // voucherInfo.getActivated()
        boolean activated = false;
        // voucher.getValidity()
        String validityText = null;
        // voucherInfo.getId()
        long id = 0;
        // voucherInfo.getTermsAndConditionsShort()
        String secondTermsLine = null;
        // voucherInfo.getChains()
        List<VoucherChain> chainList = null;
        // voucherInfo.getStores()
        List<VoucherStore> storeList = null;
        // voucherInfo.getRetrievalReasonShort()
        String firstTermsLine = null;
        // voucher != null
        boolean itemOneAndVoucherNotNull = false;
        // voucher != null ? voucher.getShowCode() : false
        boolean voucherShowCodeVoucherBoolean = false;
        // voucher != null ? voucher.getValidity() : null
        String voucherValidityVoucherString = null;
        // voucher != null ? voucher.getShowExpiry() : false
        boolean voucherShowExpiryVoucherDe = false;
        // voucher != null ? voucher.getCode() : null
        String voucherCodeVoucherStri = null;
        // voucher != null ? voucher.getBonus() : false
        boolean voucherBonusVoucherJavaL = false;
        // voucher != null ? voucher.getUseInStoresText() : null
        String voucherUseInStoresTextVou = null;
        // voucher != null ? voucher.getOnCheckedChanged() : null
        Function1 voucherOnCheckedChangedVou = null;
        // voucher != null ? voucher.getRulesText() : null
        String voucherRulesTextVoucherSt = null;
        // voucher != null ? voucher.getMultipleStores() : false
        boolean voucherMultipleStoresVouc = false;
        // Thirteen transition names, one for each animated view, each built from a string resource
        // and the voucher id.
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString1 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString2 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString3 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString4 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString5 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString6 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString7 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString8 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString9 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString10 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString11 = null;
        String androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString12 = null;

        // 0xfff covers all twelve bits, so any pending change enters the read phase. Each value
        // keeps its default of null, false or 0 when the model is null.
        if ((dirtyFlags & 0xfffL) != 0) {
            // The checked-change callback has no property bit of its own, so only a new model or a
            // full rebind reads it again.
            if ((dirtyFlags & 0x801L) != 0) {
                if (voucher != null) {
                    // read voucher.getOnCheckedChanged()
                    voucherOnCheckedChangedVou = voucher.getProgressListener();
                }
            }
            // Each per-property read follows the same mask pattern: 0x800, plus its own bit, plus
            // 0x1. For example, 0x811 for the code flag (0x10) and 0xc01 for the expiry flag
            // (0x400).
            if ((dirtyFlags & 0x811L) != 0) {
                if (voucher != null) {
                    // read voucher.getShowCode()
                    voucherShowCodeVoucherBoolean = voucher.hasCode();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (voucher != null) {
                    // read voucher.getShowExpiry()
                    voucherShowExpiryVoucherDe = voucher.hasExpiry();
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                if (voucher != null) {
                    // read voucher.getMultipleStores()
                    voucherMultipleStoresVouc = voucher.hasMultipleStores();
                }
            }
            // The voucher property bit 0x2, together with 0x1 and 0x800, triggers reading the
            // nested voucher and everything derived from it, including the transition names.
            if ((dirtyFlags & 0x803L) != 0) {
                // voucher != null
                itemOneAndVoucherNotNull = voucher != null;
                if (itemOneAndVoucherNotNull) {
                    // read voucher.getVoucher()
                    voucherInfo = voucher.getVoucher();
                }


                // If there is no model or no nested voucher, everything below keeps its default.
                // Text views then receive null, the switch is unchecked and id stays 0.
                if (voucherInfo != null) {
                    // read voucherInfo.getRetrievalReasonShort()
                    firstTermsLine = voucherInfo.getFirstTermsLine();
                    // read voucherInfo.getChains()
                    chainList = voucherInfo.getChains();
                    // read voucherInfo.getStores()
                    storeList = voucherInfo.getStores();
                    // read voucherInfo.getTermsAndConditions()
                    termsAndConditions = voucherInfo.getTermsAndConditions();
                    // read voucherInfo.getId()
                    id = voucherInfo.getId();
                    // read voucherInfo.getTermsAndConditionsShort()
                    secondTermsLine = voucherInfo.getSecondTermsLine();
                    // read voucherInfo.getRetrievalReason()
                    retrievalReason = voucherInfo.getRetrievalReason();
                    // read voucherInfo.getCampaignType()
                    campaignType = voucherInfo.getCampaignTypeOrDefault();
                    // read voucherInfo.getActivated()
                    activated = voucherInfo.getActivated();
                    // read voucherInfo.getGiftImage()
                    giftImage = voucherInfo.getGiftImage();
                }
                // build SDK >= 21
                sdkInt = ViewDataBinding.getBuildSdkInt() >= 21;
                // Each name formats the voucher id into its own string resource. With no voucher
                // the id is 0, so every name is built from 0.
                String resourceString = validityView.getResources().getString(R.string.transition_validity, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString8 = resourceString;
                String resourceString1 = chainsLayout.getResources().getString(R.string.transition_chains, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString6 = resourceString1;
                String resourceString2 = circlesBottomView.getResources().getString(R.string.transition_circles_bottom, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString3 = resourceString2;
                String resourceString3 = backgroundTopView.getResources().getString(R.string.transition_background_top, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString7 = resourceString3;
                String resourceString4 = bonusTextView.getResources().getString(R.string.transition_bonus_text, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString1 = resourceString4;
                String resourceString5 = activateSwitch.getResources().getString(R.string.transition_activate, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString9 = resourceString5;
                String resourceString6 = titleFirstView.getResources().getString(R.string.transition_title_first, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString10 = resourceString6;
                String resourceString7 = activateDescriptionView.getResources().getString(R.string.transition_activate_description, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString = resourceString7;
                String resourceString8 = titleSecondView.getResources().getString(R.string.transition_title_second, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString2 = resourceString8;
                String resourceString9 = bonusValueTextView.getResources().getString(R.string.transition_bonus_value_text, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString5 = resourceString9;
                String resourceString10 = circlesTopView.getResources().getString(R.string.transition_circles_top, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString4 = resourceString10;
                String resourceString11 = giftImageView.getResources().getString(R.string.transition_image, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString11 = resourceString11;
                String resourceString12 = backgroundBottomView.getResources().getString(R.string.transition_background_bottom, id);
                androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString12 = resourceString12;
                // Without a campaign type, both background resource ids stay 0 when they are
                // passed to ViewUtils below.
                if (campaignType != null) {
                    // read campaignType.getBackgroundImageBottom()
                    backgroundImageBottom = campaignType.getBackgroundImageBottom();
                    // read campaignType.getBackgroundImageTop()
                    backgroundImageTop = campaignType.getBackgroundImageTop();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (voucher != null) {
                    // read voucher.getUseInStoresText()
                    voucherUseInStoresTextVou = voucher.getUseInStoresText();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (voucher != null) {
                    // read voucher.getCode()
                    voucherCodeVoucherStri = voucher.getTitle();
                }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (voucher != null) {
                    // read voucher.getDescription()
                    description = voucher.getDescription();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                if (voucher != null) {
                    // read voucher.getRulesText()
                    voucherRulesTextVoucherSt = voucher.getRulesText();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (voucher != null) {
                    // read voucher.getValidity()
                    voucherValidityVoucherString = voucher.getValidityText();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (voucher != null) {
                    // read voucher.getBonus()
                    voucherBonusVoucherJavaL = voucher.hasDiscount();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x803L) != 0) {
            // All of these come from the same snapshot of the nested voucher, so they are written
            // together whenever 0x1, 0x2 or 0x800 is set.
            TextViewBindingAdapter.setText(this.titleView, retrievalReason);
            TextViewBindingAdapter.setText(this.topCircleView, termsAndConditions);
            this.activateSwitch.setChecked(activated);
            ViewUtils.setImageResourceIfSet(this.backgroundBottomView, backgroundImageBottom);
            ViewUtils.setImageResourceIfSet(this.backgroundTopView, backgroundImageTop);
            // Chains and stores are passed together, and either list is null when no voucher is
            // bound.
            GiftBindingAdapters.bindChains(this.chainsLayout, chainList, storeList);
            ViewUtils.setImage(this.giftImageView, giftImage);
            TextViewBindingAdapter.setText(this.titleFirstView, firstTermsLine);
            TextViewBindingAdapter.setText(this.titleSecondView, secondTermsLine);
            // View.setTransitionName exists only from API level 21, so the names are set only when
            // the check above passed.
            if (sdkInt) {
                // api target 21
                this.activateSwitch.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString9);
                this.activateDescriptionView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString);
                this.backgroundBottomView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString12);
                this.backgroundTopView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString7);
                this.bonusValueTextView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString5);
                this.bonusTextView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString1);
                this.chainsLayout.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString6);
                this.circlesBottomView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString3);
                this.circlesTopView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString4);
                this.giftImageView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString11);
                this.titleFirstView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString10);
                this.titleSecondView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString2);
                this.validityView.setTransitionName(androidAndroidXDatabindingViewDataBindingUNBOUNDVoucherJavaLangString8);
            }
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // read voucher.getShowCode()
            hasCodeFlag = voucherShowCodeVoucherBoolean;
            // With no model the flag is false, so the view is hidden.
            ViewUtils.setVisible(this.titleView, hasCodeFlag);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // read voucher.getMultipleStores()
            hasMultipleStores = voucherMultipleStoresVouc;
            ViewUtils.setVisible(this.descriptionView, hasMultipleStores);
        }
        // descriptionView has two separate inputs: visibility from bit 0x20 and text from bit
        // 0x40. Either one can change without redoing the other.
        if ((dirtyFlags & 0x841L) != 0) {
            // read voucher.getUseInStoresText()
            useInStoresText = voucherUseInStoresTextVou;
            GiftBindingAdapters.bindText(this.descriptionView, useInStoresText);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // read voucher.getCode()
            title = voucherCodeVoucherStri;
            TextViewBindingAdapter.setText(this.codeView, title);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // read voucher.getBonus()
            discount = voucherBonusVoucherJavaL;
            ViewUtils.setVisible(this.bonusValueView, discount);
        }
        // bonusValueView works the same way as descriptionView, with visibility on bit 0x100 and
        // text on bit 0x200.
        if ((dirtyFlags & 0xa01L) != 0) {
            // read voucher.getRulesText()
            rulesText = voucherRulesTextVoucherSt;
            GiftBindingAdapters.bindText(this.bonusValueView, rulesText);
        }
        // Both circle views share the expiry flag, so they are always shown or hidden together.
        if ((dirtyFlags & 0xc01L) != 0) {
            // read voucher.getShowExpiry()
            hasExpiry = voucherShowExpiryVoucherDe;
            ViewUtils.setVisible(this.bottomCircleView, hasExpiry);
            ViewUtils.setVisible(this.topCircleView, hasExpiry);
        }
        // The switch labels and the close listener do not depend on the model, so only a full
        // rebind sets them.
        if ((dirtyFlags & 0x800L) != 0) {
            this.activateSwitch.setTextOff(this.activateSwitch.getResources().getString(R.string.voucher_deactivated));
            this.activateSwitch.setTextOn(this.activateSwitch.getResources().getString(R.string.voucher_activated));
            this.closeButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The callback is replaced whenever the model changes, and a null model passes null to
            // the switch.
            this.activateSwitch.setOnCheckedChanged(voucherOnCheckedChangedVou);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The description text goes to bonusValueTextView whenever bit 0x4 or 0x1 is set.
            TextViewBindingAdapter.setText(this.bonusValueTextView, description);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // read voucher.getValidity()
            validityText = voucherValidityVoucherString;
            // The validity text is rewritten on bit 0x8, and with no model it becomes null.
            TextViewBindingAdapter.setText(this.validityView, validityText);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // voucher
        VoucherDetailViewModel voucher = this.voucher;
        // voucher != null
        boolean itemRetractDetailAndVoucherNotNull = voucher != null;
        // A tap while no model is bound does nothing.
        if (itemRetractDetailAndVoucherNotNull) {
            // read voucher.retractDetail()
            voucher.onClose();
        }
    }
}
