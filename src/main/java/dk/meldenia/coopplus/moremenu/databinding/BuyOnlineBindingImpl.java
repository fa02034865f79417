/*
 * Binds the buy-online screen to a BuyOnlineViewModel: the toolbar's close action comes from the
 * view model, and each of the three cards reports its clicks to it. Dirty bit 0x1 is set by
 * setViewModel or a state change, and bit 0x2 by invalidateAll. executeBindings attaches the card
 * listeners on 0x2 and refreshes the close action on either bit. All three card callbacks end in
 * onCardClicked with the clicked view's id, so the view model, not the listener id, tells the
 * cards apart.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.R;

public class BuyOnlineBindingImpl extends BuyOnlineBinding implements dk.meldenia.coopplus.moremenu.click.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get slots 5 to 8. The 9 passed to mapBindings covers slots
        // 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items_container, 5);
        sViewsWithIds.put(R.id.logo_shopping, 6);
        sViewsWithIds.put(R.id.logo_mad, 7);
        sViewsWithIds.put(R.id.logo_vin, 8);
    }
    private final LinearLayout itemsContainer;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new view model or state change, and bit 0x2 marks listener wiring. The
     * constructor's invalidateAll replaces the -1 start.
     */
    private long mDirtyFlags = -1L;

    public BuyOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BuyOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: firstCard comes from slot 3 and secondCard from
        // slot 2, while slots 5 to 8 hold the views mapped by id.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
            );
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.itemsContainer = (android.widget.LinearLayout) bindings[0];
        this.itemsContainer.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new dk.meldenia.coopplus.moremenu.click.ItemClickListener(this, 3);
        mCallback1 = new dk.meldenia.coopplus.moremenu.click.ItemClickListener(this, 1);
        mCallback2 = new dk.meldenia.coopplus.moremenu.click.ItemClickListener(this, 2);
        // The listeners are built first because the pass this requests (bit 0x2) attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the state property counts. Returning true makes the base class schedule a
            // rebind, which refreshes the close action.
            case dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.stateId: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel ViewModel) {
        // Moves the change observer to the new view model as local field 0.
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
        synchronized(this) {
            // Read and cleared under the lock, so a change during the pass sets a new bit instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel viewModel = mViewModel;

        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCreateBackAction = null;

        // Mask 0x3 makes the first pass (0x2) read the back action as well; with no view model,
        // the toolbar receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.createBackAction()
                    viewModelCreateBackAction = viewModel.getCreateBackAction();
                }
        }
        // Cards keep their listeners across view model changes, because the callbacks read
        // mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstCard.setOnClickListener(mCallback2);
            this.secondCard.setOnClickListener(mCallback1);
            this.thirdCard.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setOnCloseAction(viewModelCreateBackAction);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int retVal, android.view.View view) {
        switch (retVal) {
            case 1: {
                dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel viewModel = mViewModel;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull && viewJavaLangObjectNull) {


                    viewModel.onCardClicked(view.getId());
                }
                break;
            }
            case 2: {
                dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel viewModel = mViewModel;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull && viewJavaLangObjectNull) {


                    viewModel.onCardClicked(view.getId());
                }
                break;
            }
            case 3: {
                dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel viewModel = mViewModel;
                // view != null
                boolean viewJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewJavaLangObjectNull = (view) != (null);
                if (viewModelJavaLangObjectNull && viewJavaLangObjectNull) {


                    viewModel.onCardClicked(view.getId());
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which drops a pending 0x1 without loss, since the 0x3 masks also act on
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only bindingId is accepted; a value of another type throws ClassCastException at the
        // cast.
        if (dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.bindingId == variableId) {
            setViewModel((dk.meldenia.coopplus.moremenu.buyonline.BuyOnlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
