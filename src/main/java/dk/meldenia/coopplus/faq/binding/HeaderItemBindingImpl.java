/*
 * Shows the text of a HeaderPresenter in one TextView that is also the layout root. setPresenter
 * stores the presenter and sets bit 0x1, and invalidateAll sets 0x2. executeBindings rewrites the
 * text when either bit is set. The presenter is not registered for change notices, so changes
 * inside it appear only after setPresenter or invalidateAll runs again.
 */
package dk.meldenia.coopplus.faq.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.BR;
import dk.meldenia.coopplus.faq.list.HeaderPresenter;

public class HeaderItemBindingImpl extends HeaderItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public HeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One mapped slot: index 0 is the title view, which is also the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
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
            // Replaces all bits with 0x2, which the 0x3 mask in executeBindings matches.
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
            setPresenter((HeaderPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(HeaderPresenter Presenter) {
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
        // field presenter.title
        java.lang.String presenterTitle = null;
        // presenter
        dk.meldenia.coopplus.faq.list.HeaderPresenter presenter = this.presenter;

        // Example: after setPresenter the pass sees 0x1. 0x1 & 0x3 is 1, so getText is read and
        // set on the title. A null presenter leaves presenterTitle null, and that null is passed
        // to setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, presenterTitle);
        }
    }
}
