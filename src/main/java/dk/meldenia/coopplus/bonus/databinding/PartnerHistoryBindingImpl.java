/*
 * Binds the partner bonus history layout, a LinearLayout with a toolbar and a RecyclerView, to a
 * PartnerHistoryViewModel. setPartner registers the view model as observed local field 0, and
 * onChangePartner maps whole-object, items and prefetch-distance events to separate dirty bits.
 * executeBindings consumes those bits and refreshes only what they touch: the adapter and close
 * listener once, the item list, and a load-more listener whose callback asks the view model for
 * the next page. The close button routes through a PositionClickListener to onItemClick, which
 * navigates back.
 */
package dk.meldenia.coopplus.bonus.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.bonus.BonusBR;
import dk.meldenia.coopplus.bonus.listeners.PositionClickListener;
import dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PartnerHistoryBindingImpl extends PartnerHistoryBaseBinding implements PositionClickListener.ItemClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * This load-more callback is reused. It is created on the first pass that has a view model and
     * is re-pointed at the current view model on each later pass.
     */
    private CloseAction mPartnerLoadNextPageAndroidxRecyclerViewRecyclerViewOnScrollListener;

    private final android.widget.LinearLayout mboundView0;

    private final android.view.View.OnClickListener mCallback30;
    // bit 0: view model, bit 1: items, bit 2: prefetch distance, bit 3: one-time bindings
    private long mDirtyFlags = -1L;


    public PartnerHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartnerHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (dk.meldenia.coopplus.core.ui.toolbars.ToolbarView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.listView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the one-time bit 0x8, so the next pass installs
                // the adapter and the close listener.
                mDirtyFlags = 0x8L;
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
            setPartner((PartnerHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPartner(PartnerHistoryViewModel Partner) {
        updateRegistration(0, Partner);
        this.partner = Partner;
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
                return onChangePartner((PartnerHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartner(PartnerHistoryViewModel Partner, int fieldId) {
        // Each observed field has its own bit: whole object 0x1, items 0x2, prefetch distance 0x4.
        // Other field ids are ignored and return false.
        if (fieldId == BonusBR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BonusBR.items) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BonusBR.prefetchDistance) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during binding count
        // toward the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<io.brivafen.mvvm.recycler.DiffableItem> itemsPartner = null;
        int partnerPrefetchDistance = 0;
        CloseAction scrollListener = null;
        dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel partner = this.partner;

        // The masks choose what to recompute. 0xd covers view model, prefetch distance and
        // one-time, and 0xb covers view model, items and one-time. A prefetch change alone (0x4)
        // redoes only the listener and distance, while an items change alone (0x2) only rebuilds
        // the items.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {

                        // With no view model, the listener stays null and the distance stays 0,
                        // and those defaults are still passed on below.
                        if (partner != null) {
                            // read partner::loadNextPage
                            scrollListener = (((mPartnerLoadNextPageAndroidxRecyclerViewRecyclerViewOnScrollListener == null) ? (mPartnerLoadNextPageAndroidxRecyclerViewRecyclerViewOnScrollListener = new CloseAction()) : mPartnerLoadNextPageAndroidxRecyclerViewRecyclerViewOnScrollListener).setValue(partner));
                            // read partner.prefetchDistance
                            partnerPrefetchDistance = partner.getPrefetchDistance();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (partner != null) {
                            // read partner.items
                            itemsPartner = partner.buildItems();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This one-time setup runs only on a pass with bit 0x8. It comes before the items
            // step, so on the first pass the list already has its adapter when setItems is called.
            this.listView.setAdapter(dk.meldenia.coopplus.bonus.history.partner.PartnerBonusHistoryAdapter.create());
            this.toolbar.setOnClose(mCallback30);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.listView, itemsPartner);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.addLoadMoreListener(this.listView, partnerPrefetchDistance, scrollListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseAction implements Function0<Unit> {
        private dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel mValue;
        /**
         * Returns null for a null value and this otherwise, so the caller gets a callback only
         * when a view model exists.
         */
        public CloseAction setValue(dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
// Calls whichever view model was last passed to setValue.
this.mValue.loadNextPage();
return null;
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // partner
        dk.meldenia.coopplus.bonus.history.partner.PartnerHistoryViewModel partner = this.partner;
        // partner != null
        boolean partnerJavaLangObjectNull = false;



        // Works on the local copy taken above, so the null check and the call see the same view
        // model; with none set, a click does nothing.
        partnerJavaLangObjectNull = (partner) != (null);
        if (partnerJavaLangObjectNull) {


            partner.navigateBack();
        }
    }
}
