/*
 * Binds an inspiration product screen to an InspirationProductsViewModel. setInspiration registers
 * and stores the model, change callbacks set bits in mDirtyFlags, and executeBindings rereads only
 * the dirty getters. Those values fill the header image, titles, description and a two-span
 * product grid. The same model doubles as the toolbar's view model and is passed to the included
 * toolbar binding, which executes at the end of every pass. invalidateAll runs last in
 * construction and sets the full-rebind bit, so the first pass installs the grid adapter and
 * layout.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductListViewModel;
import dk.meldenia.coopplus.coopfood.products.inspiration.InspirationProductsViewModel;
import dk.meldenia.coopplus.coopfood.products.inspiration.SectionedProductAdapter;
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel;
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

public class InspirationBinding2 extends InspirationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include table: the root (slot 0) holds the cf_toolbar include at slot 6 of 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"cf_toolbar"},
            new int[] {6},
            new int[] {R.layout.cf_toolbar});
        // The scroll container is found by id and placed in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 7);
    }
    // one bit per observed field; 0x200 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final TextView titleView;

    /**
     * Maps the inflated view tree into 8 slots using the tables above, then hands the array to the
     * private constructor.
     */
    public InspirationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Callback for slot 1. BR._all sets 0x2, which no mask in executeBindings contains, so the
     * pass it triggers writes none of this binding's views and only runs the toolbar binding.
     */
    private boolean onChangeViewModel(SummaryBinding viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the inspiration model in its toolbar role; BR._all sets 0x4, which reaches the
     * toolbar through mask 0x20c.
     */
    private boolean onChangeMessage(BasketToolbarViewModel message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * BR._all sets 0x8, which is in every refresh mask, so all views reload. BR.items and
     * BR.description both set 0x20, which refreshes the description text through mask 0x228. Bit
     * 0x40 drives description visibility and 0x80 the header image.
     */
    private boolean onChangeInspiration(InspirationProductsViewModel inspirationViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.items) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.shouldShowDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is the adapter's items model; both BR._all (0x1) and BR.itemViewModels (0x10) fall in
     * the item mask 0x219.
     */
    private boolean onChangeInspirationItems(InspirationProductListViewModel inspirationItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.itemViewModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the slot 3 observer to the new model before storing it. Bit 0x8 is in every refresh
     * mask, so the next pass rereads each getter, falling back to null or false when the model is
     * null.
     */
    public void setInspiration(InspirationProductsViewModel viewModel) {
        updateRegistration(3, viewModel);
        this.inspiration = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during the pass start a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InspirationProductsViewModel inspirationViewModel = inspiration;
        boolean inspirationShouldShowDescription = false;
        List inspirationItems;
        GridLayoutManager.SpanSizeLookup inspirationSpanSizeLookup;
        String inspirationImageUrl;
        String inspirationDescription;
        String inspirationTitle;
        // 0x3fd covers every bit except 0x2, so a pass caused only by slot 1 reads nothing.
        if ((0x3fdL & dirtyFlags) != 0L) {
            // Slot 0 is reregistered on the model's current adapter items, so replacing the model
            // moves that observer too; the list is null when either model is missing.
            if ((dirtyFlags & 0x219L) != 0L) {
                ExpandableItemsViewModel inspirationItemsViewModel;
                if (inspirationViewModel != null) {
                    inspirationItemsViewModel = inspirationViewModel.getAdapter();
                } else {
                    inspirationItemsViewModel = null;
                }
                updateRegistration(0, inspirationItemsViewModel);
                if (inspirationItemsViewModel != null) {
                    inspirationItems = inspirationItemsViewModel.getItemViewModels();
                } else {
                    inspirationItems = null;
                }
            } else {
                inspirationItems = null;
            }
            inspirationSpanSizeLookup = (dirtyFlags & 0x208L) != 0L && inspirationViewModel != null ? inspirationViewModel.getSpanSizeLookup() : null;
            inspirationImageUrl = (dirtyFlags & 0x288L) != 0L && inspirationViewModel != null ? inspirationViewModel.getHeaderImageUrl() : null;
            if ((dirtyFlags & 0x248L) != 0L && inspirationViewModel != null) {
                inspirationShouldShowDescription = inspirationViewModel.hasDescription();
            }
            inspirationDescription = (dirtyFlags & 0x228L) != 0L && inspirationViewModel != null ? inspirationViewModel.getDescriptionText() : null;
            // Title mask 0x308 is full rebind 0x200, bit 0x100 and the model bit 0x8.
            inspirationTitle = (dirtyFlags & 0x308L) != 0L && inspirationViewModel != null ? inspirationViewModel.getTitle() : null;
            // Slot 2 observes the same model for the toolbar. Outside mask 0x20c the local is
            // reset to null, but it is only used again under that same mask.
            if ((dirtyFlags & 0x20cL) != 0L) {
                if (inspirationViewModel == null) {
                    inspirationViewModel = null;
                }
                updateRegistration(2, inspirationViewModel);
            } else {
                inspirationViewModel = null;
            }
        } else {
            inspirationViewModel = null;
            inspirationDescription = null;
            inspirationItems = null;
            inspirationSpanSizeLookup = null;
            inspirationTitle = null;
            inspirationImageUrl = null;
        }
        if ((dirtyFlags & 0x20cL) != 0L) {
            toolbarBinding.setViewModel(inspirationViewModel);
        }
        // titleView shows the description text, while its visibility follows hasDescription
        // separately under mask 0x248.
        if ((dirtyFlags & 0x228L) != 0L) {
            TextViewBindingAdapter.setText(titleView, inspirationDescription);
        }
        if ((0x248L & dirtyFlags) != 0L) {
            ViewUtils.setVisible(titleView, inspirationShouldShowDescription);
        }
        // Only a full rebind creates the adapter and configures the grid. It runs before the items
        // and span steps below, so in that pass those steps act on an already configured recycler.
        if ((0x200L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(SectionedProductAdapter.create());
            RecyclerViewUtils.configure(this.recyclerView, Boolean.TRUE, GridSpacingItemDecoration.create(2, 2),
                    Boolean.FALSE);
        }
        if ((dirtyFlags & 0x219L) != 0L) {
            RecyclerViewUtils.setItems(this.recyclerView, inspirationItems);
        }
        if ((0x208L & dirtyFlags) != 0L) {
            ViewUtils.setGridSpan(this.recyclerView, 2, inspirationSpanSizeLookup);
        }
        // The same title string goes to both text views.
        if ((0x308L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, inspirationTitle);
            TextViewBindingAdapter.setText(titleText, inspirationTitle);
        }
        if ((dirtyFlags & 0x288L) != 0L) {
            PicassoImageLoader.loadUrl(imageView, inspirationImageUrl);
        }
        // The toolbar binding runs last, after receiving its model above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInspirationItems((InspirationProductListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((SummaryBinding) object, fieldId);
            case 2 :
                return onChangeMessage((BasketToolbarViewModel) object, fieldId);
            case 3 :
                return onChangeInspiration((InspirationProductsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setInspiration((InspirationProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private InspirationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, 0 to 3, used by onFieldChange.
        super(bindingComponent, root, 4
            , (SummaryBinding) bindings[6]
            , (RecyclerView) bindings[2]
            , (MotionLayout) bindings[0]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[3]
            );
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.motionLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first pass finds each view in place.
        invalidateAll();
    }
}
