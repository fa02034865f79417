/*
 * Binds a MediaFeedItem to the general card and forwards two clicks back to it: the button calls
 * performAction and the frame calls openMedia. setItem sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2 for the first bind. executeBindings copies and clears the bits, then
 * reads every item property when either bit is set. It then fills the texts, loads the image and
 * video URLs into the two ImageViews through PicassoImageLoader, toggles visibility, and attaches
 * the two listeners on the first bind only.
 */
package dk.meldenia.coopplus.home.feeditem;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.home.BR;
import dk.meldenia.coopplus.home.adapter.listener.ItemClickListener;

public class NewsFeedItemGeneralBindingImpl extends NewsFeedItemGeneralBinding implements ItemClickListener.Callback {

    /**
     * Both are null because there are no includes and no id-only views, so mapBindings finds the
     * views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;

    public NewsFeedItemGeneralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root LinearLayout at 0 and the nine bound views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NewsFeedItemGeneralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.image.setTag(null);
        this.button.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        this.detail.setTag(null);
        this.frame.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        // Ids 2 and 1 select the case in _internalCallbackOnItemClick: executeBindings wires 2 to
        // the button and 1 to the frame.
        mCallback1 = new ItemClickListener(this, 1);
        // Invalidate for first time after binding. This allows variables
        // and bindings to affect each other, such as depth-first in trees.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This resets the flags to just the first-bind bit. Since 0x2 & 0x3 is nonzero,
                // the first pass reads the item as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((dk.meldenia.coopplus.home.feed.items.MediaFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable dk.meldenia.coopplus.home.feed.items.MediaFeedItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and it leaves 0x2 in place if the first bind is
            // still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setItem that arrives during binding
        // sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.home.feed.GeneralFeedItem itemItem = null;
        dk.meldenia.coopplus.home.feed.items.MediaFeedItem item = mItem;
        Spanned itemFormattedText = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemItemTitle = null;
        boolean itemCaptionVisible = false;
        boolean itemImage = false;
        boolean itemThanked = false;
        java.lang.String itemFormatDate = null;
        boolean itemDescriptionVisible = false;
        boolean itemVideo = false;
        java.lang.String itemItemButtonLinkText = null;
        java.lang.String itemItemLinkText = null;
        java.lang.String itemVideoUrl = null;

        // The 0x3 mask is item changed (0x1) or first bind (0x2), and either one refreshes every
        // view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default, so the texts and URLs are null
                // and every visibility flag passed to ViewUtils.setVisible is false.
                if (item != null) {
                    // read item.item
                    itemItem = item.getItem();
                    // read item.image
                    itemImage = item.isImage();
                    // read item.video
                    itemVideo = item.isVideo();
                    // read item.formatDate()
                    itemFormatDate = item.formatDate();
                    // read item.videoUrl
                    itemVideoUrl = item.getVideoUrl();
                    // read item.hasText()
                    itemThanked = item.hasText();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.captionVisible
                    itemCaptionVisible = item.isCaptionVisible();
                    // read item.formattedText
                    itemFormattedText = item.getFormattedText();
                    // read item.descriptionVisible
                    itemDescriptionVisible = item.isDescriptionVisible();
                }


                // The link texts and the title come from the nested item, which can be null on its
                // own; they then stay null.
                if (itemItem != null) {
                    // read item.item.linkText
                    itemItemLinkText = itemItem.getLinkText();
                    // read item.item.title
                    itemItemTitle = itemItem.getTitle();
                    // read item.item.buttonLinkText
                    itemItemButtonLinkText = itemItem.getButtonLinkText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemFormattedText);
            // The title's visibility follows item.hasText(), which is held in the local
            // itemThanked.
            ViewUtils.setVisible(this.title, itemThanked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemFormatDate);
            // The image URL is loaded whatever isImage() returns; visibility is decided separately
            // on the next line.
            PicassoImageLoader.loadUrl(this.image, itemImageUrl);
            ViewUtils.setVisible(this.image, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, itemItemButtonLinkText);
            // The container follows isCaptionVisible(), while the label's own visibility follows
            // isDescriptionVisible().
            ViewUtils.setVisible(this.container, itemCaptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemItemLinkText);
            ViewUtils.setVisible(this.label, itemDescriptionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, itemItemTitle);
            // The frame and the icon are both tied to isVideo(), so the frame's openMedia click
            // target is shown only for video items.
            ViewUtils.setVisible(this.frame, itemVideo);
            PicassoImageLoader.loadUrl(this.icon, itemVideoUrl);
            ViewUtils.setVisible(this.icon, itemVideo);
        }
        // The listeners are attached on the first bind only. They read mItem when clicked, so they
        // stay valid when later items are bound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback2);
            this.frame.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int position, android.view.View callbackArg_0) {
        // localize instance field
        dk.meldenia.coopplus.home.feed.items.MediaFeedItem javaLangObjectNullItem;
        // The position is the id given to each ItemClickListener: 2 for the button and 1 for the
        // frame. Any other value does nothing.
        switch(position) {
            case 2: {
                // localize instance field
                javaLangObjectNullItem = mItem;
                // javaLangObjectNullItem != null
                boolean javaLangObjectNullItemJavaLangObjectNull = false;



                javaLangObjectNullItemJavaLangObjectNull = (javaLangObjectNullItem) != (null);
                if (javaLangObjectNullItemJavaLangObjectNull) {


                    // Each case reads mItem again into a local, so a click before an item is bound
                    // is ignored.
                    javaLangObjectNullItem.performAction();
                }
                break;
            }
            case 1: {
                // localize instance field
                javaLangObjectNullItem = mItem;
                // javaLangObjectNullItem != null
                boolean javaLangObjectNullItemJavaLangObjectNull = false;



                javaLangObjectNullItemJavaLangObjectNull = (javaLangObjectNullItem) != (null);
                if (javaLangObjectNullItemJavaLangObjectNull) {


                    // A click on the frame opens the media instead of running the item's action.
                    javaLangObjectNullItem.openMedia();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
