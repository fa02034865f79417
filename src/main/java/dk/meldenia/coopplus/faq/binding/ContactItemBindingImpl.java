/*
 * Binds a ContactPresenter to a contact item made of a root LinearLayout and one text view. No
 * view shows presenter data, and the presenter is not observed. A rebind only attaches the click
 * listener to the text, and a click calls onClick on whichever presenter is set at that moment.
 * Bit 0x1 marks a new presenter and 0x2 a full refresh.
 */
package dk.meldenia.coopplus.faq.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.BR;
import dk.meldenia.coopplus.faq.list.ContactPresenter;
import dk.meldenia.coopplus.faq.ui.listeners.PositionClickListener;

public class ContactItemBindingImpl extends ContactItemBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final TextView contactText;
    private final android.view.View.OnClickListener callback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange never receives a change and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.root.setTag(null);
        this.contactText = (TextView) bindings[1];
        this.contactText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new PositionClickListener(this, 1);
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
            // Only 0x2 leads to any view work in executeBindings.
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
            setPresenter((ContactPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(ContactPresenter Presenter) {
        // The presenter is stored but not registered for change notices. The 0x1 bit set below
        // causes no view work in executeBindings, and the new presenter takes effect on the next
        // click.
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
        // A presenter change alone (0x1 & 0x2 is 0) skips this, because the listener reads the
        // presenter only when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contactText.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view1) {
        // localize variables for thread safety
        // presenter
        dk.meldenia.coopplus.faq.list.ContactPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick();
        }
    }
}
