/*
 * Binds a StoreMediaFeedItem to a local-news card that shows text, an image or a video overlay, a
 * store line and an action button. Taps on the overlay and the button are forwarded to the item.
 * setViewModel and invalidateAll set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears those bits, reads each item value once, formats the store line
 * from a string resource and writes every value to its view. Listeners are installed only when bit
 * 1 is set, and _internalCallbackOnItemClick chooses the action from the id each listener carries.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.home.BR;
import dk.meldenia.coopplus.home.R;
import dk.meldenia.coopplus.home.feed.items.StoreMediaFeedItem;
import dk.meldenia.coopplus.home.adapter.listener.ItemClickListener;
import dk.meldenia.coopplus.home.feed.LocalNewsFeedItem;

public class NewsFeedItemLocalNewsBindingImpl extends NewsFeedItemLocalNewsBinding implements ItemClickListener.Callback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener actionClickListener;
    @Nullable
    private final android.view.View.OnClickListener overlayClickListener;

    public NewsFeedItemLocalNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 is the root LinearLayout, and slots 1 to 10 are the parent's view
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NewsFeedItemLocalNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which field gets which view; for example, slot 7 becomes titleText
        // and slot 10 becomes actionButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.containerLayout.setTag(null);
        this.dateText.setTag(null);
        this.storeNameText.setTag(null);
        this.descriptionText.setTag(null);
        this.overlayLayout.setTag(null);
        this.badgeImage.setTag(null);
        setRootTag(root);
        // listeners
        this.actionClickListener = new ItemClickListener(this, 2);
        this.overlayClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 passes the 0x3 checks too, so a full invalidation refreshes both the
                // values and the listeners.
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
            setViewModel((StoreMediaFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StoreMediaFeedItem ViewModel) {
        // Only bit 0 is set, so changing the item does not reinstall the listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        java.lang.String subtitle3 = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelVideoUrl = null;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemButtonLinkText = null;
        java.lang.String viewModelImageUrl = null;
        android.text.Spanned viewModelFormattedText = null;
        boolean viewModelIsCaptionVisible = false;
        java.lang.String viewModelStoreName = null;
        boolean viewModelIsDescriptionVisible = false;
        boolean viewModelHasText = false;
        java.lang.CharSequence viewModelItemLinkText = null;
        boolean viewModelIsImage = false;
        boolean viewModelIsVideo = false;
        StoreMediaFeedItem viewModel = mViewModel;
        // Stays null when either the item or its nested news item is missing. The link text, title
        // and button text then bind as null.
        LocalNewsFeedItem viewModelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.item
                    viewModelItem = viewModel.getItem();
                    // read ViewModel.isImage()
                    viewModelIsImage = viewModel.isImage();
                    // read ViewModel.isVideo()
                    viewModelIsVideo = viewModel.isVideo();
                    // read ViewModel.formatDate()
                    viewModelDate = viewModel.formatDate();
                    // read ViewModel.videoUrl
                    viewModelVideoUrl = viewModel.getVideoUrl();
                    // read ViewModel.hasText()
                    viewModelHasText = viewModel.hasText();
                    // read ViewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read ViewModel.isCaptionVisible()
                    viewModelIsCaptionVisible = viewModel.isCaptionVisible();
                    // read ViewModel.formattedText
                    viewModelFormattedText = viewModel.getFormattedText();
                    // read ViewModel.storeName
                    viewModelStoreName = viewModel.getStoreName();
                    // read ViewModel.isDescriptionVisible()
                    viewModelIsDescriptionVisible = viewModel.isDescriptionVisible();
                }

                // Checked separately because the item can be present without a nested news item;
                // the values read above are still used in that case.
                if (viewModelItem != null) {
                    // read ViewModel.item.linkText
                    viewModelItemLinkText = viewModelItem.getLinkText();
                    // read ViewModel.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read ViewModel.item.buttonLinkText
                    viewModelItemButtonLinkText = viewModelItem.getButtonLinkText();
                }

            // Formatted on every item pass, even with no item. In that case the store name passed
            // as the format argument is null.
            subtitle3 = this.storeNameText.getResources().getString(R.string.local_news_store_info, viewModelStoreName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelFormattedText);
            ViewUtils.setVisible(this.titleText, viewModelHasText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDate);
            PicassoImageLoader.loadUrl(this.imageView, viewModelImageUrl);
            // Image and overlay visibility come from separate flags, isImage and isVideo, so the
            // card can show either, both or neither.
            ViewUtils.setVisible(this.imageView, viewModelIsImage);
            TextViewBindingAdapter.setText(this.actionButton, viewModelItemButtonLinkText);
            ViewUtils.setVisible(this.containerLayout, viewModelIsCaptionVisible);
            TextViewBindingAdapter.setText(this.dateText, viewModelItemLinkText);
            ViewUtils.setVisible(this.dateText, viewModelIsDescriptionVisible);
            TextViewBindingAdapter.setText(this.storeNameText, subtitle3);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelItemTitle);
            // The overlay that carries the open-media click is visible only when the item reports
            // a video.
            ViewUtils.setVisible(this.overlayLayout, viewModelIsVideo);
            PicassoImageLoader.loadUrl(this.badgeImage, viewModelVideoUrl);
        }
        // Only a full invalidation installs the listeners, because they do not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(actionClickListener);
            this.overlayLayout.setOnClickListener(overlayClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        StoreMediaFeedItem viewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;

        // Id 1 opens the media and id 2 performs the item's action. An unknown id, or a click with
        // no item bound, does nothing.
        switch(sourceId) {
            case 1: {

                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    viewModel.openMedia();
                }
                break;
            }
            case 2: {

                ViewModelJavaLangObjectNull = (viewModel) != (null);
                if (ViewModelJavaLangObjectNull) {

                    viewModel.performAction();
                }
                break;
            }
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): listeners need binding
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
