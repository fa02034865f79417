/*
 * Binds a GiftUnwrapPresenter to the gift unwrap screen: texts, gift image, badge, voucher list, a
 * Lottie animation, a progress overlay and three click targets. The presenter is observed in slot
 * 0, and each property callback sets one of fourteen bits in mDirtyFlags, while bit 0x4000 marks a
 * full invalidation. executeBindings snapshots the bits, reads from the presenter only the values
 * whose masks are hit, and applies each one to its view. Clicks on the two buttons and the
 * animation pass through PositionClickListener into onItemClick, which picks a presenter action by
 * position.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.gifts.GiftBindingAdapters;
import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.data.voucher.VoucherChain;
import dk.meldenia.coopplus.gifts.data.voucher.VoucherStore;
import dk.meldenia.coopplus.gifts.listener.PositionClickListener;
import dk.meldenia.coopplus.gifts.unwrap.GiftUnwrapPresenter;

import java.util.List;

public class GiftUnwrapBinding extends GiftUnwrapBaseBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These five views have ids but no binding expressions, so they get the fixed slots 15 to
        // 19 instead of being found by binding tag.
        sViewsWithIds.put(R.id.motion_layout, 15);
        sViewsWithIds.put(R.id.overlay, 16);
        sViewsWithIds.put(R.id.gift_unwrap_subtitle, 17);
        sViewsWithIds.put(R.id.gl_start, 18);
        sViewsWithIds.put(R.id.gl_end, 19);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener animationClickListener;

    /**
     * Bit per source: 0x1 whole presenter, 0x2 badgeIcon, 0x4 title, 0x8 subtitle, 0x10
     * actionText, 0x20 benefits, 0x40 voucherBenefits, 0x80 expiryLabel, 0x100 termsLabel, 0x200
     * openedIconVisible, 0x400 imageUrl, 0x800 animationComposition, 0x1000 animationMode, 0x2000
     * overlayHidden, 0x4000 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public GiftUnwrapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 is the root FrameLayout, 1 to 14 carry binding tags, and 15 to 19 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20
                , sIncludes, sViewsWithIds));
    }
    private GiftUnwrapBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Several arguments share a type, so a swap here would still compile but bind the wrong
        // view. Slot 17 is passed separately from slot 3, which becomes subtitleText.
        super(bindingComponent, root, 1
                , (View) bindings[14]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (LottieAnimationView) bindings[13]
                , (Button) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (Guideline) bindings[19]
                , (Guideline) bindings[18]
                , (MotionLayout) bindings[15]
                , (View) bindings[16]
                , (Button) bindings[7]
                );
        this.progressOverlay.setTag(null);
        this.countBadge.setTag(null);
        this.voucherList.setTag(null);
        this.subtitleText.setTag(null);
        this.giftImage.setTag(null);
        this.openedIcon.setTag(null);
        this.expiryText.setTag(null);
        this.titleText.setTag(null);
        this.unwrapAnimation.setTag(null);
        this.primaryButton.setTag(null);
        this.termsText.setTag(null);
        this.bottomBar.setTag(null);
        this.actionText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickListener = new PositionClickListener(this, 2);
        this.secondaryClickListener = new PositionClickListener(this, 1);
        this.animationClickListener = new PositionClickListener(this, 3);
        // The listeners must already exist here, because the full bind attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x4000, so this one bit refreshes
                // every view and reattaches the listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (GiftBindingVariables.viewModel == variableId) {
            setViewModel((GiftUnwrapPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GiftUnwrapPresenter ViewModel) {
        // Moves observable slot 0 to the new presenter; passing null only removes the
        // registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every value mask, so a new presenter re-reads all values. Listeners and
            // insets need 0x4000, so they are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onViewModelFieldChanged((GiftUnwrapPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(GiftUnwrapPresenter ViewModel, int fieldId) {
        // _all maps to 0x1, and each other property id maps to one bit in rising order. Unknown
        // ids return false, so no rebind is scheduled.
        if (fieldId == GiftBindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.badgeIcon) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.title) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.subtitle) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.actionText) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.benefits) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.voucherBenefits) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.expiryLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.termsLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.openedIconVisible) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.imageUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.animationComposition) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.animationMode) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == GiftBindingVariables.overlayHidden) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; a property change during this pass sets new bits
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftUnwrapPresenter viewModel = this.viewModel;
        boolean viewModelIsOverlayHidden = false;
        boolean viewModelShowOverlay;
        int viewModelBadgeIcon;
        List<VoucherChain> viewModelBenefits;
        List<VoucherStore> viewModelVoucherBenefits;
        String viewModelImageUrl;
        String viewModelExpiryLabel;
        String viewModelTitle;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelPrimaryAnimationAction;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelSecondaryAnimationAction;
        com.airbnb.lottie.LottieComposition viewModelAnimationComposition;
        int viewModelAnimationMode;
        String viewModelTermsLabel;
        String viewModelSubtitle;
        boolean viewModelOpenedIconVisible;
        String viewModelActionText;

        // 0x7fff covers all fifteen bits. When none is set, the else branch gives every value its
        // default and no setter below runs.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // read viewModel.badgeIcon
            viewModelBadgeIcon = (dirtyFlags & 0x4003L) != 0 ? ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getBackgroundColor() : null) : 0;
            // Both voucher lists are read together under 0x4061, so a change to either one
            // re-reads both and setVoucherChains always gets a matching pair.
            if ((dirtyFlags & 0x4061L) != 0 && viewModel != null) {
                // read viewModel.benefits and viewModel.voucherBenefits
                viewModelBenefits = viewModel.getVoucherItems();
                viewModelVoucherBenefits = viewModel.getVoucherBenefits();
            }
            else {
                viewModelBenefits = null;
                viewModelVoucherBenefits = null;
            }
            // The gift image URL is taken from getSubheadline; it is null without a presenter.
            viewModelImageUrl = (dirtyFlags & 0x4401L) != 0 && viewModel != null ? viewModel.getSubheadline() : null;
            viewModelExpiryLabel = (dirtyFlags & 0x4081L) != 0 && viewModel != null ? viewModel.getDescription() : null;
            viewModelTitle = (dirtyFlags & 0x4005L) != 0 && viewModel != null ? viewModel.getTitle() : null;
            // 0x5801 means full, animationMode, animationComposition or presenter. Only then are
            // the two Function0 actions re-read, and the value from getAnimationRepeatCount feeds
            // the mode argument.
            if ((dirtyFlags & 0x5801L) != 0 && viewModel != null) {
                // read the animation state of viewModel
                viewModelPrimaryAnimationAction = viewModel.getStartWiggleAction();
                viewModelSecondaryAnimationAction = viewModel.getFinishUnwrapAction();
                viewModelAnimationComposition = viewModel.getAnimationComposition();
                viewModelAnimationMode = viewModel.getAnimationRepeatCount();
            }
            else {
                viewModelAnimationMode = 0;
                viewModelPrimaryAnimationAction = null;
                viewModelSecondaryAnimationAction = null;
                viewModelAnimationComposition = null;
            }
            viewModelTermsLabel = (dirtyFlags & 0x4101L) != 0 && viewModel != null ? viewModel.getTerms() : null;
            viewModelSubtitle = (dirtyFlags & 0x4009L) != 0 && viewModel != null ? viewModel.getHeadline() : null;
            // canUnwrap drives the opened icon's visibility, which is false without a presenter.
            viewModelOpenedIconVisible = (dirtyFlags & 0x4201L) != 0 && viewModel != null ? viewModel.canUnwrap() : false;
            viewModelShowOverlay = false;
            // 0x6001 means full, overlayHidden or presenter. The overlay shows exactly when
            // isInProgress is true: in progress gives hidden false, hence show true. With no
            // presenter hidden stays false, so the overlay is shown.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overlayHidden
                    viewModelIsOverlayHidden = !viewModel.isInProgress();
                }
                // read !viewModel.overlayHidden
                viewModelShowOverlay = !viewModelIsOverlayHidden;
            }
            viewModelActionText = (dirtyFlags & 0x4011L) != 0 && viewModel != null ? viewModel.getUsageInfo() : null;
        }
        else {
            viewModelShowOverlay = false;
            viewModelBadgeIcon = 0;
            viewModelOpenedIconVisible = false;
            viewModelAnimationMode = 0;
            viewModelBenefits = null;
            viewModelVoucherBenefits = null;
            viewModelSubtitle = null;
            viewModelImageUrl = null;
            viewModelExpiryLabel = null;
            viewModelTitle = null;
            viewModelAnimationComposition = null;
            viewModelPrimaryAnimationAction = null;
            viewModelSecondaryAnimationAction = null;
            viewModelTermsLabel = null;
            viewModelActionText = null;
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            ViewUtils.setVisible(this.progressOverlay, viewModelShowOverlay);
        }
        if ((dirtyFlags & 0x4003L) != 0) {
            ViewUtils.setImageResourceIfSet(this.countBadge, viewModelBadgeIcon);
        }
        if ((dirtyFlags & 0x4061L) != 0) {
            // Both lists go to one adapter call; without a presenter each one is null.
            GiftBindingAdapters.setVoucherChains(this.voucherList, viewModelBenefits, viewModelVoucherBenefits);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x4401L) != 0) {
            ImageView giftImageView = this.giftImage;
            // The placeholder drawable is resolved from the image view's own context and passed
            // along with the URL.
            PicassoImageLoader.loadUrlOrPlaceholder(giftImageView, viewModelImageUrl,
                    AppCompatResources.getDrawable(giftImageView.getContext(), R.drawable.ic_voucher_placeholder));
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            ViewUtils.setVisible(this.openedIcon, viewModelOpenedIconVisible);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            TextViewBindingAdapter.setText(this.expiryText, viewModelExpiryLabel);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // Listeners and insets are applied only on a full invalidation, since nothing they use
        // comes from the presenter.
        if ((dirtyFlags & 0x4000L) != 0) {
            // Only the third boolean is set, and titleText, unwrapAnimation and bottomBar all get
            // this same configuration.
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.titleText, false, false, true, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false);
            this.unwrapAnimation.setOnClickListener(this.animationClickListener);
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.unwrapAnimation, false, false, true, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.bottomBar, false, false, true, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x5801L) != 0) {
            // Composition, repeat count and both actions go to a single adapter call, so the
            // animation is configured in one step.
            GiftBindingAdapters.setUnwrapAnimation(this.unwrapAnimation, viewModelAnimationComposition, viewModelAnimationMode,
                    viewModelPrimaryAnimationAction, viewModelSecondaryAnimationAction);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            TextViewBindingAdapter.setText(this.termsText, viewModelTermsLabel);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelActionText);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time; every branch skips its call when no presenter is set.
        GiftUnwrapPresenter viewModel = this.viewModel;

        // Position 1 (secondary button) shows the voucher; 2 (primary button) and 3 (animation)
        // both open it; any other position does nothing.
        switch (position) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showVoucher();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openVoucher();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openVoucher();
                }
                break;
            }
        }
    }
}
