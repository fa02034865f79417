/*
 * Binds one TabItem to the tab bar item layout and forwards clicks to it. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then copies every item property onto
 * the root layout and the two text views. Bit 0x2, which only invalidateAll sets, also attaches
 * the click listener. A click on countView reaches onItemClick through ViewClickListener, and
 * onItemClick calls bind() on the current item.
 */
package dk.meldenia.coopplus.dashboard.base.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.dashboard.base.DashboardDefaults;
import dk.meldenia.coopplus.dashboard.base.R;
import dk.meldenia.coopplus.dashboard.base.click.ViewClickListener;
import dk.meldenia.coopplus.dashboard.base.tabbar.TabItem;

public class TabbarItemBindingImpl extends TabbarItemBinding implements ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No ids are mapped, so the three slots, 0 to 2, hold only the views that the layout marks for
     * binding.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public TabbarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TabbarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the TabItem is not observed, so changes inside it appear only after
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // Created once per binding. 1 is the id passed back to onItemClick as its first argument.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 also falls inside the 0x3 mask, so a full invalidation both re-reads the item
            // and attaches the listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The item is set under the DashboardDefaults.viewModel id, so callers must use that id
        // with setVariable.
        if (DashboardDefaults.viewModel == variableId) {
            setItem((dk.meldenia.coopplus.dashboard.base.tabbar.TabItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(TabItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DashboardDefaults.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        int itemTitleRes = 0;
        int itemContentDescRes = 0;
        boolean itemSelected = false;
        boolean itemEnabled = false;
        dk.meldenia.coopplus.dashboard.base.tabbar.TabItem item = this.item;
        android.graphics.drawable.Drawable itemIcon = null;
        boolean itemVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every local keeps its default: root and label hidden, null text and
            // icon, and resource ids of 0.
            if (item != null) {
                // read item.selected
                itemSelected = item.isSelected();
                // read item.visible
                itemVisible = item.isVisible();
                // read item.label
                itemLabel = item.getLabel();
                // read item.titleRes
                itemTitleRes = item.getTitleRes();
                // read item.icon
                itemIcon = item.getIcon();
                // read item.enabled
                itemEnabled = item.isEnabled();
                // read item.contentDescRes
                itemContentDescRes = item.getContentDescRes();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.setVisible(this.rootLayout, itemVisible);
            ViewBindingAdapter.setBackground(this.labelView, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemLabel);
            ViewUtils.setVisible(this.labelView, itemEnabled);
            // The int overload of setText loads a string resource, so contentDescRes must be a
            // valid string id.
            this.countView.setText(itemContentDescRes);
            this.countView.setSelected(itemSelected);
            // The tint is a color state list, so its color follows countView's state, including
            // the selected flag set just above.
            ViewUtils.setTopDrawableTinted(this.countView, itemTitleRes, androidx.appcompat.content.res.AppCompatResources.getColorStateList(this.countView.getContext(), R.color.ic_primary_color_selector));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is attached only on full invalidation and not for
            // every new item.
            this.countView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        dk.meldenia.coopplus.dashboard.base.tabbar.TabItem item = this.item;
        boolean itemJavaLangObjectNull = false;



        // A click that arrives before any item is set, or after setItem(null), does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.bind();
        }
    }

}
