/*
 * Shows a VersionPresenter's text in one TextView root and makes that view clickable. setPresenter
 * sets 0x1 and invalidateAll sets 0x2. The text is rewritten on either bit, and the click listener
 * is attached only on 0x2. The presenter is not observed, so its text is re-read only after
 * setPresenter or invalidateAll runs again. Clicks go to the presenter current at click time.
 */
package dk.meldenia.coopplus.faq.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.BR;
import dk.meldenia.coopplus.faq.list.VersionPresenter;

public class VersionItemBindingImpl extends VersionItemBinding implements dk.meldenia.coopplus.faq.ui.listeners.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.view.View.OnClickListener callback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public VersionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One mapped slot: index 0 is the version view, which is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VersionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.version.setTag(null);
        setRootTag(root);
        // listeners
        callback = new dk.meldenia.coopplus.faq.ui.listeners.PositionClickListener(this, 1);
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
        synchronized (this) {
            // Replaces all bits with 0x2, which matches both the 0x3 and 0x2 masks below.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
        int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPresenter((VersionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(VersionPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field presenter.version
        java.lang.String presenterVersion = null;
        // presenter
        dk.meldenia.coopplus.faq.list.VersionPresenter presenter = this.presenter;

        // Example: a new presenter gives 0x1. 0x1 & 0x3 is 1, so getText is read and set, while
        // 0x1 & 0x2 is 0, so the listener is not attached again. A null presenter sets null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter.version
                    presenterVersion = presenter.getText();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.version.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, presenterVersion);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view1) {
        // localize variables for thread safety
        // presenter
        dk.meldenia.coopplus.faq.list.VersionPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick();
        }
    }
}
