/*
 * Binds a HowToViewModel to a scrolling screen with a photographer-credit line, an introduction, a
 * RecyclerView of steps, a developed-by line and an included done layout. setItem registers the
 * view model at local field 0, and each observed property then sets its own dirty bit, from 0x1
 * for the whole item to 0x40 for the developed-by text, with 0x80 for invalidateAll.
 * executeBindings reads only the values whose own bit, 0x1 or 0x80 is set and writes them to the
 * views. At the end of the same pass it runs the included binding's pending work. invalidateAll
 * and hasPendingBindings also cover the included binding, so parent and child are refreshed
 * together.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.recipes.BR;
import dk.meldenia.coopplus.recipes.adapter.HowToAdapter;
import dk.meldenia.coopplus.recipes.ui.details.howto.HowToViewModel;

import java.util.List;

public class DetailListBinding extends DetailListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the size of the bindings array. The included layout is inflated inside
        // the view at index 1, and its binding lands at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"recipes_how_to_done"},
            new int[] {6},
            new int[] {dk.meldenia.coopplus.recipes.R.layout.recipes_how_to_done});
        sViewsWithIds = null;
    }
    // views
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final HowToStepBinding mboundView6;

    public DetailListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.itemList.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (HowToStepBinding) bindings[6];
        // Registers the included binding as a child of this one, so the child's rebind requests
        // are routed through this binding.
        setContainedBinding(this.mboundView6);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Maps each observed property of the view model to one dirty bit. A true result makes the base
     * class schedule a rebind, and unrelated property ids return false.
     */
    private boolean onItemFieldChanged(HowToViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.introduction) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.hasIntroduction) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.steps) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.photographerCredit) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hasPhotographerCredit) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.developedByText) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Invalidates the included binding as well, so a full refresh reaches it.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // flushes it.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This binding accepts the variable under BindingIds.viewModel; any other id returns
        // false.
        if (dk.meldenia.coopplus.recipes.BindingIds.viewModel == variableId) {
            setItem((HowToViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(HowToViewModel Item) {
        // Moves the property listener from the previous view model to this one, or only drops it
        // when Item is null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChanged((HowToViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasPhotographerCredit = false;
        List itemSteps = null;
        java.lang.String itemIntroduction = null;
        boolean itemHasIntroduction = false;
        java.lang.String itemPhotographerText = null;
        java.lang.String itemDevelopedByText = null;
        HowToViewModel item = mItem;

        // 0xff matches any bit. Every read below also requires a non-null item, so a null item
        // leaves the strings and the list null and both booleans false.
        if ((dirtyFlags & 0xffL) != 0) {

                // Each mask is the property's own bit plus 0x1 (item replaced) and 0x80
                // (invalidateAll). For example, a change to steps alone sets 0x8, so only the 0x89
                // test passes and only getSteps is read.
                if ((dirtyFlags & 0x83L) != 0 && item != null) {
                    itemIntroduction = item.getIntroduction();
                }
                if ((dirtyFlags & 0x85L) != 0 && item != null) {
                    itemHasIntroduction = item.getHasIntroduction();
                }
                if ((dirtyFlags & 0xc1L) != 0 && item != null) {
                    itemDevelopedByText = item.getDevelopedByText();
                }
                if ((dirtyFlags & 0x89L) != 0 && item != null) {
                    itemSteps = item.getSteps();
                }
                if ((dirtyFlags & 0xa1L) != 0 && item != null) {
                    itemHasPhotographerCredit = item.hasPhotographerCredit();
                }
                if ((dirtyFlags & 0x91L) != 0 && item != null) {
                    itemPhotographerText = item.getPhotographerCredit();
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemPhotographerText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.titleText, itemHasPhotographerCredit);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemIntroduction);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.subtitleText, itemHasIntroduction);
        }
        // The adapter is created only on invalidateAll and is set before the items below, so the
        // step list goes into the fresh adapter in the same pass.
        if ((dirtyFlags & 0x80L) != 0) {
            this.itemList.setAdapter(HowToAdapter.create());
        }
        if ((dirtyFlags & 0x89L) != 0) {
            RecyclerViewUtils.setItems(this.itemList, itemSteps);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The whole view model goes to the included binding when it is replaced or on
            // invalidateAll; its own property changes do not send it again.
            this.mboundView6.setStep(item);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemDevelopedByText);
        }
        // Runs the included binding's pending bindings now, after its step has been set above,
        // whichever bits were dirty here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.introduction
        flag 2 (0x4L): item.hasIntroduction
        flag 3 (0x8L): item.steps
        flag 4 (0x10L): item.photographerCredit
        flag 5 (0x20L): item.hasPhotographerCredit
        flag 6 (0x40L): item.developedByText
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
