/*
 * Binds the add-item screen to a ShoppingListAddViewModel in both directions. From model to views,
 * setViewModel observes the model in slot 0, onFieldChange turns each property event into one of
 * eight bits in mDirtyFlags, and executeBindings reads only the flagged getters to update the
 * search field, both lists, the count text and several visibilities. From views to model, the
 * inverse listener sends each search text change to updateSearchText, and a click on the title
 * text calls addCustomItem. Bit 0x100 marks a full rebind, the only pass that installs adapters,
 * the text watcher, the click listener and the insets.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.view.View;

import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.R;

public class ShoppingListEditBindingImpl extends ShoppingListEditBinding implements dk.meldenia.coopplus.shoppinglist.listeners.ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar title and done button have no bindings and are looked up by id into slots 8
        // and 9.
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.toolbar_done_button, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.LinearLayout bodyLayout;
    // listeners
    private androidx.databinding.InverseBindingListener searchInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText
            //         is viewModel.updateSearchText(from)
            java.lang.String from = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel viewModel = ShoppingListEditBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.updateSearchText(from);
            }
        }
    };
    private final android.view.View.OnClickListener addItemClickListener;

    public ShoppingListEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the bound views in 0 to 7 and the id-only views in 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShoppingListEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts must line up with the super constructor's parameters: title 3, item list 7,
        // search 2, suggestions 5, count 4, content 1, done button 9, toolbar title 8.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.titleText.setTag(null);
        this.itemList.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The body layout is kept here because its visibility follows shouldShowFavorites.
        this.bodyLayout = (android.widget.LinearLayout) bindings[6];
        this.bodyLayout.setTag(null);
        this.suggestionList.setTag(null);
        this.countText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        addItemClickListener = new dk.meldenia.coopplus.shoppinglist.listeners.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set. Every mask below contains it, so the next pass reads all
                // eight values and also runs the one-time setup block.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel viewModel) {
        // Moves the observation in slot 0 to the new model, so property events from the old model
        // stop marking this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask except 0x100 alone, so a new model refreshes every bound value
            // without reinstalling adapters or listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; other ids return false and request no rebind.
            case 0 :
                return onChangeViewModel((dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel ViewModel, int fieldId) {
        // The first id sets the same bit as setViewModel and marks the whole model. Each later id
        // sets one bit, from 0x2 up to 0x80, in the order of the properties checked, and an
        // unknown id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasQueryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.statusMessageRes) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.hasSearchText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.results) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.shouldShowFavorites) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.favorites) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so bits set while views are
            // being updated wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusMessageRes = 0;
        dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelStatusMessageRes = null;
        java.lang.String viewModelSearchText = null;
        java.util.List viewModelResults = null;
        java.util.List viewModelFavorites = null;
        boolean viewModelShouldShowFavorites = false;
        boolean viewModelHasSearchText = false;
        boolean viewModelHasQueryText = false;

        // Example: a results event sets 0x20. Only 0x121 contains 0x20, so getResults is the one
        // getter read, and suggestionList is the only view that receives new items.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // With a null model every local keeps its default: the lists get null items, each
                // visibility gets false and the search field gets null text.
                if (viewModel != null) {
                    if ((dirtyFlags & 0x181L) != 0) {
                        // read viewModel.favorites
                        viewModelFavorites = viewModel.getFavorites();
                    }
                    if ((dirtyFlags & 0x141L) != 0) {
                        // read viewModel.shouldShowFavorites
                        viewModelShouldShowFavorites = viewModel.shouldShowFavorites();
                    }
                    if ((dirtyFlags & 0x121L) != 0) {
                        // read viewModel.results
                        viewModelResults = viewModel.getResults();
                    }
                    if ((dirtyFlags & 0x111L) != 0) {
                        // read viewModel.hasSearchText
                        viewModelHasSearchText = viewModel.hasSearchText();
                    }
                    if ((dirtyFlags & 0x103L) != 0) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchText();
                    }
                    if ((dirtyFlags & 0x105L) != 0) {
                        // read viewModel.hasQueryText
                        viewModelHasQueryText = viewModel.hasQueryText();
                    }
                }
            // The status resource is an Integer, and safeUnbox turns a null, whether from a
            // missing model or from the getter, into 0 before setText uses it.
            if ((dirtyFlags & 0x109L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusMessageRes
                    viewModelStatusMessageRes = viewModel.getStatusMessageRes();
                }
                statusMessageRes = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusMessageRes);
            }
        }
        // Setup that depends on no model value runs only on a full rebind: the title click
        // listener, a fresh adapter for each list, the inverse text watcher and the insets. A new
        // model alone does not replace the adapters.
        if ((dirtyFlags & 0x100L) != 0) {

            this.titleText.setOnClickListener(addItemClickListener);
            this.itemList.setAdapter(dk.meldenia.coopplus.shoppinglist.viewmodel.FavoriteItemDelegate.newInstance());
            // The three watcher callbacks are null, and the last argument is the inverse listener,
            // which the adapter calls when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputListener);
            this.suggestionList.setAdapter(dk.meldenia.coopplus.shoppinglist.viewmodel.ResultItemDelegate.newInstance());
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.contentLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.titleText, viewModelHasQueryText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Favourites go to itemList and results to suggestionList, each under its own bit, so
            // a change to one list does not reset the other.
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.itemList, viewModelFavorites);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // Model-to-field half of the two-way search binding. It runs when searchText (0x2) or
            // the model (0x1) changes, while the inverse listener carries edits the other way.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextIfChanged(this.searchInput, viewModelSearchText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bodyLayout, viewModelShouldShowFavorites);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The suggestions list and the count text are shown or hidden together from
            // hasSearchText.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.suggestionList, viewModelHasSearchText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.countText, viewModelHasSearchText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.suggestionList, viewModelResults);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.countText.setText(statusMessageRes);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceViewRes, android.view.View callbackArg_0) {
        // localize variables for thread safety
        dk.meldenia.coopplus.shoppinglist.viewmodel.ShoppingListAddViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing while no model is set; the arguments are not read.
        if (viewModelJavaLangObjectNull) {
            viewModel.addCustomItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel.hasQueryText
        flag 3 (0x8L): viewModel.statusMessageRes
        flag 4 (0x10L): viewModel.hasSearchText
        flag 5 (0x20L): viewModel.results
        flag 6 (0x40L): viewModel.shouldShowFavorites
        flag 7 (0x80L): viewModel.favorites
        flag 8 (0x100L): null
    flag mapping end*/
}
