/*
 * Binds an ActionFeedItem to an event card with a title, date, place, image, button and
 * description, and opens the item's deep link when the button is pressed. It uses the same
 * dirty-flag scheme: setViewModel sets bit 0, invalidateAll sets bit 1, and executeBindings takes
 * and clears the bits under the lock before it reads any values. Most text and the image URL come
 * from the nested LocalEventFeedItem. The date and the text visibility come from the
 * ActionFeedItem itself. The bound item is stored in mItem, which the parent binding class
 * declares.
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
import dk.meldenia.coopplus.home.feed.items.ActionFeedItem;
import dk.meldenia.coopplus.home.adapter.listener.ItemClickListener;
import dk.meldenia.coopplus.home.feed.LocalEventFeedItem;

/**
 * The view fields and mItem come from NewsFeedItemLocalEventBinding.
 */
public class NewsFeedItemHeaderBindingImpl extends NewsFeedItemLocalEventBinding implements ItemClickListener.Callback  {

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
    private final android.view.View.OnClickListener clickListener;

    public NewsFeedItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots from the single root view. Slot 0 is the root LinearLayout,
        // kept here; slots 1 to 6 go to the parent's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsFeedItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor expects, so moving one hands a
        // different view to that field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.date.setTag(null);
        this.place.setTag(null);
        this.image.setTag(null);
        this.button.setTag(null);
        this.description.setTag(null);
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
            setViewModel((ActionFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ActionFeedItem ViewModel) {
        // Writes the parent's mItem field; bit 0 marks only the item's values as stale.
        this.mItem = ViewModel;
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
        java.lang.String viewModelDate = null;
        boolean viewModelHasText = false;
        java.lang.String viewModelItemTitle = null;
        java.lang.String viewModelItemHeader = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelItemImageUrl = null;
        java.lang.String viewModelItemButtonLinkText1 = null;
        // Read once into a local so the whole pass uses one item, even if setViewModel runs in the
        // meantime.
        ActionFeedItem viewModel = mItem;
        LocalEventFeedItem viewModelItem = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.item
                    viewModelItem = viewModel.getItem();
                    // read ViewModel.formatDate()
                    viewModelDate = viewModel.formatDate();
                    // read ViewModel.hasText()
                    viewModelHasText = viewModel.hasText();
                }

                // Checked separately because an item can exist without a nested event. The date
                // and text visibility are still filled in that case, while the other texts and the
                // image URL bind as null.
                if (viewModelItem != null) {
                    // read ViewModel.item.title
                    viewModelItemTitle = viewModelItem.getTitle();
                    // read ViewModel.item.header
                    viewModelItemHeader = viewModelItem.getHeader();
                    // read ViewModel.item.description
                    viewModelDescription = viewModelItem.getDescription();
                    // read ViewModel.item.imageUrl
                    viewModelItemImageUrl = viewModelItem.getImageUrl();
                    // read ViewModel.item.buttonLinkText
                    viewModelItemButtonLinkText1 = viewModelItem.getButtonLinkText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.setVisible(this.title, viewModelHasText);
            TextViewBindingAdapter.setText(this.title, viewModelDescription);
            TextViewBindingAdapter.setText(this.date, viewModelDate);
            TextViewBindingAdapter.setText(this.place, viewModelItemHeader);
            PicassoImageLoader.loadUrl(this.image, viewModelItemImageUrl);
            TextViewBindingAdapter.setText(this.button, viewModelItemButtonLinkText1);
            TextViewBindingAdapter.setText(this.description, viewModelItemTitle);
        }
        // The click listener does not depend on the item, so only a full invalidation installs it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        ActionFeedItem item = this.mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Any click opens the deep link when an item is bound; with no item it does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.openDeepLink();
        }
    }
    // bit 0 (0x1L): viewModel changed, bit 1 (0x2L): listeners need binding
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
