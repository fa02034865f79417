/*
 * Binds a PrimeBenefitDetailsViewModel to the benefit details screen: toolbar title and close
 * action, a status row, subtitle, an image view loaded from a string, footer text, a summary area
 * built from a list, and a link-enabled more-info text. setDetails registers the model as an
 * observed field, so each property change the model reports arrives in onFieldChange, which sets
 * one dirty bit per property. executeBindings then calls only the getters whose bits are set and
 * updates only the affected views. The toolbar close action goes through a PositionClickListener
 * to onPositionClick, which asks the model to navigate back.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsViewModel;

import java.util.List;

public class DetailsBinding extends dk.meldenia.coopplus.prime.databinding.DetailsBaseBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created once in the constructor and attached to the toolbar only on a full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bit layout: 0x1 means the model was replaced or all its properties changed. 0x2 through
     * 0x400 are one bit per observed property, in the order onFieldChange tests them. 0x800 is the
     * full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers ten views. Index 0 is the root layout, and indexes 1 to 9 go to the
        // base constructor as the named view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed details model.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears each view's lookup tag now that mapBindings has found it. setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.summaryContainer.setTag(null);
        this.summaryTitle.setTag(null);
        this.actionContainer.setTag(null);
        this.statusIcon.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.chevronIcon.setTag(null);
        this.footerText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Id 1 is passed back to onPositionClick, which ignores it. The listener must exist before
        // invalidateAll, because the first pass attaches it to the toolbar.
        clickListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        // rebind after listeners
        invalidateAll();
    }

    public void setDetails(@Nullable PrimeBenefitDetailsViewModel details) {
        // Moves the observer in slot 0 from any previous model to this one, so only the current
        // model's property changes reach onFieldChange.
        updateRegistration(0, details);
        this.details = details;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new model refreshes every model-dependent
            // view.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot. Any other id returns false, meaning nothing changed.
                return onFieldChange((PrimeBenefitDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(PrimeBenefitDetailsViewModel details, int fieldId) {
        // BR._all means the model reported that all of its properties changed. This is handled
        // like setting a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.benefitShortTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.benefitDescription) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.benefitLongTitle) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.benefitSubtitle) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hasStatus) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.statusIconRes) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.statusText) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.benefitDetails) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.moreInfoText) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.hasMoreInfo) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // An unrecognised property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsBenefitLongTitle = null;
        java.lang.CharSequence detailsMoreInfoText = null;
        List detailsBenefitDetails = null;
        java.lang.String detailsBenefitDescription = null;
        boolean detailsHasMoreInfo = false;
        boolean detailsHasStatus = false;
        int detailsStatusIconRes = 0;
        java.lang.String detailsStatusText = null;
        java.lang.String detailsBenefitShortTitle = null;
        java.lang.String detailsBenefitSubtitle = null;
        dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsViewModel details = this.details;

        // 0xfff covers all twelve bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each read mask is the property's own bit plus 0x1 and 0x800. For example, 0x809 is
            // benefitLongTitle (0x8) plus the model and full-refresh bits. With details null,
            // every local keeps its default (null, false or 0), and that default is what the view
            // receives.
            if (((dirtyFlags & 0x809L) != 0) && (details != null)) {
                // read details.benefitLongTitle
                detailsBenefitLongTitle = details.getBenefitLongTitle();
            }
            if (((dirtyFlags & 0x901L) != 0) && (details != null)) {
                // read details.benefitDetails
                detailsBenefitDetails = details.getBenefitDetails();
            }
            if (((dirtyFlags & 0xc01L) != 0) && (details != null)) {
                // read details.hasMoreInfo
                detailsHasMoreInfo = details.getHasMoreInfo();
            }
            if (((dirtyFlags & 0xa01L) != 0) && (details != null)) {
                // read details.moreInfoText
                detailsMoreInfoText = details.getMoreInfoText();
            }
            if (((dirtyFlags & 0x805L) != 0) && (details != null)) {
                // read details.benefitDescription
                detailsBenefitDescription = details.getBenefitDescription();
            }
            if (((dirtyFlags & 0x821L) != 0) && (details != null)) {
                // read details.hasStatus
                detailsHasStatus = details.getHasStatus();
            }
            if (((dirtyFlags & 0x841L) != 0) && (details != null)) {
                // read details.statusIconRes
                detailsStatusIconRes = details.getStatusIconRes();
            }
            if (((dirtyFlags & 0x881L) != 0) && (details != null)) {
                // read details.statusText
                detailsStatusText = details.getStatusText();
            }
            if (((dirtyFlags & 0x803L) != 0) && (details != null)) {
                // read details.benefitShortTitle
                detailsBenefitShortTitle = details.getBenefitShortTitle();
            }
            if (((dirtyFlags & 0x811L) != 0) && (details != null)) {
                // read details.benefitSubtitle
                detailsBenefitSubtitle = details.getBenefitSubtitle();
            }
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // The benefit details list goes to BenefitDetailsBinder.bindBenefitDetails with
            // summaryContainer. This happens only when the list, the model or everything is dirty.
            dk.meldenia.coopplus.prime.details.BenefitDetailsBinder.bindBenefitDetails(this.summaryContainer, detailsBenefitDetails);
        }
        // Example: a moreInfoText change sets only 0x200. Since 0x200 & 0xa01 is nonzero, the
        // summary title text is updated. Since 0x200 & 0xc01 is zero, the title's visibility is
        // left alone and no other getter runs.
        if ((dirtyFlags & 0xa01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTitle, detailsMoreInfoText);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.summaryTitle, detailsHasMoreInfo);
        }
        // These settings do not depend on the model, so they run only on a full refresh, which the
        // constructor triggers once. LinkMovementMethod lets links inside the more-info text
        // respond to taps.
        if ((dirtyFlags & 0x800L) != 0) {
            this.summaryTitle.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
            this.toolbar.setOnClose(clickListener);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.actionContainer, detailsHasStatus);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // A zero resource id reaches setImageResourceIfSet whenever details is null.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.statusIcon, detailsStatusIconRes);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, detailsStatusText);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, detailsBenefitSubtitle);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The benefitDescription string is passed to PicassoImageLoader.loadUrl as the address
            // to load into chevronIcon.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.chevronIcon, detailsBenefitDescription);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, detailsBenefitLongTitle);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // The benefitShortTitle bit 0x2 appears only in this mask, so a change to it updates
            // only the toolbar title.
            this.toolbar.setToolbarTitle(detailsBenefitShortTitle);
        }
    }

    /**
     * Called by the PositionClickListener from the toolbar close action; both arguments are
     * ignored. The model is read from the field at click time, so a click after setDetails(null)
     * does nothing.
     */
    @Override
    public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
        // details
        dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsViewModel details = this.details;
        // details != null
        boolean detailsJavaLangObjectNull = false;



        detailsJavaLangObjectNull = (details) != (null);
        if (detailsJavaLangObjectNull) {




            details.navigateBack();
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted, and its value is cast to PrimeBenefitDetailsViewModel. A
        // value of another type under that id throws ClassCastException.
        if (BR.model == variableId) {
            setDetails((PrimeBenefitDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x800, which every read mask contains. The next pass therefore calls every
            // getter and also reattaches the toolbar listener and the link movement method.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

}
