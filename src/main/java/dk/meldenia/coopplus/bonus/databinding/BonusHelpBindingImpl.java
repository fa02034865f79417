/*
 * Binds the bonus help layout, a LinearLayout root with a toolbar and a title, to a
 * BonusProgressInfoViewModel. setHelp stores the view model, registers it as observed local field
 * 0 and marks it dirty, and onFieldChange turns its change events into dirty bits. executeBindings
 * later consumes the bits and wires the toolbar close button, whose clicks come back through a
 * PositionClickListener to onItemClick. All dirty-bit access is guarded by this binding's own
 * monitor.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.BonusBR;
import dk.meldenia.coopplus.bonus.help.BonusProgressInfoViewModel;
import dk.meldenia.coopplus.bonus.listeners.PositionClickListener;

public class BonusHelpBindingImpl extends BonusToolbarBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The title view is the only id entry, which places it in slot 2 of the three slots mapped in
     * the constructor; the constructor reads the root from slot 0 and the toolbar from slot 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(dk.meldenia.coopplus.bonus.R.id.bonus_info_title, 2);
    }

    private final android.widget.LinearLayout mboundView0;

    /**
     * This is the close-button handler. A click calls onItemClick with sourceId 1, and onItemClick
     * does not read that value.
     */
    private final android.view.View.OnClickListener mCallback31;
    // bit 0: view model, bit 1: one-time bindings
    private long mDirtyFlags = -1L;


    public BonusHelpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BonusHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new PositionClickListener(this, 1);
        // This replaces the all-ones start value with only the one-time bit 0x2, so the first
        // executeBindings attaches the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BonusBR.viewModel == variableId) {
            setHelp((BonusProgressInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHelp(BonusProgressInfoViewModel Help) {
        // Registers the view model as local field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Help);
        this.mHelp = Help;
        // Adds bit 0x1; for example, pending flags of 0x2 become 0x3.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BonusBR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHelp((BonusProgressInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelp(BonusProgressInfoViewModel Help, int fieldId) {
        // Only whole-object change events set a dirty bit; any other field id returns false.
        if (fieldId == BonusBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the one-time bit is checked here. With flags 0x3, 0x3 & 0x2 is nonzero, so the
        // close listener is set; a later pass with only 0x1 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setOnClose(mCallback31);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // help
        dk.meldenia.coopplus.bonus.help.BonusProgressInfoViewModel help = mHelp;
        // help != null
        boolean helpJavaLangObjectNull = false;



        // The check uses the local copy taken above, so the null check and the call see the same
        // view model. A click before any setHelp does nothing.
        helpJavaLangObjectNull = (help) != (null);
        if (helpJavaLangObjectNull) {


            help.isInfoAvailable();
        }
    }
}
