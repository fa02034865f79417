/*
 * Binds a PartnerDetailViewModel to the partner detail layout: texts, visibility, two image loads
 * and two click handlers. setViewModel registers the model in observable slot 0, stores it, raises
 * dirty flag 0x1 and asks for a rebind. A change event from the model with field id
 * PartnerConstants.NONE raises the same flag through onFieldChange. executeBindings takes and
 * clears the flags under the lock, reads each value from the model once and writes them into the
 * views. Clicks come back through onClose with the index given to each ClickListenerAdapter, and
 * they reach the model only when one is set.
 */
package dk.meldenia.coopplus.partners.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartnerDetailBindingImpl extends PartnerDetailBindingBase implements dk.meldenia.coopplus.partners.listener.ClickListenerAdapter.OnCloseListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the partner_logo id is listed, so mapBindings puts that view at index 11 of the
        // 12-slot array; the other views are found through their binding tags at indexes 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(dk.meldenia.coopplus.partners.R.id.partner_logo, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final dk.meldenia.coopplus.core.ui.toolbars.ToolbarView toolbar;
    @NonNull
    private final android.widget.ImageView image;
    @NonNull
    private final android.widget.TextView closedMessage;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView deliveryText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final android.widget.Button actionButton;
    @NonNull
    private final android.widget.TextView discountText;
    @NonNull
    private final android.widget.TextView linkText;
    // listeners
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener closeClickListener;

    public PartnerDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and returns the views by index, and the private
        // constructor casts them to their types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartnerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the one observable slot that setViewModel fills with
        // updateRegistration(0, ...); index 11 goes to the base's FrameLayout parameter and index
        // 1 becomes partnerLogo.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (dk.meldenia.coopplus.core.ui.AspectRatioImageView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Each tag is cleared once its view has been captured, so the view's tag is free again.
        this.rootLayout.setTag(null);
        this.toolbar = (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[10];
        this.toolbar.setTag(null);
        this.image = (android.widget.ImageView) bindings[2];
        this.image.setTag(null);
        this.closedMessage = (android.widget.TextView) bindings[3];
        this.closedMessage.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.deliveryText = (android.widget.TextView) bindings[5];
        this.deliveryText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[6];
        this.descriptionText.setTag(null);
        this.actionButton = (android.widget.Button) bindings[7];
        this.actionButton.setTag(null);
        this.discountText = (android.widget.TextView) bindings[8];
        this.discountText.setTag(null);
        this.linkText = (android.widget.TextView) bindings[9];
        this.linkText.setTag(null);
        this.partnerLogo.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // listeners
        this.actionClickListener = new dk.meldenia.coopplus.partners.listener.ClickListenerAdapter(this, 1);
        this.closeClickListener = new dk.meldenia.coopplus.partners.listener.ClickListenerAdapter(this, 2);
        // The first pass then both installs the listeners and reads the model, which is still null
        // at this point.
        invalidateAll();
    }

    // Invalidate functions

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits with 0x2 alone. 0x2 still passes the 0x3
            // test in executeBindings, so with flags 0x2 both the value block and the listener
            // block run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id counts as not handled, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel ViewModel, int fieldId) {
        // Only a change event carrying PartnerConstants.NONE marks the model dirty, and returning
        // true lets the base class schedule a rebind. Any other field id is ignored and the views
        // stay as they are.
        if (fieldId == dk.meldenia.coopplus.partners.PartnerConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the SECOND_PARTNER_ID variable is accepted; a value of another type fails the cast
        // with ClassCastException, and any other id returns false so the caller knows nothing was
        // set.
        if (dk.meldenia.coopplus.partners.PartnerConstants.SECOND_PARTNER_ID == variableId) {
            setViewModel((dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel ViewModel) {
        // Registers the new model in slot 0 and drops the listener on any earlier model, so later
        // change events reach onFieldChange; passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 alone makes the next pass re-read the model values but skips the listener
            // block, which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its view model variable changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(dk.meldenia.coopplus.partners.PartnerConstants.SECOND_PARTNER_ID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so a change that arrives while the views
        // are being written sets fresh flags and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDetailImageUrl = null;
        dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel viewModel = this.viewModel;
        java.lang.String viewModelLogoUrl = null;
        Spanned viewModelLinkText = null;
        boolean viewModelIsRedirectAvailable = false;
        boolean viewModelClosedMessageVisible = false;
        Spanned viewModelPriceText = null;
        java.lang.String viewModelDeliveryText = null;
        boolean viewModelDeliveryTextNull = false;
        boolean viewModelPriceTextNull = false;
        Spanned viewModelDiscountText = null;
        boolean viewModelDiscountTextNull = false;
        java.lang.String viewModelDiscountButtonText = null;
        java.lang.CharSequence viewModelDescriptionText = null;
        boolean viewModelDescriptionTextNull = false;
        boolean viewModelLinkTextNull = false;

        // With no model every value stays null or false, so each text is cleared and each view
        // hidden, except closedMessage: its flag stays false, is negated below and the message is
        // shown. Each ...Null flag computed after the reads is true when its value is present, and
        // it becomes that view's visibility.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters feed the views as follows: getManchet to descriptionText, getName to
                // priceText, getText to linkText, getDiscountTitle to deliveryText,
                // getDiscountButtonText to actionButton, and isMemberRole, negated, to
                // closedMessage's visibility.
                if (viewModel != null) {
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getManchet();
                    // read viewModel.discountButtonText
                    viewModelDiscountButtonText = viewModel.getDiscountButtonText();
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                    // read viewModel.isRedirectAvailable
                    viewModelIsRedirectAvailable = viewModel.isRedirectAvailable();
                    // read viewModel.linkText
                    viewModelLinkText = viewModel.getText();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getName();
                    // read viewModel.detailImageUrl
                    viewModelDetailImageUrl = viewModel.getDetailImageUrl();
                    // read viewModel.discountText
                    viewModelDiscountText = viewModel.getDiscountText();
                    // read viewModel.isClosed
                    viewModelClosedMessageVisible = viewModel.isMemberRole();
                    // read viewModel.discountTitle
                    viewModelDeliveryText = viewModel.getDiscountTitle();
                }


                // read viewModel.discountTitle != null
                viewModelDeliveryTextNull = (viewModelDeliveryText) != (null);
                // read viewModel.descriptionText != null
                viewModelDescriptionTextNull = (viewModelDescriptionText) != (null);
                // read viewModel.linkText != null
                viewModelLinkTextNull = (viewModelLinkText) != (null);
                // read viewModel.priceText != null
                viewModelPriceTextNull = (viewModelPriceText) != (null);
                // read viewModel.discountText != null
                viewModelDiscountTextNull = (viewModelDiscountText) != (null);
                // read !viewModel.isClosed
                viewModelClosedMessageVisible = !viewModelClosedMessageVisible;
        }

        // These setters don't depend on the model, so they run only on a full invalidation and not
        // on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setOnClose(this.closeClickListener);
            this.actionButton.setOnClickListener(this.actionClickListener);
            // LinkMovementMethod lets the link spans in linkText respond to taps; without it they
            // are displayed but do nothing.
            this.linkText.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }

        // Each text view gets its text and is shown only when that text is non-null;
        // actionButton's visibility follows isRedirectAvailable instead.
        if ((dirtyFlags & 0x3L) != 0) {

            // image is loaded from getLogoUrl, while partnerLogo, at the end of this block, is
            // loaded from getDetailImageUrl.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.image, viewModelLogoUrl);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.closedMessage, viewModelClosedMessageVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.priceText, viewModelPriceTextNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, viewModelDeliveryText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.deliveryText, viewModelDeliveryTextNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.descriptionText, viewModelDescriptionTextNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelDiscountButtonText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.actionButton, viewModelIsRedirectAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, viewModelDiscountText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.discountText, viewModelDiscountTextNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, viewModelLinkText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.linkText, viewModelLinkTextNull);
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.partnerLogo, viewModelDetailImageUrl);
        }
    }
    // callback impls
    @Override
    public final void onClose(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.meldenia.coopplus.partners.detail.PartnerDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read again into a local so a concurrent setViewModel(null) can't clear it
        // between the null check and the call. With no model the click is dropped, and an index
        // other than 1 or 2 does nothing.
        switch(index) {
            case 1: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCtaClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.navigateBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
