/*
 * Binds a StampsOverviewViewModel to the stamps overview layout. It observes the view model,
 * records each changed property as a bit in dirtyFlags, and on the next executeBindings pass
 * copies only the affected values into the views. Whether the loading view, the empty text or the
 * scrolling content is shown depends on whether stamps data is missing and whether a campaign is
 * active. Clicks on the card, the price card and the toolbar close button go through
 * OnClickDispatcher instances with ids 3, 2 and 1, and onAction forwards them to the view model.
 * Until setViewModel is called, the views get null text and clicks do nothing.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.stamps.listener.OnClickDispatcher;
import dk.meldenia.coopplus.stamps.overview.StampsOverviewViewModel;

public class StampsOverviewBinding extends StampsOverviewScreenBindingBase implements OnClickDispatcher.ActionListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView emptyText;
    private final BubbleLoadView loadView;
    private final ScrollView contentScroll;
    private final TextView titleText;
    private final TextView subtitleText;
    private final CardView priceCard;
    private final TextView priceText;
    private final View.OnClickListener cardClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * Pending-change bits. 0x1 means the view model was replaced or all its properties changed,
     * 0x2 to 0x80 are one bit per observed property, and 0x100 is a full rebind that also attaches
     * click listeners. Bits 0x200 to 0x1000 only ever appear in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;

    public StampsOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Maps the inflated view tree into a 12-element array; the indices cast below must match
        // the layout's numbering.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private StampsOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel fills at index 0 and
        // onFieldChange receives back as localFieldId 0.
        super(bindingComponent, view, 1
                , (CardView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[8]
                , (ToolbarView) bindings[1]
                , (TextView) bindings[6]
        );
        this.card.setTag(null);
        this.container.setTag(null);
        this.emptyText = (TextView) bindings[10];
        this.emptyText.setTag(null);
        this.loadView = (BubbleLoadView) bindings[11];
        this.loadView.setTag(null);
        this.contentScroll = (ScrollView) bindings[2];
        this.contentScroll.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.priceCard = (CardView) bindings[5];
        this.priceCard.setTag(null);
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.image.setTag(null);
        this.toolbar.setTag(null);
        this.title.setTag(null);
        // Ties this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(view);
        // Each dispatcher carries the id that onAction switches on. They are attached to views
        // only in an executeBindings pass that has bit 0x100 set.
        this.cardClickListener = new OnClickDispatcher(this, 2);
        this.firstClickListener = new OnClickDispatcher(this, 3);
        this.closeClickListener = new OnClickDispatcher(this, 1);
        // Sets the full-rebind bit so the first pass attaches the listeners and writes every
        // value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of dirtyFlags; any set bit counts as pending work.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR. 0x100 is part of every mask in executeBindings, so
            // it alone refreshes every view and reattaches the listeners, which makes any earlier
            // bits redundant.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Only slot 0 is observed. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return updateDirtyFlag((dk.meldenia.coopplus.stamps.overview.StampsOverviewViewModel) observable, fieldId);
        }
        return false;
    }

    private boolean updateDirtyFlag(StampsOverviewViewModel mOther, int fieldId) {
        // Each property-change id maps to its own bit. _all sets 0x1, which every value mask
        // includes, so every view refreshes. Unknown ids return false and cause no rebind.
        if (fieldId == dk.meldenia.coopplus.stamps.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.stamps.BR.stampsDataMissing) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.stamps.BR.campaignActive) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.stamps.BR.campaignSubtitle) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.stamps.BR.expirationText) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.stamps.BR.stampsAmountText) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.stamps.BR.campaignDescription) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == dk.meldenia.coopplus.stamps.BR.campaignTitle) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller can
        // tell it was not applied.
        if (dk.meldenia.coopplus.stamps.BR.viewModel == variableId) {
            setViewModel((dk.meldenia.coopplus.stamps.overview.StampsOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StampsOverviewViewModel viewModel) {
        // Registers this view model in observer slot 0, replacing any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 refreshes every view that takes its value from the view model, but not the click
            // listeners, which need 0x100.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.stamps.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change reported while the views are being updated
        // sets fresh bits for another pass instead of being lost. The local copy also receives the
        // helper bits 0x200 to 0x1000, which never reach the field.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelCampaignDescription = null;
        String viewModelStampsAmountText = null;
        StampsOverviewViewModel viewModel = this.viewModel;
        String viewModelCampaignTitle = null;
        String viewModelExpirationText = null;
        boolean viewModelIsCampaignActive = false;
        boolean viewModelIsCampaignActiveViewGONEViewVISIBLE = false;
        String viewModelCampaignSubtitle = null;
        boolean viewModelIsStampsDataMissingViewVISIBLEViewGONE = false;
        boolean viewModelIsStampsDataMissingViewGONEViewVISIBLE = false;
        boolean emptyTextVisible = false;
        boolean viewModelIsStampsDataMissing = false;

        // Each getter below runs only when its own property bit, 0x1 or 0x100 is set in the
        // snapshot.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    viewModelCampaignDescription = viewModel.getDescriptionText();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    viewModelCampaignTitle = viewModel.getCampaignTitle();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelStampsAmountText = viewModel.getStampsAmountText();
                }
            }
            // 0x107 covers a full rebind, a view model swap, stampsDataMissing and campaignActive,
            // so both visibility inputs are recomputed together. With data present, the helper
            // bits 0x400 and 0x1000 make the block below read isCampaignActive. With data missing,
            // 0x200 and 0x800 are set instead, the 0x1400 test fails, and campaign activity stays
            // false.
            if ((dirtyFlags & 0x107L) != 0) {
                if (viewModel != null) {
                    viewModelIsStampsDataMissing = viewModel.isStampsDataMissing();
                }
                viewModelIsStampsDataMissingViewVISIBLEViewGONE = (viewModelIsStampsDataMissing) ? false : true;
                if ((dirtyFlags & 0x107L) != 0) {
                    if (viewModelIsStampsDataMissingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    viewModelExpirationText = viewModel.getExpirationText();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    viewModelCampaignSubtitle = viewModel.getCampaignSubtitle();
                }
            }
        }
        // Reached only when stamps data is present. For example, active true gives
        // viewModelIsCampaignActive true and its negation false.
        if ((dirtyFlags & 0x1400L) != 0) {
            if (viewModel != null) {
                viewModelIsCampaignActive = viewModel.isCampaignActive();
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                viewModelIsCampaignActiveViewGONEViewVISIBLE = (viewModelIsCampaignActive) ? false : true;
            }
        }
        if ((dirtyFlags & 0x107L) != 0) {
            // With stamps data present, an active campaign shows the content, otherwise the empty text
            viewModelIsStampsDataMissingViewGONEViewVISIBLE = viewModelIsStampsDataMissingViewVISIBLEViewGONE ? viewModelIsCampaignActive : false;
            // When data is missing, both results stay false, so the content and the empty text are
            // hidden while loadView is shown below. With data present and no active campaign, the
            // content is hidden and the empty text is shown.
            emptyTextVisible = viewModelIsStampsDataMissingViewVISIBLEViewGONE ? viewModelIsCampaignActiveViewGONEViewVISIBLE : false;
        }

        // Listeners are attached only on a full rebind, never on a view model swap alone.
        if ((dirtyFlags & 0x100L) != 0) {
            this.card.setOnClickListener(this.firstClickListener);
            this.priceCard.setOnClickListener(this.cardClickListener);
            this.toolbar.setOnClose(this.closeClickListener);
        }
        if ((dirtyFlags & 0x107L) != 0) {
            ViewUtils.setVisible(this.emptyText, emptyTextVisible);
            ViewUtils.setVisible(this.contentScroll, viewModelIsStampsDataMissingViewGONEViewVISIBLE);
        }
        // The mask leaves out the campaignActive bit because this view depends only on missing
        // data: it is visible exactly while stamps data is missing.
        if ((dirtyFlags & 0x103L) != 0) {
            ViewUtils.setVisible(this.loadView, viewModelIsStampsDataMissing);
        }
        // Each view write uses the same mask as its read above, so a null view model writes null
        // into the view. Here titleText receives the campaign subtitle, subtitleText the
        // expiration text, priceText the campaign title, the image gets getDescriptionText passed
        // to loadUrl, and title the stamps amount text.
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCampaignSubtitle);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelExpirationText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelCampaignTitle);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            PicassoImageLoader.loadUrl(this.image, viewModelCampaignDescription);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelStampsAmountText);
        }
    }

    @Override
    public final void onAction(int sourceId, View callbackArg) {
        // The ids match those given to the dispatchers in the constructor. A null view model turns
        // a click into a no-op, and an unknown id matches no case.
        switch (sourceId) {
            case 2: {
                StampsOverviewViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.openStampsDetails();
                }
                break;
            }
            case 3: {
                StampsOverviewViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.openProductsPage();
                }
                break;
            }
            case 1: {
                StampsOverviewViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {

                    viewModel.onBackPressed();
                }
                break;
            }
        }
    }
}
