/*
 * Shows an OverviewPresenter in one TextView root: its text, a text style, a fixed right-side
 * arrow drawable and a click listener. setPresenter sets 0x1 and invalidateAll sets 0x2. Presenter
 * values are rewritten on either bit, but the listener and drawable only on 0x2. The presenter is
 * not observed, and a click calls onClick on the presenter current at that moment.
 */
package dk.meldenia.coopplus.faq.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.BR;
import dk.meldenia.coopplus.faq.list.OverviewPresenter;
import dk.meldenia.coopplus.faq.R;
import dk.meldenia.coopplus.faq.ui.listeners.PositionClickListener;

public class OverviewItemBindingImpl extends OverviewItemBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final TextView title;
    private final android.view.View.OnClickListener callback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public OverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One mapped slot: index 0 is the title view, which is the root. The base class has no
        // field for it, so this class keeps its own.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange never handles a change.
        super(bindingComponent, root, 0
            );
        this.title = (TextView) bindings[0];
        this.title.setTag(null);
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
            setPresenter((OverviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(OverviewPresenter Presenter) {
        // Not registered for change notices. Values inside the presenter are re-read only when
        // setPresenter or invalidateAll runs again.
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
        // field presenter.textStyle
        int presenterTextStyle = 0;
        // presenter
        dk.meldenia.coopplus.faq.list.OverviewPresenter presenter = this.presenter;

        if ((dirtyFlags & 0x3L) != 0) {

                // Both values are read together. A null presenter gives null text and a style
                // value of 0.
                if (presenter != null) {
                    // read presenter.title
                    presenterTitle = presenter.getText();
                    // read presenter.textStyle
                    presenterTextStyle = presenter.getIconRes();
                }
        }
        // Neither the listener nor the ic_arrow_next drawable depends on the presenter. So they
        // are set only on a full refresh, and a presenter change (0x1 & 0x2 is 0) skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.title.setOnClickListener(this.callback);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setRightDrawable(this.title, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.title.getContext(), R.drawable.ic_arrow_next));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, presenterTitle);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextStyle(this.title, presenterTextStyle);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view1) {
        // localize variables for thread safety
        // presenter
        dk.meldenia.coopplus.faq.list.OverviewPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick();
        }
    }
}
