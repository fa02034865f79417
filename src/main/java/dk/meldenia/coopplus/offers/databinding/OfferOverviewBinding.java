/*
 * Binds an observable LocalOffersViewModel to the local offers screen: a title view and action
 * button, a subtitle, a load indicator, and a RecyclerView handed to OfferListBinding2. setOffer
 * registers the model as observed field 0, so its property change notices reach
 * onOfferFieldChange, which sets one dirty bit per property. executeBindings then re-reads and
 * applies only the properties whose bit is set, or all of them when the whole-model bit 1 or the
 * full-rebind bit 32 is set. Taps on the action button go through OfferClickListener to
 * openStoreSelection.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.items.LocalOffersViewModel;

public class OfferOverviewBinding extends OfferListBinding2 implements OfferClickListener.OnItemClickCallback {
    private static final IncludedLayouts includes = null;
    /**
     * Only offer_list is looked up by id, at index 5. Indexes 0 to 4 are found through layout
     * tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final FrameLayout frameLayout;
    private final Button actionButton;
    private final View.OnClickListener clickListener;
    private final BubbleLoadView loadView;
    private final TextView subtitleView;
    private final TextView titleView;

    static {
        viewsWithIds.put(R.id.offer_list, 5);
    }

    public OfferOverviewBinding(DataBindingComponent component, View view) {
        // Collects 6 views: five found by tag and the list found by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        boolean hasOffer;
        LocalOffersViewModel offer = this.mViewModel;
        if (offer != null) {
            hasOffer = true;
        } else {
            hasOffer = false;
        }
        // A tap before a model is set is ignored.
        if (hasOffer) {
            offer.openStoreSelection();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        boolean isEmptyState;
        boolean isInProgress19;
        boolean isFreemiumNoStore;
        CharSequence title;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        isEmptyState = false;
        isInProgress19 = false;
        isFreemiumNoStore = false;
        title = null;
        LocalOffersViewModel offer = this.mViewModel;
        // Bits 1 to 16 mark changed view model properties, 32 marks a full rebind
        if ((dirty & 63) != 0) {
            // Each mask is 32 plus 1 plus one property bit: 37 adds 4 (title), 35 adds 2
            // (freemiumNoStore), 49 adds 16 (inProgress), 41 adds 8 (emptyState). A title change
            // alone gives dirty 4, so only this check passes and only the subtitle text is
            // rebound.
            if ((dirty & 37) != 0 && offer != null) {
                title = offer.getTitle();
            }
            if ((dirty & 35) != 0 && offer != null) {
                isFreemiumNoStore = offer.isFreemiumNoStore();
            }
            if ((dirty & 49) != 0 && offer != null) {
                isInProgress19 = offer.isInProgress();
            }
            if ((dirty & 41) != 0 && offer != null) {
                isEmptyState = offer.isEmptyState();
            }
        }
        if ((35 & dirty) != 0) {
            // The title view and action button share the freemium-no-store flag, so they always
            // appear or disappear together.
            ViewUtils.setVisible(this.titleView, isFreemiumNoStore);
            ViewUtils.setVisible(this.actionButton, isFreemiumNoStore);
        }
        if ((37 & dirty) != 0) {
            // The model's title is shown in subtitleView.
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((41 & dirty) != 0) {
            ViewUtils.setVisible(this.subtitleView, isEmptyState);
        }
        if ((32 & dirty) != 0) {
            // Bit 32 is set only by invalidateAll. The listener never changes, so it is attached
            // once per full rebind.
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((49 & dirty) != 0) {
            ViewUtils.setVisible(this.loadView, isInProgress19);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask, so this forces every property to be re-read and applied.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOfferFieldChange((LocalOffersViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onOfferFieldChange(LocalOffersViewModel localOffersViewModel, int fieldId) {
        // A whole-object change sets bit 1, which is in every mask. Returning true reports that
        // the change was handled and a rebind is needed.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingIds.freemiumNoStore) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BindingIds.title) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BindingIds.emptyState) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != BindingIds.inProgress19) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setOffer((LocalOffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffer(LocalOffersViewModel offer) {
        // Moves the observer on field 0 from any previous model to this one, so later property
        // changes come from the new model. Passing null only removes the observer.
        updateRegistration(0, offer);
        this.mViewModel = offer;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    private OfferOverviewBinding(DataBindingComponent component, View view, Object[] views) {
        // localFieldCount 1 provides the single observed slot that onFieldChange handles as case
        // 0.
        super(component, view, 1, (RecyclerView) views[5]);
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);
        this.titleView = (TextView) views[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) views[2];
        this.subtitleView.setTag(null);
        this.actionButton = (Button) views[3];
        this.actionButton.setTag(null);
        this.loadView = (BubbleLoadView) views[4];
        this.loadView.setTag(null);
        setRootTag(view);
        // The listener reports callback id 1, which onItemClick ignores.
        this.clickListener = new OfferClickListener(this, 1);
        invalidateAll();
    }
}
