/*
 * Binds a CallbackItem to the guest footer layout: the title text and the button each get a click
 * listener that forwards to the item's primary or secondary action. The item is stored but never
 * observed, so no local field is registered. executeBindings only attaches the two listeners, on
 * full invalidation. The listeners read mFreemiumActions at click time, so an item set later takes
 * effect on the next click without any view being rebound.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.items.CallbackItem;

public class FreemiumBinding extends GuestFooterItemBinding implements OfferClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 hold the header and body views, which are handed to the base class but
        // carry no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.freemium_header, 3);
        sViewsWithIds.put(R.id.freemium_body, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    // listeners
    private final android.view.View.OnClickListener mFirstClickListener;

    // runtime flag
    private long mDirtyFlags = -1;

    private final android.view.View.OnClickListener mSecondClickListener;
    public FreemiumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 5 views: 0 is the root, 1 the title, 2 the button, then the header at 3 and the
        // body at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FreemiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the CallbackItem is only stored and never registered.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mTitle.setTag(null);
        this.mButton.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new OfferClickListener(this, 1);
        mSecondClickListener = new OfferClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests; bit 0x1 from setFreemiumActions
                // still keeps hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setFreemiumActions((CallbackItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFreemiumActions(@Nullable CallbackItem FreemiumActions) {
        // Only the click callbacks read this field; no view depends on it in executeBindings.
        this.mFreemiumActions = FreemiumActions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

                this.mTitle.setOnClickListener(this.mFirstClickListener);
                this.mButton.setOnClickListener(this.mSecondClickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        switch(callbackId) {
            case 1: {
                    CallbackItem freemiumActions = mFreemiumActions;

                    // freemiumActions != null
                    boolean freemiumActionsJavaLangObjectNull = false;

                    freemiumActionsJavaLangObjectNull = (freemiumActions != null);
                if (freemiumActionsJavaLangObjectNull) {


                    freemiumActions.onPrimaryClick();
                }
                break;
            }
            case 2: {
                    CallbackItem freemiumActions = mFreemiumActions;

                    // freemiumActions != null
                    boolean freemiumActionsJavaLangObjectNull = false;

                    freemiumActionsJavaLangObjectNull = (freemiumActions != null);
                if (freemiumActionsJavaLangObjectNull) {


                    freemiumActions.onSecondaryClick();
                }
                break;
            }
        }
    }

}
