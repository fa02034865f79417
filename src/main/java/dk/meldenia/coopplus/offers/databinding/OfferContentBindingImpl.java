/*
 * Fills an offer content layout from one OfferInfo: texts, image URLs loaded through
 * PicassoImageLoader, visibility flags, and two included child bindings for the saving statement
 * splash and the price block. setOffer registers the offer for change notifications, sets dirty
 * bit 0 and requests a rebind, while invalidateAll sets bit 1 and also invalidates both children.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it rereads
 * every offer property and writes every view, and it always runs the children afterwards. Only a
 * notification with the id BindingIds.all from the offer marks the views dirty.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.base.OfferInfo;

public class OfferContentBindingImpl extends OfferContentBinding  {

    /**
     * Records which container slots hold included layouts, so mapBindings can create child
     * bindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Null means no view is found by resource id; every view comes from its binding tag.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        // The 18 slots match the count passed to mapBindings and the indices 0 to 17 read in the
        // constructor.
        includes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 4 (photoContainer) holds the splash include, whose binding is placed in slot 16.
        includes.setIncludes(4
                , new String[] {"offer_saving_statement_splash_layout"}
                , new int[] {16}
                , new int[] {R.layout.offer_saving_statement_splash_layout}
                );
        // Slot 5 (priceContainer) holds the price include, whose binding is placed in slot 17.
        includes.setIncludes(5
                , new String[] {"offer_price_layout"}
                , new int[] {17}
                , new int[] {R.layout.offer_price_layout}
                );
        viewsWithIds = null;
    }
    // views
    private final FrameLayout rootLayout;
    private final LinearLayout contentLayout;
    private final ImageView offerImage;
    private final ImageView offerBackground;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView priceText;
    private final BubbleLoadView bubbleView;
    private final TextView descriptionText;
    private final PhotoView photoView;
    private final FrameLayout photoContainer;
    /**
     * Receives the same OfferInfo as this binding through setViewModel in executeBindings.
     */
    private final AbstractOfferBinding savingStatementSplash;
    private final LinearLayout priceContainer;
    private final OfferPriceBinding priceLayout;
    private final ImageView logoImage;
    private final TextView validityText;
    private final ImageView statusImage;
    private final ImageView arrowImage;
    // control flags
    private long dirtyFlags = -1L;

    public OfferContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and returns an 18-entry array whose indices the
        // private constructor casts to concrete view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private OfferContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: slot 0, the offer, used by updateRegistration(0, ...) and
        // onFieldChange.
        super(bindingComponent, root, 1
                );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the view's tag once it has been mapped; each mapped view gets the same treatment
        // below.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.offerImage = (ImageView) bindings[10];
        this.offerImage.setTag(null);
        this.offerBackground = (ImageView) bindings[11];
        this.offerBackground.setTag(null);
        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[13];
        this.subtitleText.setTag(null);
        this.priceText = (TextView) bindings[14];
        this.priceText.setTag(null);
        this.bubbleView = (BubbleLoadView) bindings[15];
        this.bubbleView.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.photoView = (PhotoView) bindings[3];
        this.photoView.setTag(null);
        this.photoContainer = (FrameLayout) bindings[4];
        this.photoContainer.setTag(null);
        this.savingStatementSplash = (AbstractOfferBinding) bindings[16];
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this one.
        setContainedBinding(this.savingStatementSplash);
        this.priceContainer = (LinearLayout) bindings[5];
        this.priceContainer.setTag(null);
        this.priceLayout = (OfferPriceBinding) bindings[17];
        setContainedBinding(this.priceLayout);
        this.logoImage = (ImageView) bindings[6];
        this.logoImage.setTag(null);
        this.validityText = (TextView) bindings[7];
        this.validityText.setTag(null);
        this.statusImage = (ImageView) bindings[8];
        this.statusImage.setTag(null);
        this.arrowImage = (ImageView) bindings[9];
        this.arrowImage.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Must come after both child fields are set, because invalidateAll also invalidates them.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a notification that arrives during
        // this pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OfferInfo offer = this.offer;
        boolean offerLoading = false;
        boolean contentVisible = false;
        java.lang.String offerPhotoUrl = null;
        boolean offerShowArrow = false;
        java.lang.String offerPriceText = null;
        boolean priceTextVisible = false;
        java.lang.String offerTitle = null;
        java.lang.String offerImageUrl = null;
        boolean offerImageVisible = false;
        int offerValidityTextRes = 0;
        java.lang.String offerSubtitle = null;
        boolean subtitleVisible = false;
        boolean offerShowPhoto = false;
        Uri offerLogoUri = null;
        java.lang.String offerBackgroundUrl = null;
        boolean backgroundVisible = false;
        java.lang.String offerHeadline = null;
        boolean offerShowValidity = false;
        boolean offerShowStatus = false;

        // Mask 0x3 covers bit 0 (offer set or changed) and bit 1 (full invalidate). Every property
        // is reread together; there is no per-property granularity.
        if ((dirtyFlags & 0X3L) != 0) {
            // With a null offer every local keeps its default: content stays visible because
            // loading is false, the URL and text views are hidden, and the validity resource stays
            // 0.
            if (offer != null) {
                offerLoading = offer.isLoading();
                // The pairings go by the getters as written: the photo URL comes from
                // getItemLogo1Url, photo visibility from isRestricted, the background from
                // getItemLogo2Url, validity visibility from isFavorite and the status icon from
                // isNew2.
                offerPhotoUrl = offer.getItemLogo1Url();
                offerShowArrow = offer.isCollapsible();
                offerPriceText = offer.getPriceText();
                offerTitle = offer.getTitle();
                offerImageUrl = offer.getImageUrl();
                offerValidityTextRes = offer.getValidityTextRes();
                offerSubtitle = offer.getSubtitle();
                offerShowPhoto = offer.isRestricted();
                offerLogoUri = offer.getLogoUri();
                offerBackgroundUrl = offer.getItemLogo2Url();
                offerHeadline = offer.getHeadline();
                offerShowValidity = offer.isFavorite();
                offerShowStatus = offer.isNew2();
            }
            // content is hidden while loading
            contentVisible = !offerLoading;
            // Each optional view is shown only when its value is non-null; for example a price
            // text of "12,95" shows priceText, while null hides it.
            priceTextVisible = (offerPriceText) != (null);
            offerImageVisible = (offerImageUrl) != (null);
            subtitleVisible = (offerSubtitle) != (null);
            backgroundVisible = (offerBackgroundUrl) != (null);
        }
        if ((dirtyFlags & 0X3L) != 0) {
            ViewUtils.setVisible(this.contentLayout, contentVisible);
            ViewUtils.setVisible(this.offerImage, offerImageVisible);
            PicassoImageLoader.loadUrl(this.offerImage, offerImageUrl);
            ViewUtils.setVisible(this.offerBackground, backgroundVisible);
            PicassoImageLoader.loadUrl(this.offerBackground, offerBackgroundUrl);
            // titleText shows the headline, while descriptionText (below) shows getTitle.
            TextViewBindingAdapter.setText(this.titleText, offerHeadline);
            TextViewBindingAdapter.setText(this.subtitleText, offerSubtitle);
            ViewUtils.setVisible(this.subtitleText, subtitleVisible);
            TextViewBindingAdapter.setText(this.priceText, offerPriceText);
            ViewUtils.setVisible(this.priceText, priceTextVisible);
            // The loading bubble is shown exactly when contentLayout is hidden, since
            // contentVisible is the negation of offerLoading.
            ViewUtils.setVisible(this.bubbleView, offerLoading);
            TextViewBindingAdapter.setText(this.descriptionText, offerTitle);
            // The photo is loaded whether or not photoContainer is made visible on the next line.
            PicassoImageLoader.loadUrl(this.photoView, offerPhotoUrl);
            ViewUtils.setVisible(this.photoContainer, offerShowPhoto);
            // Both children get the current offer, which may be null, and are executed after this
            // block.
            this.savingStatementSplash.setViewModel(offer);
            this.priceLayout.setItem(offer);
            PicassoImageLoader.loadScaled(this.logoImage, offerLogoUri, 0.0F);
            this.validityText.setText(offerValidityTextRes);
            ViewUtils.setVisible(this.validityText, offerShowValidity);
            ViewUtils.setVisible(this.statusImage, offerShowStatus);
            ViewUtils.setVisible(this.arrowImage, offerShowArrow);
        }
        // Runs outside the flag check, so pending changes in the children are flushed even when
        // this binding had no dirty bits.
        ViewDataBinding.executeBindingsOn(this.savingStatementSplash);
        ViewDataBinding.executeBindingsOn(this.priceLayout);
    }

    /**
     * Reports pending work if this binding or either included child still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.savingStatementSplash.hasPendingBindings()) {
            return true;
        }
        if (this.priceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, discards bit 0; that is harmless because mask 0x3 treats both
            // bits alike.
            dirtyFlags = 0X2L;
        }
        // Cascades the full refresh to the children before the rebind is requested.
        this.savingStatementSplash.invalidateAll();
        this.priceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the offer, is ever registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return handleOfferChange((OfferInfo) object, fieldId);
        }
        return false;
    }

    private boolean handleOfferChange(OfferInfo offerP, int fieldId) {
        // A notification for a single property returns false and changes nothing; the offer must
        // notify with BindingIds.all for the views to refresh.
        if (fieldId == dk.meldenia.coopplus.offers.BindingIds.all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The layout variable id is viewModel even though the value is stored as offer; any other
        // id is rejected with false.
        if (dk.meldenia.coopplus.offers.BindingIds.viewModel == variableId) {
                setOffer((OfferInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the variable as dirty and requests a rebind during the next screen refresh.
     * @param offer The variable
     */
    @Override
    public void setOffer(OfferInfo offer) {
        // Moves change observation from the previous offer, if any, to the new one.
        updateRegistration(0, offer);
        this.offer = offer;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed, before the rebind
        // runs.
        notifyPropertyChanged(dk.meldenia.coopplus.offers.BindingIds.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): null
    flag mapping end*/
}
