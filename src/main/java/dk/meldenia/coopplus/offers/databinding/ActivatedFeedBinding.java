/*
 * Binds an ActivatedOffersViewModel to the activated-offers list. The RecyclerView's items and
 * grid span lookup come from the view model. The empty-view click listener, the item animator and
 * the adapter are installed only on a full invalidation. Setters and observed field changes set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views each bit covers. The view model is observed as local field
 * 0, so its listItems notifications reach onChangeViewModel through onFieldChange.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersAdapter;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersItemAnimator;
import dk.meldenia.coopplus.offers.activated.ActivatedOffersViewModel;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

import java.util.List;

public class ActivatedFeedBinding extends ActivatedListBinding implements OfferClickListener.OnItemClickCallback
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bit 0x1 marks a new view model or an all-fields change, 0x2 a listItems change and 0x4 a
     * full invalidation; the constructor's invalidateAll replaces the starting all-ones value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivatedFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true only for the two field ids it maps to a dirty bit, which tells the base class a
     * rebind is needed; any other property change on the view model is ignored.
     */
    private boolean onChangeViewModel(ActivatedOffersViewModel viewModel, int fieldId)
    {
        if (fieldId == BR._all)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.listItems)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ActivatedOffersViewModel viewModel)
    {
        // Re-registers local field 0 so change notifications come from the new view model instead
        // of the previous one.
        updateRegistration(0, viewModel);
        this.adapter = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        List listItemsViewModelListItems = null;
        GridLayoutManager.SpanSizeLookup viewModelSpanCount = null;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x7 (any bit) refreshes the item list, and mask 0x5 (new view model or full
        // invalidation) also refreshes the span lookup; a lone listItems change leaves 0x2, so
        // items are re-read and set while the span lookup and adapter stay as they are.
        long dirtyFlags_47 = (dirtyFlags & 0x7L);
        ActivatedOffersViewModel viewModel = this.adapter;
        long dirtyFlags_45 = (dirtyFlags & 0x5L);
        if (dirtyFlags_47 != 0L)
        {
            // With no view model both locals stay null and are still passed to setItems and
            // setGridSpan.
            if (viewModel != null)
            {
                listItemsViewModelListItems = viewModel.getListItems();
            }
            if (dirtyFlags_45 != 0L)
            {
                if (viewModel != null)
                {
                    viewModelSpanCount = viewModel.getSpanSizeLookup();
                }
            }
        }
        // Runs only after invalidateAll, so the adapter and animator are created once per full
        // invalidation rather than on every data change, and the adapter is set before setItems
        // below hands over the list.
        if ((dirtyFlags & 0x4L) != 0L)
        {
            this.emptyView.setOnClickListener(mCallback);
            this.list.setItemAnimator(ActivatedOffersItemAnimator.create());
            this.list.setAdapter(ActivatedOffersAdapter.create());
        }
        if (dirtyFlags_47 != 0L)
        {
            RecyclerViewUtils.setItems(this.list, listItemsViewModelListItems);
        }
        if (dirtyFlags_45 != 0L)
        {
            ViewUtils.setGridSpan(this.list, 5, viewModelSpanCount);
        }
    }

    /**
     * Ignores index and view; with no view model set it does nothing, otherwise it calls
     * onViewStopped on the view model.
     */
    @Override
    public final void onItemClick(int index, @NonNull View view)
    {
        ActivatedOffersViewModel viewModel = this.adapter;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull)
        {

            viewModel.onViewStopped();
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)
    {
        switch(localFieldId)
        {
            case 0 :
            {
                return onChangeViewModel((ActivatedOffersViewModel) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        if (BR.viewModel == variableId)
        {

            setViewModel((ActivatedOffersViewModel)variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No included layouts; feed_top has an id but no expression, so it fills slot 2 of the 3 slots
     * mapBindings collects.
     */
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_top, 2);
    }
    private ActivatedFeedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings)
    {
        // Local field count 1 reserves the single observed slot used by the view model; the slots
        // are passed in the order 0, 2, 1.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
        this.listContainer.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OfferClickListener(this, 1);
        invalidateAll();
    }
}
