/*
 * Binds an OfferDisplay to an offer details screen made of a toolbar, a card, primary and
 * secondary buttons, and an included offer_base_details_layout whose OfferContentBinding receives
 * the same offer. setOffer registers the offer as observable field 0 and marks bit 0x1. Later
 * change notifications go through onFieldChange to onOfferChanged, which marks 0x1 for
 * BindingIds.all and 0x2 for BindingIds.expanded. executeBindings clears the flags, updates the
 * views that those bits select, and always ends by executing the included binding. Both buttons
 * use OfferClickListener instances, with ids 1 and 2, that call back into onItemClick.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.base.OfferDisplay;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OfferDetailsBinding extends OfferToolbarBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Seven binding slots. The include goes into slot 6, under the FrameLayout at index 2,
        // which is why the constructor casts bindings[6] to OfferContentBinding.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(2,
                new String[]{"offer_base_details_layout"},
                new int[]{6},
                new int[]{R.layout.offer_base_details_layout});
        viewsWithIds = null;
    }

    private final OfferContentBinding baseDetails;
    private final RelativeLayout rootLayout;
    private final FrameLayout contentFrame;
    private final View.OnClickListener onFavouriteClick;
    private final View.OnClickListener onDetailsClick;
    /**
     * Bits: 0x1 offer replaced or fully changed, 0x2 expanded state changed, 0x4 invalidate all.
     */
    private long dirtyFlags = -1;

    public OfferDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private OfferDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, the one used by
        // updateRegistration(0, offer) in setOffer.
        super(bindingComponent, root, 1,
                (Button) bindings[5], (Button) bindings[4],
                (CardView) bindings[3],
                (OfferToolbarView) bindings[1]);
        this.secondaryButton.setTag(null);
        this.primaryButton.setTag(null);
        this.cardView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.baseDetails = (OfferContentBinding) bindings[6];
        // Makes baseDetails a child binding of this one.
        setContainedBinding(baseDetails);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.onFavouriteClick = new OfferClickListener(this, 1);
        this.onDetailsClick = new OfferClickListener(this, 2);
        // Runs after both listeners exist, because the first executeBindings (bit 0x4) attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Also invalidates the include, so both bindings redraw fully on the next pass.
        baseDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (baseDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setOffer((OfferDisplay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOffer(OfferDisplay offer) {
        // Moves change observation from any previous offer to this one, so that offer's property
        // notifications reach onFieldChange with local id 0.
        updateRegistration(0, offer);
        this.offerDisplay = offer;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOfferChanged((OfferDisplay) object, fieldId);
        }
        return false;
    }

    private boolean onOfferChanged(OfferDisplay Offer, int fieldId) {
        // BindingIds.all means any property may have changed, so it maps to the same bit as
        // setting a new offer.
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.expanded) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OfferDisplay offer = this.offerDisplay;

        // Mask 7 covers all three bits, so the expanded state is re-read on any kind of change.
        long offerFlags = dirtyFlags & 7;
        final boolean offerIsExpanded;
        final boolean offerIsNotExpanded;
        // The title, card visibility and close action use mask 5 (0x1 | 0x4). A change to expanded
        // alone (0x2) leaves them, and the include's offer, untouched.
        final String title = (dirtyFlags & 5L) != 0 ? offer == null ? null : offer.getTitle() : null;

        final boolean showCard = (dirtyFlags & 5L) != 0 && offer != null && offer.isSelected();
        Function0<Unit> closeAction = (dirtyFlags & 5L) != 0 ? offer == null ? null : offer.getOnClickAction() : null;


        if (offerFlags != 0) {
            // A null offer counts as not expanded, so setVisible then receives true for the
            // secondary button and false for the primary.
            offerIsExpanded = offer != null ? offer.isExpanded() : false;
            offerIsNotExpanded = !offerIsExpanded;

        } else {
            offerIsExpanded = false;
            offerIsNotExpanded = false;
        }

        // The listeners are attached only on a full invalidate: once after construction, and again
        // each time invalidateAll is called.
        if ((dirtyFlags & 4) != 0) {
            this.secondaryButton.setOnClickListener(onDetailsClick);
            this.primaryButton.setOnClickListener(onFavouriteClick);
        }
        if (offerFlags != 0) {

            ViewUtils.setVisible(this.secondaryButton, offerIsNotExpanded);
            ViewUtils.setVisible(this.primaryButton, offerIsExpanded);
        }
        if ((dirtyFlags & 5L) != 0) {

            ViewUtils.setVisible(this.cardView, showCard);

            this.baseDetails.setOffer(offer);

            this.toolbar.setOnCloseAction(closeAction);
            this.toolbar.setToolbarTitle(title);
        }
        // Runs the include's pending bindings right away, whether or not this binding's flags were
        // set.
        ViewDataBinding.executeBindingsOn(baseDetails);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The offer is read at click time. Both button ids call refresh on it, and a null offer
        // makes the click do nothing.
        OfferDisplay itemOffer = this.offerDisplay;
        switch (sourceId) {
            case 1: {

                boolean offerNotNull = itemOffer != null;
                if (offerNotNull) {

                    itemOffer.refresh();
                }
                break;
            }

            case 2: {
                boolean offerNotNull = itemOffer != null;
                if (offerNotNull) {

                    itemOffer.refresh();
                }
                break;
            }
        }
    }
}
