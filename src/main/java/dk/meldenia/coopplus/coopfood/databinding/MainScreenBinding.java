/*
 * Binds the food main screen's root layout to a FoodMainViewModel. Inflated views and included
 * layouts are mapped into fields, and the mDirtyFlags bit set records which view-model properties
 * changed. On executeBindings, only the changed values are pushed into the message banner, blob
 * view, background loader and the included toolbar and tracking-banner bindings. onFieldChange,
 * setMainViewModel and invalidateAll set bits, and the latter two also request a rebind;
 * executeBindings reads and clears the bits under the instance lock. The seven button rows get
 * fixed icons, labels and ClickListener instances, and onItemClick turns each listener id into one
 * view-model call.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.blobs.Blob;
import dk.meldenia.coopplus.blobs.BlobView;
import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ViewBindings;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.main.FoodMainViewModel;
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel;
import dk.meldenia.coopplus.coopfood.ui.MessageBanner;
import dk.meldenia.coopplus.coopfood.ui.MessageType;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.viewgroupimagetargets.LinearLayoutImageTarget;

public class MainScreenBinding extends MainFragmentBinding implements ClickListener.ItemClickHandler {

    /**
     * Describes which layouts are included under which parent views, so that mapBindings can
     * create their child bindings in the right slots of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 20 binding slots that mapBindings fills; each setIncludes call gives the
        // index of the parent view, the included layout names, the slots their bindings go to and
        // their layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root view (slot 0) includes one toolbar layout, whose binding lands in slot 5.
        sIncludes.setIncludes(0, new String[]{"cf_toolbar"}, new int[]{5}, new int[]{R.layout.cf_toolbar});
        // View 4 includes the order-tracking banner into slot 6 and the same button layout seven
        // times into slots 7 through 13, so each button row is a separate IconLabelBinding that
        // differs only in what executeBindings sets on it.
        sIncludes.setIncludes(4, new String[] {"cf_order_tracking_banner", "cf_main_button", "cf_main_button", "cf_main_button", "cf_main_button", "cf_main_button", "cf_main_button", "cf_main_button"},
            new int[] {6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.cf_order_tracking_banner, R.layout.cf_main_button, R.layout.cf_main_button,
                    R.layout.cf_main_button, R.layout.cf_main_button, R.layout.cf_main_button,
                    R.layout.cf_main_button, R.layout.cf_main_button});
        // Views that have an id but no binding expression; mapBindings stores them in slots 14 to
        // 19 so the superclass constructor receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.guide, 15);
        sViewsWithIds.put(R.id.circle_buttons_container, 16);
        sViewsWithIds.put(R.id.search_button_pulse_view, 17);
        sViewsWithIds.put(R.id.search_icon_view, 18);
        sViewsWithIds.put(R.id.search_button_text, 19);
    }
    // views
    @NonNull
    private final OfferPriceBinding toolbarBinding;
    @NonNull
    private final IconLabelBinding categoriesButton;
    /**
     * Each listener field holds a ClickListener whose integer id is handed back to onItemClick,
     * which picks the view-model call from that id.
     */
    private final View.OnClickListener categoriesListener;
    @NonNull
    private final IconLabelBinding inspirationButton;
    private final View.OnClickListener inspirationListener;
    @NonNull
    private final IconLabelBinding offersButton;
    private final View.OnClickListener offersListener;
    @NonNull
    private final IconLabelBinding purchasesButton;
    private final View.OnClickListener purchasesListener;
    @NonNull
    private final IconLabelBinding shoppingButton;
    private final View.OnClickListener shoppingListener;
    @NonNull
    private final IconLabelBinding supportButton;
    private final View.OnClickListener supportListener;
    @NonNull
    private final IconLabelBinding topRatedButton;
    private final View.OnClickListener topRatedListener;
    private final View.OnClickListener searchListener;

    /**
     * mapBindings walks the inflated tree once and returns the 20-element array that the private
     * constructor unpacks by slot index.
     */
    public MainScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used with updateRegistration and onFieldChange
        // (ids 0 to 2); each cast must match the view type at its slot, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 3
            , (MessageBanner) bindings[1]
            , (ConstraintLayout) bindings[16]
            , (BlobView) bindings[2]
            , (View) bindings[15]
            , (LinearLayout) bindings[4]
            , (LinearLayoutImageTarget) bindings[0]
            , (NestedScrollView) bindings[14]
            , (View) bindings[3]
            , (View) bindings[17]
            , (TextView) bindings[19]
            , (ImageView) bindings[18]
            , (SummaryBinding) bindings[5]
            );
        // Clears the layout tags that mapBindings read to find these bound views.
        this.messageBanner.setTag(null);
        this.blobView.setTag(null);
        this.contentLayout.setTag(null);
        // Slots 7 to 13 are split among the button fields here, in no fixed order;
        // setContainedBinding links each included binding to this one as its child.
        this.categoriesButton = (IconLabelBinding) bindings[8];
        setContainedBinding(this.categoriesButton);
        this.inspirationButton = (IconLabelBinding) bindings[10];
        setContainedBinding(this.inspirationButton);
        this.offersButton = (IconLabelBinding) bindings[9];
        setContainedBinding(this.offersButton);
        this.purchasesButton = (IconLabelBinding) bindings[11];
        setContainedBinding(this.purchasesButton);
        this.shoppingButton = (IconLabelBinding) bindings[13];
        setContainedBinding(this.shoppingButton);
        this.supportButton = (IconLabelBinding) bindings[12];
        setContainedBinding(this.supportButton);
        // toolbarBinding takes slot 6, the binding of the order-tracking banner layout included
        // under view 4.
        this.toolbarBinding = (OfferPriceBinding) bindings[6];
        setContainedBinding(this.toolbarBinding);
        this.topRatedButton = (IconLabelBinding) bindings[7];
        setContainedBinding(this.topRatedButton);
        this.backgroundTarget.setTag(null);
        this.scrimView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        shoppingListener = new ClickListener(this, 8);
        // The ids 1 to 8 given here are the cases of onItemClick; changing an id changes which
        // view-model method a tap runs.
        purchasesListener = new ClickListener(this, 6);
        offersListener = new ClickListener(this, 4);
        searchListener = new ClickListener(this, 1);
        supportListener = new ClickListener(this, 7);
        inspirationListener = new ClickListener(this, 5);
        categoriesListener = new ClickListener(this, 3);
        topRatedListener = new ClickListener(this, 2);
        // Marks everything dirty and schedules the first binding pass, so every view gets its
        // values even before a view model is set.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, which every update mask in executeBindings includes, so the next pass
     * re-reads all view-model values and reapplies the fixed button icons, labels and listeners;
     * each included binding is invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        this.toolbar.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.topRatedButton.invalidateAll();
        this.categoriesButton.invalidateAll();
        this.offersButton.invalidateAll();
        this.inspirationButton.invalidateAll();
        this.purchasesButton.invalidateAll();
        this.supportButton.invalidateAll();
        this.shoppingButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's own bits are set or any included binding has unapplied
     * changes; the lock covers only this object's flags, and the children are asked after it is
     * released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.topRatedButton.hasPendingBindings()) {
            return true;
        }
        if (this.categoriesButton.hasPendingBindings()) {
            return true;
        }
        if (this.offersButton.hasPendingBindings()) {
            return true;
        }
        if (this.inspirationButton.hasPendingBindings()) {
            return true;
        }
        if (this.purchasesButton.hasPendingBindings()) {
            return true;
        }
        if (this.supportButton.hasPendingBindings()) {
            return true;
        }
        if (this.shoppingButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; for any other id it returns false without storing anything,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            setMainViewModel((FoodMainViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dispatches on the observable slot the change came from, casting slot 0 to SummaryBinding, 1
     * to BasketToolbarViewModel and 2 to FoodMainViewModel; unknown slots return false, so no
     * rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackingBanner((SummaryBinding) object, fieldId);
            case 1 :
                return onChangeMessageBanner((BasketToolbarViewModel) object, fieldId);
            case 2 :
                return onChangeMainViewModel((FoodMainViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any whole-object change on slot 0 sets bit 0x1; none of the update masks in executeBindings
     * contains 0x1, so on its own this bit only leads to the included bindings being executed.
     */
    private boolean onChangeTrackingBanner(SummaryBinding TrackingBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 reacts only to whole-object notifications (BR._all), marking bit 0x2, which feeds the
     * toolbar update under mask 0x86.
     */
    private boolean onChangeMessageBanner(BasketToolbarViewModel MessageBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id of the main view model to its own bit, so one property change
     * refreshes only the views that depend on it; for example a BR.messageType change sets 0x10,
     * which only the 0x94 masks test, so only the message banner is updated. Unlisted property ids
     * return false and cause no rebind.
     */
    private boolean onChangeMainViewModel(FoodMainViewModel MainViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundImageUri) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.messageType) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.blob) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.trackingBannerViewModel) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 0x4, which is present in every view-model mask, so all
     * derived values are re-read on the rebind this schedules.
     */
    public void setMainViewModel(@Nullable FoodMainViewModel MainViewModel) {
        // Registers the new object at slot 2 so its property changes reach onChangeMainViewModel;
        // passing null drops the registration of the previous one.
        updateRegistration(2, MainViewModel);
        this.mViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Takes a snapshot of the dirty bits, reads each needed value from the view model once, then
     * applies each value only when one of the bits it depends on is set. Example: after a
     * background-image change only 0x8 is set; 0x8 & 0xfe is non-zero, 0x8 & 0x8c reads
     * getLogoUri, and only the background load under 0x8c runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps bits set by a change during this pass; they
        // lead to a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local once, so the whole pass uses one instance; a null
        // view model leaves every derived value null.
        FoodMainViewModel mainViewModel = mViewModel;
        FoodMainViewModel.OrderTrackingStatusViewModel trackingBannerViewModel = null;
        Uri mainViewModelBackgroundImageUri = null;
        BlobView.BlobClickListener mainViewModelBlobClickListener = null;
        Blob mainViewModelBlob = null;
        FoodMainViewModel toolbarViewModel = null;
        MessageType mainViewModelMessageType = null;

        // 0xfe covers every bit except 0x1; bit 0x80 is part of each inner mask, so a full
        // invalidate re-reads every value.
        if ((dirtyFlags & 0xfeL) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getOrderTrackingStatusVm()
                    trackingBannerViewModel = mainViewModel.getOrderTrackingStatusVm();
                }
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getLogoUri()
                    mainViewModelBackgroundImageUri = mainViewModel.getLogoUri();
                }
            }
            if ((dirtyFlags & 0x84L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getBlobViewListener()
                    mainViewModelBlobClickListener = mainViewModel.getBlobViewListener();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getBackgroundBlob()
                    mainViewModelBlob = mainViewModel.getBackgroundBlob();
                }
            }
            // The toolbar uses the main view model itself; registering it at slot 1 makes its
            // whole-object changes set bit 0x2, and a null view model clears that slot.
            if ((dirtyFlags & 0x86L) != 0) {
                // the main view model also backs the toolbar
                toolbarViewModel = mainViewModel;
                updateRegistration(1, toolbarViewModel);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.getMessageType()
                    mainViewModelMessageType = mainViewModel.getMessageType();
                }
            }
        }
        // From here values are pushed to views under the same masks as the reads above, so a view
        // is only touched when its value was re-read.
        if ((dirtyFlags & 0x94L) != 0) {
            this.messageBanner.setMessageType(mainViewModelMessageType);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            ViewBindings.bindBlob(this.blobView, mainViewModelBlob);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.blobView.setOnClickListener(mainViewModelBlobClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.toolbarBinding.setViewModel(trackingBannerViewModel);
        }
        // The button setup does not depend on the view model, so it runs only when bit 0x80 is
        // set, at first bind and after invalidateAll; icons and labels come from the root view's
        // context and resources.
        if ((dirtyFlags & 0x80L) != 0) {
            this.categoriesButton.getRoot().setOnClickListener(this.categoriesListener);
            this.categoriesButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cf_category));
            this.categoriesButton.setIconText(getRoot().getResources().getString(R.string.cf_main_button_title_categories));
            this.inspirationButton.getRoot().setOnClickListener(this.inspirationListener);
            this.inspirationButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cf_inspiration));
            this.inspirationButton.setIconText(getRoot().getResources().getString(R.string.cf_main_button_title_inspiration));
            this.offersButton.getRoot().setOnClickListener(this.offersListener);
            this.offersButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cf_offers));
            this.offersButton.setIconText(getRoot().getResources().getString(R.string.cf_main_button_title_offers));
            this.purchasesButton.getRoot().setOnClickListener(this.purchasesListener);
            this.purchasesButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cf_receipt));
            this.purchasesButton.setIconText(getRoot().getResources().getString(R.string.cf_main_button_title_my_purchases));
            this.shoppingButton.getRoot().setOnClickListener(this.shoppingListener);
            this.shoppingButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_buy_online));
            this.shoppingButton.setIconText(getRoot().getResources().getString(R.string.cf_main_button_title_shopping));
            this.supportButton.getRoot().setOnClickListener(this.supportListener);
            this.supportButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cf_contact));
            this.supportButton.setIconText(getRoot().getResources().getString(R.string.cf_main_button_title_customer_support));
            this.topRatedButton.getRoot().setOnClickListener(this.topRatedListener);
            this.topRatedButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_cf_heart));
            this.topRatedButton.setIconText(getRoot().getResources().getString(R.string.cf_main_button_title_top_100));
            this.scrimView.setOnClickListener(this.searchListener);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // Reloads the background whenever the view model or its background property changes,
            // passing bg_coop_food to the loader alongside the URI, which is null when no view
            // model is set.
            PicassoImageLoader.loadInto(this.backgroundTarget, mainViewModelBackgroundImageUri, AppCompatResources.getDrawable(this.backgroundTarget.getContext(), R.drawable.bg_coop_food));
        }
        // Hands the possibly null view model to the included toolbar binding.
        if ((dirtyFlags & 0x86L) != 0) {
            this.toolbar.setViewModel(toolbarViewModel);
        }
        // The included bindings are executed after their variables were set above, so they show
        // this pass's values; these calls run on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.topRatedButton);
        ViewDataBinding.executeBindingsOn(this.categoriesButton);
        ViewDataBinding.executeBindingsOn(this.offersButton);
        ViewDataBinding.executeBindingsOn(this.inspirationButton);
        ViewDataBinding.executeBindingsOn(this.purchasesButton);
        ViewDataBinding.executeBindingsOn(this.supportButton);
        ViewDataBinding.executeBindingsOn(this.shoppingButton);
    }

    /**
     * Called by the ClickListener instances with the id each was built with; the view model is
     * read at tap time, so a tap before setMainViewModel, or after it is set to null, does
     * nothing. Ids outside 1 to 8 match no case and do nothing.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // mainViewModel
        FoodMainViewModel mainViewModel = null;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;

        // Id 1 belongs to the scrim view and calls openSearchWithExtras; ids 2 to 8 belong to the
        // button rows, each calling one view-model method, for example id 6, the purchases
        // listener, calls openOrderHistory.
        switch(callbackArg_0) {
            case 2: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.openInspiration();
                }
                break;
            }
            case 1: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.openSearchWithExtras();
                }
                break;
            }
            case 4: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.openOffers();
                }
                break;
            }
            case 6: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.openOrderHistory();
                }
                break;
            }
            case 8: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.showShoppingDialog();
                }
                break;
            }
            case 3: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.openCategorySearch();
                }
                break;
            }
            case 5: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.openSettings();
                }
                break;
            }
            case 7: {
                mainViewModel = mViewModel;
                mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
                if (mainViewModelJavaLangObjectNull) {
                    mainViewModel.openStoreLocator();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): toolbar view model
        flag 2 (0x4L): mainViewModel
        flag 3 (0x8L): mainViewModel.backgroundImageUri
        flag 4 (0x10L): mainViewModel.messageType
        flag 5 (0x20L): mainViewModel.blob
        flag 6 (0x40L): mainViewModel.trackingBannerViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
