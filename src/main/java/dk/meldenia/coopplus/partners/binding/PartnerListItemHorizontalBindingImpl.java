/*
 * Binds a PartnerItem to a horizontal card: the list image, a resized logo icon, the tagline as
 * title, and a card click that reaches the item. setViewModel stores the item, raises flag 0x1 and
 * requests a rebind. executeBindings takes and clears the flags, reads the three values and writes
 * them, and it sets the click listener only when flag 0x2 is set. The item is not observed, so its
 * changes appear only after setViewModel or invalidateAll.
 */
package dk.meldenia.coopplus.partners.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartnerListItemHorizontalBindingImpl extends PartnerListItemHorizontalBinding implements dk.meldenia.coopplus.partners.listener.ClickListenerAdapter.OnCloseListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener callback;

    public PartnerListItemHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped by index: 0 is the card, which is also the root, then 1
        // image, 2 icon and 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartnerListItemHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.card.setTag(null);
        this.image.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new dk.meldenia.coopplus.partners.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    // Invalidate functions

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After construction and after any invalidateAll the flags are 0x2, which runs both
            // the value block and the listener block.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only SECOND_PARTNER_ID is accepted; other ids return false, and a value of another type
        // fails the cast.
        if (dk.meldenia.coopplus.partners.PartnerConstants.SECOND_PARTNER_ID == variableId) {
            setViewModel((dk.meldenia.coopplus.partners.main.PartnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dk.meldenia.coopplus.partners.main.PartnerItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 applies the values again but leaves the installed click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.partners.PartnerConstants.SECOND_PARTNER_ID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock so a change that arrives during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagline = null;
        dk.meldenia.coopplus.partners.main.PartnerItem viewModel = this.viewModel;
        java.lang.String viewModelLogoUrl = null;
        java.lang.String viewModelListViewImageUrl = null;

        // With a null item all three values stay null, so both loaders receive null URLs and the
        // title is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listViewImageUrl
                    viewModelListViewImageUrl = viewModel.getListViewImageUrl();
                    // read viewModel.tagline
                    viewModelTagline = viewModel.getTagline();
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener doesn't depend on the item, so it is set once per full invalidation.
            this.card.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.image, viewModelListViewImageUrl);
            // The icon comes from the logo URL through loadResized with a size argument of 300,
            // while image gets the list view URL.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadResized(this.icon, viewModelLogoUrl, 300);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTagline);
        }
    }
    // callback impls
    @Override
    public final void onClose(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        dk.meldenia.coopplus.partners.main.PartnerItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The item is read into a local first, and a click with no item set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.performClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
