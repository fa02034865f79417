/*
 * Binds the bank screen to a BankViewModel: a toolbar, three included bank_item rows and a close
 * button. Setting or changing the view model sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * Each executeBindings pass consumes these bits to push the loan, services and investment items
 * into the row bindings and, on 0x2, to attach the two click listeners. Clicks return through
 * onItemClick with the id each ItemClickListener was built with, and every pass also runs the
 * pending bindings of the three rows.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.moremenu.R;

public class BankFragmentBindingImpl extends BankFragmentBinding implements dk.meldenia.coopplus.moremenu.click.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the count passed to mapBindings. Slot 2 holds three bank_item includes, at
        // slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[] {"bank_item", "bank_item", "bank_item"},
            new int[] {4, 5, 6},
                new int[] {R.layout.bank_item,
                        R.layout.bank_item,
                        R.layout.bank_item});
        sViewsWithIds = null;
    }
    private final LinearLayout container;
    private final ToolbarView toolbar;
    private final LinearLayout footer;
    private final BankItemBinding bankItemOne;
    private final BankItemBinding bankItemTwo;
    private final BankItemBinding bankItemThree;
    private final Button closeButton;
    /**
     * Built with id 2 and attached to the close button; onItemClick routes it to openHelp.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new view model or a state change, and bit 0x2 marks listener wiring. The
     * constructor's invalidateAll replaces the -1 start.
     */
    private long mDirtyFlags = -1L;

    public BankFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array from the view tree and the include table, and the
        // private constructor takes each view from its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BankFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model, tracked as field 0 by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1];
        this.toolbar.setTag(null);
        this.footer = (android.widget.LinearLayout) bindings[2];
        this.footer.setTag(null);
        // Include slots fix the rows: slot 4 shows the loan item, slot 5 services and slot 6
        // investment (see executeBindings).
        this.bankItemOne = (dk.meldenia.coopplus.moremenu.databinding.BankItemBinding) bindings[4];
        setContainedBinding(this.bankItemOne);
        this.bankItemTwo = (dk.meldenia.coopplus.moremenu.databinding.BankItemBinding) bindings[5];
        setContainedBinding(this.bankItemTwo);
        this.bankItemThree = (dk.meldenia.coopplus.moremenu.databinding.BankItemBinding) bindings[6];
        setContainedBinding(this.bankItemThree);
        this.closeButton = (android.widget.Button) bindings[3];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new dk.meldenia.coopplus.moremenu.click.ItemClickListener(this, 2);
        mCallback1 = new dk.meldenia.coopplus.moremenu.click.ItemClickListener(this, 1);
        // Sets bit 0x2, invalidates the rows and requests the first pass. The rows and listeners
        // must already be assigned, because this call and that pass use them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model registered by setViewModel, and any other id is
                // ignored.
                return onViewModelChange((dk.meldenia.coopplus.moremenu.bank.BankViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(dk.meldenia.coopplus.moremenu.bank.BankViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the state property marks the binding dirty. A true result makes the base class
            // schedule a rebind, while other property ids return false and cause none.
            case dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.stateId: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(dk.meldenia.coopplus.moremenu.bank.BankViewModel ViewModel) {
        // Moves the change observer to the new view model under local field 0, so its later state
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.bindingId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a change arriving during the
        // pass sets a fresh bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.moremenu.bank.BankViewModel viewModel = mViewModel;

        dk.meldenia.coopplus.moremenu.bank.BankItemViewModel viewModelInvestmentItem = null;
        dk.meldenia.coopplus.moremenu.bank.BankItemViewModel viewModelLoanItem = null;
        dk.meldenia.coopplus.moremenu.bank.BankItemViewModel viewModelServicesItem = null;

        // Mask 0x3 covers both bits, so the first pass after invalidateAll (flags 0x2) reads the
        // items too. With no view model, the three items stay null and each row receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.investmentItem
                    viewModelInvestmentItem = viewModel.getInvestmentItem();
                    // read viewModel.loanItem
                    viewModelLoanItem = viewModel.getLoanItem();
                    // read viewModel.servicesItem
                    viewModelServicesItem = viewModel.getServicesItem();
                }
        }
        // Listeners are attached only on an invalidateAll pass. A view model change (0x1 alone)
        // leaves them in place, since they read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setOnClose(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.bankItemOne.setItem(viewModelLoanItem);
            this.bankItemTwo.setItem(viewModelServicesItem);
            this.bankItemThree.setItem(viewModelInvestmentItem);
        }
        // Runs each row's pending bindings in this same pass, whether or not this pass gave it a
        // new item.
        ViewDataBinding.executeBindingsOn(bankItemOne);
        ViewDataBinding.executeBindingsOn(bankItemTwo);
        ViewDataBinding.executeBindingsOn(bankItemThree);
    }
    // callback impls
    @Override
    public final void onItemClick(int retVal, android.view.View view) {
        switch (retVal) {
            case 1: {
                dk.meldenia.coopplus.moremenu.bank.BankViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.isNavigationAvailable();
                }
                break;
            }
            case 2: {
                dk.meldenia.coopplus.moremenu.bank.BankViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openHelp();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if (bankItemOne.hasPendingBindings()) {
            return true;
        }
        if (bankItemTwo.hasPendingBindings()) {
            return true;
        }
        if (bankItemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because the
            // only mask that checks 0x1 (0x3) also checks 0x2.
            mDirtyFlags = 0x2L;
        }
        bankItemOne.invalidateAll();
        bankItemTwo.invalidateAll();
        bankItemThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only bindingId is accepted and returns true; any other id returns false. A value of
        // another type throws ClassCastException at the cast.
        if (dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.bindingId == variableId) {
            setViewModel((dk.meldenia.coopplus.moremenu.bank.BankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
