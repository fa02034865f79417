/*
 * Binds a MenuItemRow to the more_menu_item row: model values drive the two image views and the
 * title, and a tap on the root layout calls performClick on the current model. setModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings copies the bits, reads the
 * model when bit 0x1 or 0x2 is set, and does the model-independent setup only on a full rebind.
 */
package dk.meldenia.coopplus.moremenu.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.base.BindingIds;
import dk.meldenia.coopplus.moremenu.base.R;
import dk.meldenia.coopplus.moremenu.base.adapter.MenuItemRow;

public class MoreMenuItemBindingImpl extends MoreMenuItemBinding implements dk.meldenia.coopplus.moremenu.base.click.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;

    public MoreMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: index 0 is the root ConstraintLayout, 1 the arrow, 2 the icon
        // and 3 the title, matching the order passed to the superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoreMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.arrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Created once, with this binding as its ClickHandler and callback id 1; executeBindings
        // attaches it to the root layout.
        this.mCallback1 = new dk.meldenia.coopplus.moremenu.base.click.ClickListener(this, 1);
        invalidateAll();
    }

    // 0x1: model changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to only the full-rebind bit, so the next pass rereads the model and also
            // reattaches the listener and the tint.
            mDirtyFlags = 2L;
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
        if (BindingIds.modelId == variableId) {
            setModel((MenuItemRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(MenuItemRow Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x1 is added, so a model change rereads the model but does not repeat the
            // click-listener and tint setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.modelId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a change made during binding schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelTitle = 0;
        boolean modelShowBadge = false;
        int modelId = 0;
        Integer modelGetIcon = null;
        MenuItemRow model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: no badge, id 0, a null icon and title 0.
                if (model != null) {
                    // read model.id
                    modelId = model.getId();
                    // read model.showBadge
                    modelShowBadge = model.getShowBadge();
                    // read model.getIcon()
                    modelGetIcon = model.getIcon();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.icon, modelShowBadge);
                dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.arrow, modelId);
                dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageTintList(this.arrow, modelGetIcon);
                this.title.setText(modelTitle);
        }
        // Bit 0x2 is set only by invalidateAll, so this block runs on the first pass and on
        // explicit full rebinds.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            androidx.core.widget.TextViewCompat.setCompoundDrawableTintList(this.title,
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(this.title.getContext(), R.color.ic_primary_color_selector));
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        MenuItemRow model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        // The model is read into a local once, so the null check and performClick see the same
        // object even if setModel runs meanwhile. The callback id and view are ignored, and a
        // click with no model does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.performClick();
        }
    }
}
