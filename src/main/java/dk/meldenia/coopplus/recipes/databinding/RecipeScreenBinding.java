/*
 * Binds a recipe screen layout to a NovoViewModel. It shows a loading bubble and an empty-state
 * container from the model's flags, fills a RecyclerView with the model's items, and passes the
 * same model to two included bindings. The setters and change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, updates just the views whose bits are set, and then runs the included bindings.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.R;
import dk.meldenia.coopplus.recipes.adapter.RecipesListAdapter;
import dk.meldenia.coopplus.recipes.injection.search.GridSpacingDecoration;
import dk.meldenia.coopplus.recipes.injection.search.NovoViewModel;

import java.util.List;

public class RecipeScreenBinding extends RecipeSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Eight view slots are mapped. Slot 1, the content layout, hosts the two included layouts,
        // whose bindings land in slots 5 and 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"recipes_novo_week_header", "recipes_novo_button"}, new int[]{5, 6}, new int[]{R.layout.recipes_novo_week_header, R.layout.recipes_novo_button});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The scroll view is found by its id rather than by a tag, and it lands in slot 7.
        VIEWS_WITH_IDS.put(R.id.novo_recipes_scrollview, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout contentLayout;

    public RecipeScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private RecipeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (BubbleLoadView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (NestedScrollView) bindings[7]
            , (ListItemBinding) bindings[6]
            , (WeekHeaderBaseBinding) bindings[5]
            );
        this.bubbleView.setTag(null);
        this.container.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.ingredientsList.setTag(null);
        // invalidateAll replaces the -1 start value of dirtyFlags with 0x40, so the first
        // executeBindings pass does the full setup, including the adapter.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits of pending work: 0x1 and 0x2 are for the two included bindings, 0x4 for a new or wholly
     * changed model, 0x8 for items, 0x10 for emptyState, 0x20 for loading and 0x40 for a full
     * rebind. It is read and written only under this object's lock.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has unapplied bits or if either included binding reports
        // pending work. The child checks run outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the value instead of OR-ing it drops the other bits. 0x40 alone is enough
            // because every mask tested in executeBindings includes it.
            dirtyFlags = 0x40L;
        }
        summaryBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than viewModel returns false, so the caller can tell that this
        // layout does not take that variable.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((NovoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the WeekHeaderBaseBinding, the ListItemBinding and the view
        // model. A true result tells the base class that the change is handled and that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeWeekHeader((WeekHeaderBaseBinding) object, fieldId);
            case 1 :
                return onChangeNovoButton((ListItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((NovoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeekHeader(WeekHeaderBaseBinding ObservableField, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNovoButton(ListItemBinding ObservableField, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable property of the model sets its own bit, so the next pass touches only the
     * matching view. An unknown field id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(NovoViewModel ObservableField, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.items) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.emptyState) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.loading) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable NovoViewModel ViewModel) {
        // Registering under local id 2 routes the model's change callbacks to onChangeViewModel. A
        // null model removes the previous registration.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NovoViewModel viewModel = this.viewModel;
        // viewModel.isLoading
        boolean viewModelIsLoading = false;
        // viewModel.items
        List viewModelItems = null;
        // viewModel.emptyState
        boolean viewModelEmptyState = false;

        // 0x7c is 0x4|0x8|0x10|0x20|0x40, so the model is read only when one of its bits or a full
        // rebind is pending. Each property is read only when its own mask matches. For example,
        // flags of 0x20 (loading changed) read isLoading alone. A null model leaves the defaults
        // at false and null.
        if ((dirtyFlags & 0x7cL) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.isEmptyState();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {
            // The mask 0x64 is 0x4|0x20|0x40. A null model passes false here.
            ViewUtils.setVisible(this.bubbleView, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            ViewUtils.setVisible(this.container, viewModelEmptyState);
        }
        // Only a full rebind (0x40) installs a fresh adapter and the spacing decoration, so
        // property changes never replace the adapter.
        if ((dirtyFlags & 0x40L) != 0) {
            // one-time setup of the recycler view
            ingredientsList.setAdapter(RecipesListAdapter.create());
            RecyclerViewUtils.configure(ingredientsList, null, GridSpacingDecoration.create(2, 8), null);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // This runs after the adapter setup above, so on the first pass the items reach the
            // adapter that was just set.
            RecyclerViewUtils.setItems(ingredientsList, viewModelItems);
        }
        // 0x44 means the model itself was replaced or a full rebind is pending. Property-only
        // changes do not resend the model to the included bindings.
        if ((dirtyFlags & 0x44L) != 0) {
            this.listBinding.setViewModel(viewModel);
            this.summaryBinding.setViewModel(viewModel);
        }
        // The included bindings run on every pass, so their own pending changes apply in the same
        // pass as this binding's.
        ViewDataBinding.executeBindingsOn(summaryBinding);
        ViewDataBinding.executeBindingsOn(listBinding);
    }

}
