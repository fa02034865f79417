/*
 * Binds the inspiration screen. A CampaignListViewModel drives a loading bubble, a background
 * image on the root and the campaign list in a RecyclerView, and two included layouts are bound as
 * nested bindings. The view model is observed: its property callbacks come back through
 * onFieldChange and set one bit per property in mDirtyFlags. executeBindings rewrites only the
 * views whose bits are set and then runs both nested bindings. A ClickListener on the emptyState
 * root calls openStartScreen.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.ConstraintLayoutImageTarget;

public class InspirationFragmentBindingImpl extends InspirationBaseBinding implements dk.meldenia.coopplus.coopfood.clicks.ClickListener.ItemClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes two layouts: cf_toolbar lands in slot 3 and
        // cf_fake_search_bar in slot 4 of the five-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"cf_toolbar", "cf_fake_search_bar"},
            new int[]{3, 4},
            new int[]{R.layout.cf_toolbar, R.layout.cf_fake_search_bar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayoutImageTarget mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public InspirationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InspirationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields can be observed, with ids 0 to 3 matched in onFieldChange. From the
        // array, slot 2 is the bubble view, slot 1 the RecyclerView, slot 4 the search bar binding
        // and slot 3 the toolbar binding.
        super(bindingComponent, root, 4
            , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding) bindings[4]
            , (dk.meldenia.coopplus.coopfood.databinding.SummaryBinding) bindings[3]
            );
        this.bubbleView.setTag(null);
        this.mboundView0 = (ConstraintLayoutImageTarget) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new dk.meldenia.coopplus.coopfood.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask in executeBindings includes it, so a
                // full refresh rewrites every view.
                mDirtyFlags = 0x80L;
        }
        // Both nested bindings are invalidated too, so they redraw on the pass that
        // executeBindingsOn runs for them.
        footerBinding.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for this binding.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is accepted under FoodCodes.viewModel and routed to setInspiration; every
        // other id returns false.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.viewModel == variableId) {
            setInspiration((dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration. Each handler turns a
        // matching fieldId into a dirty bit and returns true so a rebind follows, or returns false
        // to ignore the change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((dk.meldenia.coopplus.coopfood.databinding.SummaryBinding) object, fieldId);
            case 1 :
                return onChangeSearchState((dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel) object, fieldId);
            case 2 :
                return onChangeFakeSearchBar((dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding) object, fieldId);
            case 3 :
                return onChangeInspiration((dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(dk.meldenia.coopplus.coopfood.databinding.SummaryBinding object, int fieldId) {
        // FoodCodes.all signals that every property of the object changed; it is the only id
        // handled for this field.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchState(dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel object, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFakeSearchBar(dk.meldenia.coopplus.coopfood.databinding.ImageTextCardBinding object, int fieldId) {
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInspiration(dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel object, int fieldId) {
        // Mapping of property ids to bits: all sets 0x8, backgroundUri 0x10, items 0x20 and
        // loading 0x40. Any other property id is ignored.
        if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.backgroundUri) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.items) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == dk.meldenia.coopplus.coopfood.FoodCodes.loading) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public void setInspiration(@Nullable dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel Inspiration) {
        // Registers the new view model as local field 3, replacing any earlier registration under
        // that id, so its property changes reach onChangeInspiration.
        updateRegistration(3, Inspiration);
        this.mInspiration = Inspiration;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies under FoodCodes.viewModel, the same id that setVariable accepts.
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        java.util.List<dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel.CampaignItem> viewModelItems = null;
        android.net.Uri viewModelBackgroundUri = null;
        dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel toolbarViewModel = null;
        dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel inspirationViewModel = mInspiration;

        // 0xfa is the union of every bit that needs a value read from the view model: 0x2, 0x8,
        // 0x10, 0x20, 0x40 and 0x80. The included-binding bits 0x1 and 0x4 need no read.
        if ((dirtyFlags & 0xfaL) != 0) {
            // 0xc8 covers a full refresh, a new view model or a loading change. A null view model
            // leaves loading false.
            if ((dirtyFlags & 0xc8L) != 0 && inspirationViewModel != null) {
                // read Inspiration.loading
                viewModelLoading = inspirationViewModel.isLoading();
            }
            // 0x8a covers a full refresh, a new view model or 0x2. The same object is registered
            // as local field 1, so changes reported through that id raise 0x2 and pass it on again
            // here.
            if ((dirtyFlags & 0x8aL) != 0) {
                // the view model also backs the toolbar
                toolbarViewModel = inspirationViewModel;
                updateRegistration(1, toolbarViewModel);
            }
            // 0x98 covers a full refresh, a new view model or a backgroundUri change; the URI
            // itself is read through getLogoUri. For example, a backgroundUri callback sets only
            // 0x10. Since 0x10 & 0xfa is non-zero the reads run, but only 0x98 matches, so only
            // the background is reloaded.
            if ((dirtyFlags & 0x98L) != 0 && inspirationViewModel != null) {
                // read Inspiration.backgroundUri
                viewModelBackgroundUri = inspirationViewModel.getLogoUri();
            }
            // 0xa8 covers a full refresh, a new view model or an items change.
            if ((dirtyFlags & 0xa8L) != 0 && inspirationViewModel != null) {
                // read Inspiration.items
                viewModelItems = inspirationViewModel.getItems();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.bubbleView, viewModelLoading);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            ViewGroup imageTarget = this.mboundView0;
            // Passes the bg_coop_food drawable, resolved from the root's context, as the third
            // argument; with a null view model the URI is null.
            dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader.loadInto(imageTarget, viewModelBackgroundUri,
                    AppCompatResources.getDrawable(imageTarget.getContext(), R.drawable.bg_coop_food));
        }
        // Only on a full refresh are the adapter created, the list configured and the click
        // listener attached, so later item updates reuse the same adapter.
        if ((dirtyFlags & 0x80L) != 0) {
            this.recyclerView.setAdapter(dk.meldenia.coopplus.coopfood.products.inspiration.CampaignAdapter.create());
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.configure(this.recyclerView, java.lang.Boolean.TRUE, dk.meldenia.coopplus.core.ui.recycler.GridSpacingItemDecoration.create(2, 2), null);
            this.emptyState.getRoot().setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Hands over the items list, which is null when there is no view model.
            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.recyclerView, viewModelItems);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The nested binding receives the view model itself, which may be null.
            this.footerBinding.setViewModel(toolbarViewModel);
        }
        // Both nested bindings run on every pass regardless of this binding's bits, so their own
        // pending changes are flushed together with this binding's.
        executeBindingsOn(footerBinding);
        executeBindingsOn(emptyState);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // Inspiration.openStartScreen()
        dk.meldenia.coopplus.coopfood.products.inspiration.CampaignListViewModel inspirationViewModel = mInspiration;
        // inspiration != null
        boolean inspirationJavaLangObjectNull = false;



        // mInspiration is read at click time; with none set, the click does nothing.
        inspirationJavaLangObjectNull = (inspirationViewModel) != (null);
        if (inspirationJavaLangObjectNull) {

            inspirationViewModel.openStartScreen();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
