/*
 * Binds a basket screen to a CoopBasketViewModel. setBasket stores the model and registers it for
 * change callbacks, and each callback turns a property id into a bit in mDirtyFlags.
 * executeBindings later calls only the getters whose bits are set and writes the matching views.
 * The included toolbar, recipes container and details section are child bindings; this class hands
 * them their models and executes them at the end of each pass. Clicks come back through
 * onItemClick, which forwards them to the current basket model. invalidateAll runs at the end of
 * construction and sets the full-rebind bit, so the first pass writes everything, including the
 * click listeners and the item adapter.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.coopfood.BR;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.basket.BasketItemAdapter;
import dk.meldenia.coopplus.coopfood.basket.BasketViewModel;
import dk.meldenia.coopplus.coopfood.basket.CoopBasketViewModel;
import dk.meldenia.coopplus.coopfood.basket.recipe.RecipesContainerViewModel;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.ui.BasketToolbarViewModel;
import dk.meldenia.coopplus.coopfood.ui.MessageBanner;
import dk.meldenia.coopplus.coopfood.ui.MessageType;
import dk.meldenia.coopplus.coopfood.utils.ExpandableItemsViewModel;
import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

import java.util.List;

public class BasketBinding3 extends BasketBinding2 implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include table for mapBindings, with 19 slots in total. The root (slot 0) holds the
        // toolbar include at slot 14, and the view in slot 1 holds the recipes container and
        // details section at slots 15 and 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"cf_toolbar"},
            new int[] {14},
            new int[] {R.layout.cf_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"cf_basket_recipes_container", "cf_basket_details_section"},
            new int[] {15, 16},
            new int[] {R.layout.cf_basket_recipes_container,
                R.layout.cf_basket_details_section});
        // Views found by id rather than by binding tag: the scroll view goes to slot 17 and the
        // price total to slot 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.price_total, 18);
    }
    // views
    private final ConstraintLayout basketRoot;
    /**
     * Child binding for the included recipes container; it receives the basket's recipes view
     * model and is executed after this binding's own writes.
     */
    private final RecipeItemBinding2 recipesContainer;
    /**
     * Child binding for the included details section; it receives the whole basket model whenever
     * bit 0x10 or the full-rebind bit is dirty.
     */
    private final BasketBinding detailsSection;
    private final MessageBanner messageBanner;
    private final TextView priceTotal;
    // listeners
    private final View.OnClickListener recipeClickListener;
    private final View.OnClickListener detailsClickListener;
    private final View.OnClickListener checkoutClickListener;
    private final View.OnClickListener priceClickListener;
    private final View.OnClickListener clearClickListener;
    // one bit per observed field; 0x20000 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the inflated view tree into 19 slots using the include and id tables above, then hands
     * the slot array to the private constructor.
     */
    public BasketBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR._all marks anything dirty here; every other id returns false and causes no
     * rebind.
     */
    private boolean onChangeBasketState(SummaryBinding basketState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for registration slot 3, which executeBindings fills with the basket model in its
     * toolbar role. Only BR._all is handled; it sets 0x8, which reaches the toolbar through mask
     * 0x20018.
     */
    private boolean onChangeMessage(BasketToolbarViewModel message, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for slot 4, the basket model. Each listed property id gets its own bit, from 0x10
     * for BR._all up to 0x10000. executeBindings refreshes a view only when its mask holds that
     * bit, the basket bit 0x10 or the full-rebind bit 0x20000. For example, BR._all sets 0x10,
     * which every basket-derived mask contains, so all basket views reload. Ids not listed return
     * false and request no rebind.
     */
    private boolean onChangeBasket(CoopBasketViewModel basketViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.requestSent) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.allowCheckout) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.ageCheckRequired) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showPricesAgg) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showItems) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.voucherButtonsVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.messageVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.sum) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.voucherDetected) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.doNotShowRegularPrices) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for slot 2, the items view model registered in executeBindings. BR._all sets 0x4
     * and BR.itemViewModels sets 0x20; both fall in the item-list mask 0x20034.
     */
    private boolean onChangeBasketItems(BasketViewModel basketItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.itemViewModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Callback for slot 1, the recipes view model. Its bit 0x2 appears only in the
     * recipes-container mask 0x20012.
     */
    private boolean onChangeRecipe(RecipesContainerViewModel recipe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves the slot 4 observer to the new model before storing it, so the old model's later
     * changes no longer mark this binding dirty. Bit 0x10 is in every basket-derived mask, so the
     * next pass rereads all getters. A null model makes them fall back to false, 0 or null.
     */
    public void setBasket(CoopBasketViewModel viewModel) {
        updateRegistration(4, viewModel);
        this.basket = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under BR.viewModel, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the dirty bits and clears them under the lock. A change that arrives
        // while views are being written sets fresh bits and gets its own pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        double basketSum = 0.0;
        CoopBasketViewModel basketViewModel = basket;
        MessageType noMessageType = null;
        boolean hidden = false;
        boolean basketRequestSent;
        RecipesContainerViewModel recipesContainerViewModel;
        String basketShippingSummary;
        boolean basketCheckoutEnabled;
        List basketItems;
        int basketStatusColor;
        MessageType basketMessageType;
        boolean basketShowPricesAgg;
        boolean basketShowItems;
        boolean basketAgeCheckRequired;
        boolean basketCanGoToCheckout;
        CoopBasketViewModel toolbarViewModel;
        // 0x3fffe covers every bit except 0x1. A pass caused only by slot 0 therefore reads no
        // getters, and because no mask below contains 0x1, it writes no view.
        if ((0x3fffeL & dirtyFlags) != 0L) {
            // The checkout mask 0x20310 combines full rebind, the basket bit and bits 0x100 and
            // 0x200. The result adds derived bits above 0x20000: 0x80000 and 0x200000 when
            // checkout is possible, 0x40000 and 0x100000 when not. These bits steer the
            // alternative-action step further down.
            long checkoutFlags = dirtyFlags & 0x20310L;
            if (checkoutFlags != 0L) {
                if (basketViewModel != null) {
                    basketCanGoToCheckout = basketViewModel.getCanGoToCheckout();
                } else {
                    basketCanGoToCheckout = false;
                }
                if (checkoutFlags != 0L) {
                    if (basketCanGoToCheckout) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
            } else {
                basketCanGoToCheckout = false;
            }
            // Each value below follows one pattern: it is read only when its mask is dirty and a
            // model exists, otherwise it takes a default. The write step below checks the same
            // mask, so a view is only touched when its value was computed in this pass. Here, mask
            // 0x30010 is 0x20000, 0x10000 and 0x10.
            basketRequestSent = (dirtyFlags & 0x30010L) != 0L && basketViewModel != null ? basketViewModel.getRequestSent() : false;
            basketShowPricesAgg = (dirtyFlags & 0x21010L) != 0L && basketViewModel != null ? basketViewModel.getShowPricesAgg() : false;
            if ((dirtyFlags & 0x28010L) != 0L && basketViewModel != null) {
                basketSum = basketViewModel.getSum();
            }
            basketShowItems = (dirtyFlags & 0x20090L) != 0L && basketViewModel != null ? basketViewModel.getShowItems() : false;
            // Reregisters slot 1 on the basket's current recipes model, so replacing the basket
            // moves the recipe observer with it. With no basket, the slot is cleared.
            if ((dirtyFlags & 0x20012L) != 0L) {
                if (basketViewModel != null) {
                    recipesContainerViewModel = basketViewModel.getRecipesViewModel();
                } else {
                    recipesContainerViewModel = null;
                }
                updateRegistration(1, recipesContainerViewModel);
            } else {
                recipesContainerViewModel = null;
            }
            basketShippingSummary = (dirtyFlags & 0x20810L) != 0L && basketViewModel != null ? basketViewModel.getShippingSummary() : null;
            basketAgeCheckRequired = (dirtyFlags & 0x20410L) != 0L && basketViewModel != null ? basketViewModel.getAgeCheckRequired() : false;
            // Slot 2 follows the basket's current items model. The list is null when either the
            // basket or its items model is missing.
            if ((dirtyFlags & 0x20034L) != 0L) {
                ExpandableItemsViewModel basketItemsViewModel;
                if (basketViewModel != null) {
                    basketItemsViewModel = basketViewModel.getBasketItemsViewModel();
                } else {
                    basketItemsViewModel = null;
                }
                updateRegistration(2, basketItemsViewModel);
                if (basketItemsViewModel != null) {
                    basketItems = basketItemsViewModel.getItemViewModels();
                } else {
                    basketItems = null;
                }
            } else {
                basketItems = null;
            }
            // Slot 3 observes the basket model itself, cast as a toolbar model in onFieldChange,
            // so its BR._all changes set 0x8.
            if ((dirtyFlags & 0x20018L) != 0L) {
                if (basketViewModel != null) {
                    toolbarViewModel = basketViewModel;
                } else {
                    toolbarViewModel = null;
                }
                updateRegistration(3, toolbarViewModel);
            } else {
                toolbarViewModel = null;
            }
            basketCheckoutEnabled = (dirtyFlags & 0x24010L) != 0L && basketViewModel != null ? basketViewModel.getCheckoutEnabled() : false;
            basketStatusColor = (dirtyFlags & 0x22010L) != 0L && basketViewModel != null ? basketViewModel.getStatusColor() : 0;
            basketMessageType = (dirtyFlags & 0x20050L) != 0L && basketViewModel != null ? basketViewModel.getMessageType() : noMessageType;
        } else {
            basketMessageType = null;
            recipesContainerViewModel = null;
            basketShippingSummary = null;
            basketItems = null;
            toolbarViewModel = null;
            basketRequestSent = false;
            basketStatusColor = 0;
            basketCheckoutEnabled = false;
            basketCanGoToCheckout = false;
            basketShowPricesAgg = false;
            basketShowItems = false;
            basketAgeCheckRequired = false;
        }
        boolean basketAlternativeAction;
        boolean noAlternativeAction;
        // 0x280000 is set only when the checkout step above found canGoToCheckout true, so
        // getAlternativeAction is read only then; 0x200000 supplies its negation.
        if ((dirtyFlags & 0x280000L) != 0L) {
            if (basketViewModel != null) {
                basketAlternativeAction = basketViewModel.getAlternativeAction();
            } else {
                basketAlternativeAction = false;
            }
            noAlternativeAction = (dirtyFlags & 0x200000L) != 0L ? !basketAlternativeAction : false;
        } else {
            basketAlternativeAction = false;
            noAlternativeAction = false;
        }
        long checkoutFlags = dirtyFlags & 0x20310L;
        boolean secondaryButtonVisible;
        boolean tertiaryButtonVisible;
        // Chooses which extra button shows. When canGoToCheckout is true and alternativeAction is
        // false, secondary is visible and tertiary hidden; when alternativeAction is true, it is
        // the reverse. When canGoToCheckout is false, both are hidden.
        if (checkoutFlags != 0L) {
            secondaryButtonVisible = basketCanGoToCheckout ? noAlternativeAction : hidden;
            tertiaryButtonVisible = !basketCanGoToCheckout ? false : basketAlternativeAction;
        } else {
            secondaryButtonVisible = false;
            tertiaryButtonVisible = false;
        }
        if ((dirtyFlags & 0x20410L) != 0L) {
            ViewUtils.setVisible(imageView, basketAgeCheckRequired);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            ViewUtils.setVisible(this.loadView, basketRequestSent);
        }
        if ((dirtyFlags & 0x24010L) != 0L) {
            primaryButton.setEnabled(basketCheckoutEnabled);
        }
        // Only a full rebind, coming from invalidateAll, attaches the click listeners and installs
        // a new item adapter. The adapter is set here, before the item-list step further down in
        // the same pass.
        if ((0x20000L & dirtyFlags) != 0L) {
            primaryButton.setOnClickListener(checkoutClickListener);
            secondaryButton.setOnClickListener(detailsClickListener);
            tertiaryButton.setOnClickListener(clearClickListener);
            rootLayout.setOnClickListener(recipeClickListener);
            priceTotal.setOnClickListener(priceClickListener);
            recyclerView.setAdapter(BasketItemAdapter.newInstance());
        }
        if (checkoutFlags != 0L) {
            ViewUtils.setVisible(secondaryButton, secondaryButtonVisible);
            ViewUtils.setVisible(tertiaryButton, tertiaryButtonVisible);
        }
        if ((dirtyFlags & 0x20090L) != 0L) {
            ViewUtils.setVisible(titleText, basketShowItems);
        }
        if ((dirtyFlags & 0x20012L) != 0L) {
            recipesContainer.setViewModel(recipesContainerViewModel);
        }
        if ((0x20010L & dirtyFlags) != 0L) {
            detailsSection.setBasket(basketViewModel);
        }
        if ((0x20050L & dirtyFlags) != 0L) {
            messageBanner.setMessageType(basketMessageType);
        }
        // 0x20110 lies inside the checkout mask 0x20310, so basketCanGoToCheckout has always been
        // computed in this pass when this write runs.
        if ((0x20110L & dirtyFlags) != 0L) {
            ViewUtils.setVisible(priceTotal, basketCanGoToCheckout);
        }
        // subtitleText is written by three independent steps: text under 0x20810, visibility under
        // 0x21010 and color resource under 0x22010. One property change therefore touches only one
        // aspect.
        if ((dirtyFlags & 0x20810L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, basketShippingSummary);
        }
        if ((dirtyFlags & 0x21010L) != 0L) {
            ViewUtils.setVisible(subtitleText, basketShowPricesAgg);
        }
        if ((0x22010L & dirtyFlags) != 0L) {
            ViewUtils.setTextColorFromResource(subtitleText, basketStatusColor);
        }
        if ((0x20034L & dirtyFlags) != 0L) {
            RecyclerViewUtils.setItems(recyclerView, basketItems);
        }
        if ((dirtyFlags & 0x28010L) != 0L) {
            totalText.setTargetAmount(basketSum);
        }
        if ((dirtyFlags & 0x20018L) != 0L) {
            toolbarBinding.setViewModel(toolbarViewModel);
        }
        // Included bindings run after they have been handed their new models above, so they render
        // in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(recipesContainer);
        ViewDataBinding.executeBindingsOn(detailsSection);
    }

    /**
     * Handles the ids given to the ClickListeners in the constructor: 1 and 2 open the pending
     * dialog, 3 the remove-all dialog, 4 scrolls to the bottom and 5 starts checkout. Each case
     * reads basket into a local once, so the null check and the call see the same model. With no
     * model, or for an unknown id, nothing happens.
     */
    @Override
    public final void onItemClick(int id, View view) {
        switch(id) {
            case 1: {
                CoopBasketViewModel basketViewModel = basket;
                if (basketViewModel != null) {
                    basketViewModel.showPendingDialogAction();
                }
                break;
            }
            case 2: {
                CoopBasketViewModel basketViewModel = basket;
                if (basketViewModel != null) {
                    basketViewModel.showPendingDialogAction();
                }
                break;
            }
            case 3: {
                CoopBasketViewModel basketViewModel = basket;
                if (basketViewModel != null) {
                    basketViewModel.showRemoveAllDialog();
                }
                break;
            }
            case 4: {
                CoopBasketViewModel basketViewModel = basket;
                if (basketViewModel != null) {
                    basketViewModel.scrollToBottom();
                }
                break;
            }
            case 5: {
                CoopBasketViewModel basketViewModel = basket;
                if (basketViewModel != null) {
                    basketViewModel.startCheckout();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (recipesContainer.hasPendingBindings()) {
            return true;
        }
        if (detailsSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        toolbarBinding.invalidateAll();
        recipesContainer.invalidateAll();
        detailsSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBasketState((SummaryBinding) object, fieldId);
            case 1 :
                return onChangeRecipe((RecipesContainerViewModel) object, fieldId);
            case 2 :
                return onChangeBasketItems((BasketViewModel) object, fieldId);
            case 3 :
                return onChangeMessage((BasketToolbarViewModel) object, fieldId);
            case 4 :
                return onChangeBasket((CoopBasketViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setBasket((CoopBasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private BasketBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped slots to the parent in its field order. The 5 is the number of
        // observer registration slots, matching slots 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[7]
            , (BubbleLoadView) bindings[13]
            , (Button) bindings[11]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[1]
            , (NestedScrollView) bindings[17]
            , (MoneyTextView) bindings[12]
            , (SummaryBinding) bindings[14]
            );
        // These views were located by mapBindings through their binding tags; the tags are cleared
        // now that the views are held as fields.
        this.imageView.setTag(null);
        this.loadView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.basketRoot = (ConstraintLayout) bindings[0];
        this.basketRoot.setTag(null);
        this.recipesContainer = (RecipeItemBinding2) bindings[15];
        // Registers each include as a child of this binding.
        setContainedBinding(this.recipesContainer);
        this.detailsSection = (BasketBinding) bindings[16];
        setContainedBinding(this.detailsSection);
        this.messageBanner = (MessageBanner) bindings[2];
        this.messageBanner.setTag(null);
        this.priceTotal = (TextView) bindings[8];
        this.priceTotal.setTag(null);
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        recipeClickListener = new ClickListener(this, 4);
        // These ids are the cases onItemClick handles: clear is 1, details 2, price 3, recipe root
        // 4 and checkout 5.
        detailsClickListener = new ClickListener(this, 2);
        checkoutClickListener = new ClickListener(this, 5);
        priceClickListener = new ClickListener(this, 3);
        clearClickListener = new ClickListener(this, 1);
        // Called last because invalidateAll dereferences the included bindings assigned above.
        invalidateAll();
    }
}
