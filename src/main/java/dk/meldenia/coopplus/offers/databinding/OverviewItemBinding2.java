/*
 * Binds an overview info card row to an InfoCardItem. The card's header, body, image URL and
 * call-to-action text go to the views, and the item's actionable flag drives the button's
 * visibility. A click on the button comes back through onItemClick, which asks the item to perform
 * its action. Setting the item or invalidating marks a dirty bit, and executeBindings reads the
 * item and its card once and updates every view in one pass.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.InfoCardItem;
import dk.meldenia.coopplus.offers.domain.model.InfoCard;

public class OverviewItemBinding2 extends InfoCardItemBinding implements OfferClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * 0x1 marks a new item and 0x2 a full invalidation; invalidateAll in the constructor turns the
     * all-set starting value into 0x2.
     */
    private long dirtyFlags = -1L;

    public OverviewItemBinding2(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OverviewItemBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Binding order is 0 root, 1 subtitle, 2 icon, 3 title and 4 button; the base constructor
        // takes them as button, title, subtitle and icon.
        super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[3],
                (TextView) bindings[1], (ImageView) bindings[2]);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new OfferClickListener(this, 1);
        invalidateAll();
    }

    public void setOverviewItem(InfoCardItem overviewItem) {
        this.overviewItem = overviewItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InfoCardItem item = overviewItem;
        InfoCard itemInfoCard = null;
        boolean itemIsActionable = false;
        String itemInfoCardCtaText = null;
        String itemInfoCardBody = null;
        String itemInfoCardImageUrl = null;
        String itemInfoCardHeader = null;

        // With no item, the card also stays null. With an item but no card, the actionable flag is
        // still read while all four strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) { // read item.infoCard, item.actionable
                itemInfoCard = item.getInfoCard();
                itemIsActionable = item.isActionable();
            }
            if (itemInfoCard != null) { // read itemInfoCard.ctaText, itemInfoCard.body, itemInfoCard.imageUrl, itemInfoCard.header
                itemInfoCardCtaText = itemInfoCard.getCtaText();
                itemInfoCardBody = itemInfoCard.getBody();
                itemInfoCardImageUrl = itemInfoCard.getImageUrl();
                itemInfoCardHeader = itemInfoCard.getHeader();
            }
        }
        // The click listener is attached only after an invalidation, not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, an actionable item whose card has ctaText set shows that text and
            // passes true to setVisible; with no item bound, false is passed.
            TextViewBindingAdapter.setText(this.actionButton, itemInfoCardCtaText);
            ViewUtils.setVisible(this.actionButton, itemIsActionable);
            // The title view shows the card body and the subtitle view shows the header.
            TextViewBindingAdapter.setText(this.titleText, itemInfoCardBody);
            TextViewBindingAdapter.setText(this.subtitleText, itemInfoCardHeader);
            // When no card is bound, a null URL is passed to the loader.
            PicassoImageLoader.loadUrl(this.iconImage, itemInfoCardImageUrl);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View source) {
        // Uses the item bound at click time; without one, the tap is ignored.
        boolean hasItem = overviewItem != null;
        if (hasItem) {
            overviewItem.performAction();
        }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundData) {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setOverviewItem((InfoCardItem) boundData);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
