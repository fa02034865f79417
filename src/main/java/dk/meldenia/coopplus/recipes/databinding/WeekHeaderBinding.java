/*
 * Binds the week header layout so that two text views show the NovoViewModel's week header and
 * week range. setViewModel and the model's change callback only set bits in dirtyFlags and request
 * a rebind. executeBindings takes and clears those bits under the lock and then writes both texts.
 * The layout has no includes and no views looked up by id, so all three views are found through
 * their tags.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.recipes.BindingIds;
import dk.meldenia.coopplus.recipes.injection.search.NovoViewModel;

public class WeekHeaderBinding extends WeekHeaderBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;

    public WeekHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private WeekHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: the view model, registered under id 0.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        // invalidateAll replaces the -1 start value with 0x2, so the first pass sets both texts.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * 0x1 marks a new or wholly changed view model and 0x2 a full rebind. Either one triggers the
     * same update of both texts.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NovoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NovoViewModel ObservableField, int fieldId) {
        // Only a whole-object change is tracked. Any other field id, such as one for a single
        // property, returns false and schedules no rebind from this binding.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NovoViewModel ViewModel) {
        // Id 0 routes the model's change callbacks to onFieldChange case 0. A null model removes
        // the previous registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        NovoViewModel viewModel = this.viewModel;
        // viewModel.weekRange
        java.lang.String viewModelWeekRange = null;
        // viewModel.weekHeader
        java.lang.String viewModelWeekHeader = null;

        // Mask 0x3 covers both bits. A null model leaves both strings null before they are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.weekHeader
                    viewModelWeekHeader = viewModel.getWeekHeader();
                    // read viewModel.weekRange
                    viewModelWeekRange = viewModel.getWeekRange();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are always written together, so a change to either getter shows up only
            // after a whole-model notification or a new setViewModel call.
            TextViewBindingAdapter.setText(this.titleText, viewModelWeekHeader);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelWeekRange);
        }
    }

}
