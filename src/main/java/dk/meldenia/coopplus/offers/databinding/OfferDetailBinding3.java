/*
 * Shows an OfferSummary in a frame that holds a container, two text views and two further views.
 * setViewModel stores the summary and sets dirty bit 1. executeBindings reads the headline,
 * subheading, sponsored and premium values, then sets texts and visibility. The container is
 * hidden for sponsored offers, each text view is shown only when its text is non-null, the price
 * view follows the premium flag and the label follows the sponsored flag. No click listeners are
 * attached and no fields are observed.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.model.OfferSummary;

public class OfferDetailBinding3 extends AbstractOfferBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set, so a rebind is pending until the first pass.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout frameLayout;
    private final TextView labelView;
    private final LinearLayout containerLayout;
    private final TextView priceView;
    private final TextView subtitleView;
    private final TextView titleView;

    public OfferDetailBinding3(DataBindingComponent component, View view) {
        // Collects 6 views, assigned by index in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirty;
        boolean isSponsored;
        boolean isPremium;
        boolean notSponsored;
        boolean hasHeadline;
        boolean hasSubheading;
        String headline;
        synchronized (this) {
            dirty = this.dirtyFlags;
            // Clearing under the lock keeps any bit that setViewModel sets during this pass for
            // the next one.
            this.dirtyFlags = 0;
        }
        String subheading = null;
        OfferSummary OfferSummary = this.mViewModel;
        if ((dirty & 3) != 0) {
            if (OfferSummary != null) {
                headline = OfferSummary.getHeadline();
                isSponsored = OfferSummary.isSponsored();
                subheading = OfferSummary.getSubheading();
                isPremium = OfferSummary.isPremium();
            } else {
                headline = null;
                isSponsored = false;
                isPremium = false;
            }
            // Only null hides a text view: a headline of "" is non-null, so the subtitle view is
            // shown with empty text.
            hasHeadline = headline != null;
            notSponsored = !isSponsored;
            if (subheading != null) {
                hasSubheading = true;
            } else {
                hasSubheading = false;
            }
        } else {
            hasSubheading = false;
            isPremium = false;
            isSponsored = false;
            hasHeadline = false;
            notSponsored = false;
            headline = null;
        }
        if ((dirty & 3) != 0) {
            ViewUtils.setVisible(this.containerLayout, notSponsored);
            // Note the pairing: titleView shows the subheading and subtitleView shows the
            // headline.
            TextViewBindingAdapter.setText(this.titleView, subheading);
            ViewUtils.setVisible(this.titleView, hasSubheading);
            TextViewBindingAdapter.setText(this.subtitleView, headline);
            ViewUtils.setVisible(this.subtitleView, hasHeadline);
            ViewUtils.setVisible(this.priceView, isPremium);
            ViewUtils.setVisible(this.labelView, isSponsored);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.viewModel != variableId) {
            return false;
        }
        setViewModel((OfferSummary) variable);
        return true;
    }

    @Override
    public void setViewModel(OfferSummary OfferSummary) {
        this.mViewModel = OfferSummary;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    private OfferDetailBinding3(DataBindingComponent component, View view, Object[] views) {
        // localFieldCount 0 means nothing is observed, so onFieldChange is never reached.
        super(component, view, 0);
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);
        this.containerLayout = (LinearLayout) views[1];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) views[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) views[3];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) views[4];
        this.priceView.setTag(null);
        this.labelView = (TextView) views[5];
        this.labelView.setTag(null);
        setRootTag(view);
        // Sets bit 2, which mask 3 covers, so the first pass binds all views.
        invalidateAll();
    }
}
