/*
 * Binds a FaqCategoryViewModel to a layout of four views: a container, a toolbar, a list and a
 * loading indicator. Change notices from the observed model set bits in mDirtyFlags: 0x1 for the
 * adapter or a newly set model, 0x2 for the title, 0x4 for the progress flag and 0x8 for a full
 * refresh. Each requested rebind reaches executeBindings. That method takes and clears the bits
 * under the lock and touches only the views whose mask matches. A click on the toolbar's close
 * control comes back through onItemClick, which calls navigateBack on the current model.
 */
package dk.meldenia.coopplus.faq.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.faq.BR;
import dk.meldenia.coopplus.faq.category.FaqCategoryViewModel;
import dk.meldenia.coopplus.faq.ui.listeners.PositionClickListener;

public class CategoryBindingImpl extends CategoryBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final dk.meldenia.coopplus.core.ui.BubbleLoadView loadView;
    private final android.view.View.OnClickListener callback;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped. The private constructor casts index 0 to the container, 1 to the
        // toolbar, 2 to the list and 3 to the loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot. setCategory uses slot 0 for the model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is set to null once the views have been mapped.
        this.container.setTag(null);
        this.loadView = (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[3];
        this.loadView.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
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
            // Assigns rather than ORs, so it leaves only 0x8. Every mask below contains 0x8, so
            // the next pass rewrites every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
        int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryChanged((dk.meldenia.coopplus.faq.category.FaqCategoryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the adapter, title and inProgress fields set a bit and return true. Any other property
     * of the model returns false and changes nothing here.
     */
    private boolean onCategoryChanged(dk.meldenia.coopplus.faq.category.FaqCategoryViewModel Category, int fieldId) {
        if (fieldId == BR.adapter) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.inProgress) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The only accepted id is BR.viewModel, even though the stored field is named category.
        // Any other id returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setCategory((dk.meldenia.coopplus.faq.category.FaqCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(dk.meldenia.coopplus.faq.category.FaqCategoryViewModel Category) {
        // Registering the model in slot 0 routes its property-change notices into onFieldChange
        // and then onCategoryChanged.
        updateRegistration(0, Category);
        this.category = Category;
        synchronized(this) {
            // 0x1 is part of the 0x9, 0xb and 0xd masks. A newly set model therefore re-reads the
            // adapter, the title and the progress flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed in one locked step. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // category
        FaqCategoryViewModel category = this.category;
        // field category.adapter
        dk.meldenia.coopplus.faq.list.FaqItemAdapter categoryAdapter = null;
        // field category.title
        java.lang.String categoryTitle = null;
        // field category.inProgress
        boolean categoryInProgress = false;

        // Example: only the title changed, so dirtyFlags is 0x2. 0x2 & 0x9 and 0x2 & 0xd are both
        // 0, while 0x2 & 0xb is 2. So only getTitle is read, and only setToolbarTitle runs below.
        if ((dirtyFlags & 0xfL) != 0) {

                if (((dirtyFlags & 0x9L) != 0)) {

                    // With a null model the locals keep null, null and false. The list is then
                    // given a null adapter, the toolbar a null title, and setVisible receives
                    // false.
                    if (category != null) {
                        // read category.adapter
                        categoryAdapter = category.getAdapter();
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {

                    if (category != null) {
                        // read category.title
                        categoryTitle = category.getTitle();
                    }
                }
                if (((dirtyFlags & 0xdL) != 0)) {

                    if (category != null) {
                        // read category.inProgress
                        categoryInProgress = category.isInProgress();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.loadView, categoryInProgress);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.recyclerView.setAdapter(categoryAdapter);
        }
        // Runs only on a full refresh (0x8). The list configuration and the close listener do not
        // depend on the model, so a model change alone skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.configure(this.recyclerView, null, dk.meldenia.coopplus.faq.list.ToolbarIcons.create(this.recyclerView.getContext()), null);
            this.toolbar.setOnClose(this.callback);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.toolbar.setToolbarTitle(categoryTitle);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view1) {
        // localize variables for thread safety
        // category
        dk.meldenia.coopplus.faq.category.FaqCategoryViewModel category = this.category;
        // category != null
        boolean categoryJavaLangObjectNull = false;


        categoryJavaLangObjectNull = (category) != (null);
        if (categoryJavaLangObjectNull) {


            category.navigateBack();
        }
    }
}
