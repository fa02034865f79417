/*
 * Binds an observable ActivableOffersViewModel to the activated-offers screen: the info panel,
 * status label, action button, icon, loading bubble, title, subtitle, badge and the list's bottom
 * padding. Property notifications from the view model arrive through onFieldChange and become bits
 * in dirtyFlags. A later executeBindings pass calls only the getters whose bits are set and pushes
 * the values into the views. setOffer and invalidateAll only mark work and request a rebind, and
 * never touch views themselves. The action button's click goes through OfferClickListener back
 * into onItemClick, which forwards it to the current view model.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.activable.ActivableOffersViewModel;

public class ActivatedOffersBinding extends OffersOverviewBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by resource id rather than by binding tag; each value is the view's slot in the
     * bindings array built by mapBindings.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activated_offers_header_switcher, 11);
        viewsWithIds.put(R.id.activated_offer_list, 12);
        viewsWithIds.put(R.id.center_guide, 13);
    }

    // views
    @NonNull
    private final ImageView icon;
    @NonNull
    private final BubbleLoadView bubbleView;
    @NonNull
    private final ConstraintLayout container2;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView badgeView;
    // runnables
    private final View.OnClickListener clickListener;
    /**
     * Pending-work bitmask, guarded by synchronized(this). Bits 0x1 to 0x800 mark the view model
     * or one of its properties as changed, and 0x1000 means rebind everything. Bits 0x2000 to
     * 0x10000 are set only on the local copy inside executeBindings, to record which branch a
     * condition took. It starts at -1, so every bit is set until invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;

    public ActivatedOffersBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 14-slot array with the tagged views plus
        // the three id-located ones; the private constructor then takes each view from a fixed
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ActivatedOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, as local field 0, is
        // watched.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[12]
                , (LinearLayout) bindings[4]
                , (TextSwitcher) bindings[11]
                , (FrameLayout) bindings[0]
                , (Guideline) bindings[13]
                , (Button) bindings[9]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[3]
        );
        this.infoLayout.setTag(null);
        this.animationLayer.setTag(null);
        this.actionButton.setTag(null);
        this.statusLabel.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.bubbleView = (BubbleLoadView) bindings[10];
        this.bubbleView.setTag(null);
        this.container2 = (ConstraintLayout) bindings[2];
        this.container2.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.badgeView = (TextView) bindings[7];
        this.badgeView.setTag(null);
        this.offerList.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OfferClickListener(this, 1);
        // Invalidate all in case of multithreading
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit; every mask in executeBindings includes 0x1000, so
            // every view is refreshed and the click listener is attached.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false so the caller
        // knows it was not handled. A value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setOffer((ActivableOffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffer(@Nullable ActivableOffersViewModel Offer) {
        // Registers the new view model as observed local field 0 so its property notifications
        // reach onFieldChange.
        updateRegistration(0, Offer);
        this.viewModel = Offer;
        synchronized (this) {
            // Bit 0x1 is part of every property mask in executeBindings, so a new model refreshes
            // all bound views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onOfferFieldChange((ActivableOffersViewModel) object, fieldId);
    }

    private boolean onOfferFieldChange(ActivableOffersViewModel OfferViewModel, int fieldId) {
        // Each recognised property sets its own bit and returns true, which asks the framework to
        // schedule a rebind. For example, a BR.title change sets 0x20; executeBindings then passes
        // only the 0x1021 mask, so only the title text is rewritten. Unknown ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.iconUrl) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.loading) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.infoBackgroundColor) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.infoVisible) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.subtitle) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.statusText) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.statusTextColor) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.statusTextVisible) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.actionButtonVisible) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.busy) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null view model leaves every derived value at its default of false, 0, 0f or null.
        ActivableOffersViewModel offerViewModel = viewModel;
        float offerListBottomPadding = 0f;
        String offerViewModelIconUrl = null;
        boolean offerViewModelBusy = false;
        int offerViewModelInfoBackgroundColor = 0;
        CharSequence offerViewModelStatusText = null;
        boolean offerViewModelActionButtonVisible = false;
        boolean offerViewModelBadgeVisible = false;
        boolean offerViewModelInfoVisible = false;
        CharSequence offerViewModelTitle = null;
        boolean offerViewModelStatusTextVisible = false;
        String offerViewModelSubtitle = null;
        int offerViewModelStatusTextColor = 0;
        boolean offerViewModelLoading = false;
        boolean offerViewModelNotLoading = false;

        // 0x1fff covers every source bit. Each inner mask is a property bit plus 0x1 (model
        // replaced) plus 0x1000 (full rebind); for example, 0x1009 is the background-colour bit
        // 0x8 combined with those two.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1001L) != 0) {
                boolean offerViewModelHasBottomPadding = false;
                if (offerViewModel != null) {
                    offerViewModelHasBottomPadding = offerViewModel.isActivationEnabled();
                    offerViewModelBadgeVisible = offerViewModel.isOfferShown();
                }
                if ((dirtyFlags & 0x1001L) != 0) {
                    if (offerViewModelHasBottomPadding) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if (offerViewModelHasBottomPadding) {
                    // When activation is enabled, the list gets keyline_56 of bottom padding, read
                    // from resources in pixels; otherwise the padding stays 0f.
                    offerListBottomPadding = this.offerList.getResources().getDimension(R.dimen.keyline_56);
                }
            }
            // 0x1805 combines the model bit, loading (0x4) and busy (0x800), because the bubble's
            // visibility depends on both values.
            if ((dirtyFlags & 0x1805L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelBusy = offerViewModel.isOfferActivationPending();
                }
                if ((dirtyFlags & 0x1805L) != 0) {
                    // The busy result picks 0x10000 or 0x8000; the not-busy bit 0x8000 is what
                    // allows the loading state to be read again below.
                    if (offerViewModelBusy) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelInfoBackgroundColor = offerViewModel.getOverlayBackground();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelStatusText = offerViewModel.getScreenTitle();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelActionButtonVisible = offerViewModel.isActivationEnabled();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelInfoVisible = offerViewModel.getHasOffers();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelTitle = offerViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelStatusTextVisible = offerViewModel.isMember();
                }
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelSubtitle = offerViewModel.getCampaignTitle();
                }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelStatusTextColor = offerViewModel.getOffersCount();
                }
            }
            if ((dirtyFlags & 0x1003L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelIconUrl = offerViewModel.getCampaignBackground();
                }
            }
            // container2 gets true only while the model is not in progress; with a null model,
            // loading is false, so it gets true.
            if ((dirtyFlags & 0x1005L) != 0) {
                if (offerViewModel != null) {
                    offerViewModelLoading = offerViewModel.isInProgress();
                }
                offerViewModelNotLoading = !offerViewModelLoading;
            }
        }
        // the loading state is read again when the view model is not busy
        boolean offerViewModelLoadingWhenNotBusy = offerViewModelLoading;
        if ((dirtyFlags & 0x8000L) != 0 && offerViewModel != null) {
            offerViewModelLoadingWhenNotBusy = offerViewModel.isInProgress();
        }
        boolean bubbleViewVisible = false;
        if ((dirtyFlags & 0x1805L) != 0) {
            // Worked case: busy false and isInProgress true give the bubble true and container2
            // false. When busy is true, the bubble gets true whatever the loading state is.
            bubbleViewVisible = offerViewModelBusy ? true : offerViewModelLoadingWhenNotBusy;
        }

        if ((dirtyFlags & 0x1009L) != 0) {
            // Converters wraps the colour int in a ColorDrawable before it is set as the
            // background.
            ViewBindingAdapter.setBackground(this.infoLayout, Converters.convertColorToDrawable(offerViewModelInfoBackgroundColor));
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            ViewUtils.setVisible(this.infoLayout, offerViewModelInfoVisible);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The listener never changes, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            ViewUtils.setVisible(this.actionButton, offerViewModelActionButtonVisible);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, offerViewModelStatusText);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.statusLabel.setTextColor(offerViewModelStatusTextColor);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            ViewUtils.setVisible(this.statusLabel, offerViewModelStatusTextVisible);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            // The icon's URL comes from getCampaignBackground and is reloaded when the model is
            // replaced or the iconUrl property fires.
            PicassoImageLoader.loadUrlWithClient(this.icon, offerViewModelIconUrl, true);
        }
        if ((dirtyFlags & 0x1805L) != 0) {
            ViewUtils.setVisible(this.bubbleView, bubbleViewVisible);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            ViewUtils.setVisible(this.container2, offerViewModelNotLoading);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, offerViewModelTitle);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, offerViewModelSubtitle);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            ViewUtils.setVisible(this.badgeView, offerViewModelBadgeVisible);
            // Badge visibility and list padding share the 0x1001 mask, so they are refreshed only
            // when the whole model changes, never by a single property notification.
            ViewBindingAdapter.setPaddingBottom(this.offerList, offerListBottomPadding);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time, so after setOffer clicks reach the new model.
        // sourceId is not checked because this class creates only listener id 1.
        ActivableOffersViewModel offerViewModel = viewModel;
        // viewModel != null
        if ((offerViewModel != null ? 1 : 0) != 0) {
            offerViewModel.onActionClicked();
        }
    }
}
