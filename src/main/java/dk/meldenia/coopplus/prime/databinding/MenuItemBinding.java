/*
 * Binds one popup menu item model to a frame and its title text. Setting the model records a
 * change and schedules a rebind. executeBindings later copies the model's label resource into the
 * title and, on a full rebind, attaches the click listener. A long of dirty bits, guarded by the
 * object's lock, links setters to the rebind: 0x1 marks a new model and 0x2 a full invalidation.
 * Clicks return through onPositionClick, which calls the current model's onClick.
 */
package dk.meldenia.coopplus.prime.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BR;

public class MenuItemBinding extends PrimePopupMenuItemBinding implements dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frame;
    // Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public MenuItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings collects two views: index 0 is the root frame and index 1 is the title text
        // view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
        // Forces a first rebind, so the click listener is attached even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // passes both 0x3 checks, so nothing is skipped.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and its value must be a PrimeMenuItemModel or null or the
        // cast throws; any other id is ignored and reported as false.
        if (BR.viewModel == variableId) {
            setMenuItem((dk.meldenia.coopplus.prime.overview.menu.PrimeMenuItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenuItem(@Nullable dk.meldenia.coopplus.prime.overview.menu.PrimeMenuItemModel MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int menuItemTitleRes = 0;
        dk.meldenia.coopplus.prime.overview.menu.PrimeMenuItemModel menuItem = this.menuItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (menuItem != null) {
                    // read menuItem.titleRes
                    menuItemTitleRes = menuItem.getLabel();
                }
        }
        // The listener is attached only on a full rebind, 0x2. It reads this.menuItem at click time,
        // so replacing the item needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.frame.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(menuItemTitleRes);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // menuItem
        dk.meldenia.coopplus.prime.overview.menu.PrimeMenuItemModel menuItem = this.menuItem;
        // menuItem != null
        boolean menuItemJavaLangObjectNull = false;



        // menuItem != null
        menuItemJavaLangObjectNull = (((menuItem) != (null)) ? (true) : (false));
        // menuItem.onClick()
        if (menuItemJavaLangObjectNull) {
            // sourceId is not checked because this binding creates only one callback, with id 1.
            menuItem.onClick();
        }
    }
}
