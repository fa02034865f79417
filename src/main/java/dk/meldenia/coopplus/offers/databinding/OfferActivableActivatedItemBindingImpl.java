/*
 * Fills an activated-offer list item from an ActivatedOfferItem: it shows or hides the logo,
 * position label, exhausted badge and activated icon, and opens the offer when the container is
 * clicked. The item is not observed, so views refresh only after setOffer or invalidateAll sets a
 * dirty bit and the scheduled executeBindings runs. Later changes inside the item are not picked
 * up until setOffer is called again.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.overview.activable.ActivatedOfferItem;

public class OfferActivableActivatedItemBindingImpl extends OfferActivableActivatedItemBinding
    implements OfferClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every bound view is found through its layout tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final LinearLayout container;
  private final FrameLayout rootLayout;

  private final ImageView icon;

  private final TextView label;

  private final ImageView badge;

  // listeners
  private final View.OnClickListener clickListener;

  // dirty flag
  private  long dirtyFlags = -1L;

  public OfferActivableActivatedItemBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // Six tagged views map to slots 0 to 5, and slot 2 is the activated icon passed to the base
    // class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

  }
  private OfferActivableActivatedItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Local field count 0 means no observable slot is registered.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
    );

    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);

    this.icon = (ImageView) bindings[3];
    this.icon.setTag(null);

    this.label = (TextView) bindings[4];
    this.label.setTag(null);

    this.badge = (ImageView) bindings[5];
    this.badge.setTag(null);

    this.activatedIcon.setTag(null);

    // view bindings
    setRootTag(root);

    // listeners
    this.clickListener = new OfferClickListener(this, 1);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is a full rebind that sets every view and also installs the container click
      // listener; setOffer adds bit 0x1.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (BindingIds.model == variableId) {
      setOffer((ActivatedOfferItem) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there are no field events to handle.
    return false;
  }

  public void setOffer(final ActivatedOfferItem offer) {
    this.offer = offer;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActivatedOfferItem offer = this.offer;
    int androidOfferLogoResource = 0;
    String offerPositionLabel = null;
    String offerName = null;
    int viewVisibility = 0;
    boolean offerHasPosition = false;
    boolean offerIsExhausted = false;
    boolean offerIsSentinel = false;

    boolean isIcon = false;
    if ((dirtyFlags & 0x3L) != 0) {


      if (offer != null) {
        offerName = offer.getOfferName();
        androidOfferLogoResource = offer.getLogoResId();
        offerHasPosition = offer.getHasPosition();
        offerIsExhausted = offer.getExhausted();
        offerIsSentinel = offer.isSentinel();
        offerPositionLabel = offer.getPositionLabel();
      }
        // The position label and the two icons are exclusive. With hasPosition true the label
        // shows and both icons hide; with it false, or with no offer bound, the icons show and the
        // label hides.
        isIcon = !offerHasPosition;
      if((dirtyFlags & 0x3L) != 0) {
        if(!offerIsSentinel) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }

        // sentinel items keep their place in the layout but are not drawn
        viewVisibility = offerIsSentinel ? View.INVISIBLE : 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // A visibility of 0 is View.VISIBLE, so only sentinel items change the root's visibility.
      this.rootLayout.setVisibility(viewVisibility);
      ViewUtils.setVisible(this.icon, isIcon);
      // With no offer bound the resource id stays 0.
      ViewUtils.setImageResourceIfSet(this.icon, androidOfferLogoResource);
      TextViewBindingAdapter.setText(this.label, offerPositionLabel);
      ViewUtils.setVisible(this.label, offerHasPosition);
      ViewUtils.setVisible(this.badge, offerIsExhausted);
      ViewUtils.setVisible(this.activatedIcon, isIcon);
      PicassoImageLoader.loadUrl(this.activatedIcon, offerName);
    }
    // The click listener depends on nothing in the item, so it is set only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.container.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    ActivatedOfferItem offer = this.offer;
    boolean offerJavaLangObjectNull = false;

    offerJavaLangObjectNull = (offer) != (null);
    // Clicks before an offer is bound are ignored; sourceId is unused.
    if (offerJavaLangObjectNull) {
      offer.openOffer();
    }
  }
}
