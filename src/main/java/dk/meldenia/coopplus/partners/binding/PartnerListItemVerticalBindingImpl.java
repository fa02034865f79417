/*
 * Binds a PartnerItem to a vertical card: the tagline as title, the logo URL into the image, and a
 * card click that reaches the item. setViewModel stores the item, raises flag 0x1 and requests a
 * rebind. executeBindings takes and clears the flags, writes the values, and sets the click
 * listener only when flag 0x2 is set. The item is not observed, so its changes appear only after
 * setViewModel or invalidateAll.
 */
package dk.meldenia.coopplus.partners.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PartnerListItemVerticalBindingImpl extends PartnerListItemVerticalBinding implements dk.meldenia.coopplus.partners.listener.ClickListenerAdapter.OnCloseListener {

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
    private final android.widget.TextView title;
    // listeners
    private final android.view.View.OnClickListener callback;

    public PartnerListItemVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: 0 is the card and root, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartnerListItemVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes image and card, in that order, from indexes 1 and 0; title is kept in
        // this class because the base has no field for it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.image.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        this.callback = new dk.meldenia.coopplus.partners.listener.ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    // Invalidate functions

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flags of 0x2 pass both the 0x3 test and the 0x2 test, so a full invalidation writes
            // the values and installs the listener.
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
            // 0x1 alone applies the title and image again but not the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.partners.PartnerConstants.SECOND_PARTNER_ID);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so a change during the pass isn't
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTagline = null;
        dk.meldenia.coopplus.partners.main.PartnerItem viewModel = this.viewModel;
        java.lang.String viewModelLogoUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item both values stay null, which clears the title and passes a null URL
                // to the loader.
                if (viewModel != null) {
                    // read viewModel.tagline
                    viewModelTagline = viewModel.getTagline();
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTagline);
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadUrl(this.image, viewModelLogoUrl);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.card.setOnClickListener(this.callback);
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
        // A click while no item is set is dropped.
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
