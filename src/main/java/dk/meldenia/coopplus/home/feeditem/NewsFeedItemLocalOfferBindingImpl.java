/*
 * Binds a PriceOfferFeedItem to a local-offer card. The card shows text, an image, a validity
 * period, a price amount with its description, a store line and an action button, and tapping the
 * button calls the item's action. Bits in mDirtyFlags record what is stale. executeBindings takes
 * and clears them under the lock and reads the offer and its nested LocalOfferFeedItem. It then
 * formats the store line from a string resource and writes each value to its view. The click
 * listener is installed only on a full invalidation.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.home.BR;
import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.PriceOfferFeedItem;
import dk.meldenia.coopplus.home.adapter.listener.ItemClickListener;
import dk.meldenia.coopplus.home.feed.LocalOfferFeedItem;

public class NewsFeedItemLocalOfferBindingImpl extends NewsFeedItemLocalOfferBinding implements ItemClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views have ids but no bound values: the start, end and image guidelines and the
        // content barrier. They are mapped to slots 12 to 15 so that mapBindings can hand them to
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 12);
        sViewsWithIds.put(R.id.gl_end, 13);
        sViewsWithIds.put(R.id.gl_image, 14);
        sViewsWithIds.put(R.id.br_content, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public NewsFeedItemLocalOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: slot 0 is the root ConstraintLayout, 1 to 11 are the bound views, and 12 to 15
        // are the guides listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NewsFeedItemLocalOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The guides come first, in the parent's order: slot 15 is the barrier, 13 the end
        // guideline, 14 the image guideline and 12 the start guideline. The bound views follow in
        // the parent's view parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.priceText.setTag(null);
        this.actionButton.setTag(null);
        this.containerLayout.setTag(null);
        this.storeNameText.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.amountView.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 also passes the 0x3 checks, so a full invalidation re-reads the item as
                // well as reinstalling the listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((PriceOfferFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PriceOfferFeedItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0 is set, so changing the item does not reinstall the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeName = null;
        // Boxed Float, so with no item setAmount receives null instead of 0.
        java.lang.Float viewModelPrice = null;
        android.text.Spanned viewModelFormattedText = null;
        boolean viewModelIsCaptionVisible = false;
        java.lang.String viewModelItemImageUrl = null;
        java.lang.String viewModelItemButtonLinkText = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelValidPeriod = null;
        java.lang.String viewModelPriceDescription = null;
        PriceOfferFeedItem viewModel = mViewModel;
        java.lang.String viewModelStoreName = null;
        boolean viewModelIsDescriptionVisible = false;
        boolean viewModelHasText = false;
        java.lang.CharSequence viewModelItemLinkText = null;
        LocalOfferFeedItem viewModelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.item
                    viewModelItem = viewModel.getItem();
                    // read ViewModel.formatDate()
                    viewModelDate = viewModel.formatDate();
                    // read ViewModel.formatValidPeriod()
                    viewModelValidPeriod = viewModel.formatValidPeriod();
                    // read ViewModel.price
                    viewModelPrice = viewModel.getPrice();
                    // read ViewModel.hasText()
                    viewModelHasText = viewModel.hasText();
                    // read ViewModel.isCaptionVisible()
                    viewModelIsCaptionVisible = viewModel.isCaptionVisible();
                    // read ViewModel.isDescriptionVisible()
                    viewModelIsDescriptionVisible = viewModel.isDescriptionVisible();
                    // read ViewModel.formattedText
                    viewModelFormattedText = viewModel.getFormattedText();
                    // read ViewModel.priceDescription
                    viewModelPriceDescription = viewModel.getPriceDescription();
                    // read ViewModel.storeName
                    viewModelStoreName = viewModel.getStoreName();
                }

                // Checked separately because an offer can exist without a nested item. Link text,
                // button text, title and image URL then stay null, while the offer's own values
                // are still bound.
                if (viewModelItem != null) {
                    // read ViewModel.item.linkText
                    viewModelItemLinkText = viewModelItem.getLinkText();
                    // read ViewModel.item.buttonLinkText
                    viewModelItemButtonLinkText = viewModelItem.getButtonLinkText();
                    // read ViewModel.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read ViewModel.item.imageUrl
                    viewModelItemImageUrl = viewModelItem.getImageUrl();
                }

            // Formatted on every item pass, even with no item; in that case the store name passed
            // as the format argument is null.
            storeName = this.descriptionText.getResources().getString(R.string.local_offers_store_info, viewModelStoreName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelFormattedText);
            ViewUtils.setVisible(this.titleText, viewModelHasText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDate);
            PicassoImageLoader.loadUrl(this.imageView, viewModelItemImageUrl);
            TextViewBindingAdapter.setText(this.priceText, viewModelValidPeriod);
            TextViewBindingAdapter.setText(this.actionButton, viewModelItemButtonLinkText);
            ViewUtils.setVisible(this.containerLayout, viewModelIsCaptionVisible);
            TextViewBindingAdapter.setText(this.storeNameText, viewModelItemLinkText);
            ViewUtils.setVisible(this.storeNameText, viewModelIsDescriptionVisible);
            TextViewBindingAdapter.setText(this.descriptionText, storeName);
            TextViewBindingAdapter.setText(this.dateText, viewModelItemTitle);
            this.amountView.setAmount(viewModelPrice);
            TextViewBindingAdapter.setText(this.badgeText, viewModelPriceDescription);
        }
        // The listener does not depend on the item, so only a full invalidation installs it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        PriceOfferFeedItem viewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // Any click performs the action when an item is bound; with no item nothing happens.
        ViewModelJavaLangObjectNull = (viewModel) != (null);
        if (ViewModelJavaLangObjectNull) {

            viewModel.performAction();
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): listeners need binding
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
