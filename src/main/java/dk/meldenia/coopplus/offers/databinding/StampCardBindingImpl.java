/*
 * Binds a StampCardOfferDetailsViewModel to the stamp-card details screen: texts, cover logo,
 * chain header, stamp progress, theme colour, toolbar actions and a loading indicator.
 * setStampCard observes the model in slot 0, so the model's change events return through
 * onFieldChange as dirty bits, and both paths schedule a rebind. executeBindings splits the work
 * by bit. A whole-model change refreshes everything, an inProgress event alone only toggles the
 * load view, and a full invalidate also wires the action button and the toolbar back icon.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.OfferToolbarView;
import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.details.stampcard.StampCardOfferDetailsViewModel;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.stampcard.StampCardBinder;
import dk.meldenia.coopplus.stores.factory.Chain;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class StampCardBindingImpl extends StampCardBinding implements OfferClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four views have ids but no binding tags. mapBindings puts them in slots 16 to 19, after the
   * sixteen tagged views in slots 0 to 15.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.divider, 16);
    sViewsWithIds.put(R.id.tv_product_info_title, 17);
    sViewsWithIds.put(R.id.line_activated_state, 18);
    sViewsWithIds.put(R.id.tv_is_activated, 19);
  }

  // views
  private final ConstraintLayout rootLayout;


  private final ConstraintLayout timeLayout;

  private final BubbleLoadView loadView;

  private final TextView titleText2;

  // listeners
  private final View.OnClickListener clickListener;

  // dirty flag
  private  long dirtyFlags = -1L;
  public StampCardBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    // Twenty slots in total, matching the highest slot index, 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));

  }
  private StampCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Local field count 1 gives the single observer slot that setStampCard fills. The order of the
    // casts here must match the base constructor's parameter order.
    super(bindingComponent, root, 1
        , (Button) bindings[12]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[5]
        , (View) bindings[16]
        , (ImageView) bindings[3]
        , (Guideline) bindings[18]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[6]
        , (OfferToolbarView) bindings[1]
        , (TextView) bindings[19]
        , (TextView) bindings[9]
        , (TextView) bindings[17]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
    );
    // Clearing these tags after mapping keeps the views from being read as binding tags again.
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    this.headerLayout.setTag(null);
    this.logoImage.setTag(null);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.timeLayout = (ConstraintLayout) bindings[13];
    this.timeLayout.setTag(null);

    this.loadView = (BubbleLoadView) bindings[15];
    this.loadView.setTag(null);

    this.titleText2 = (TextView) bindings[4];
    this.titleText2.setTag(null);

    this.footerLayout.setTag(null);
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    this.priceText.setTag(null);
    this.expiryText.setTag(null);
    this.descriptionText.setTag(null);
    this.termsText.setTag(null);
    this.hintText.setTag(null);

    // view bindings
    setRootTag(root);

    // listeners
    this.clickListener = new OfferClickListener(this, 1);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed, since a full rebind already covers the work of bits 0x1 and
      // 0x2.
      dirtyFlags = 4L;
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
      setStampCard((StampCardOfferDetailsViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return changeStampCardField((StampCardOfferDetailsViewModel) object, fieldId);
  }
  /**
   * Bit 0x1 marks a change to the whole model and bit 0x2 a change to inProgress only. Any other
   * property returns false, so no rebind is scheduled for it.
   */
  private boolean changeStampCardField(final StampCardOfferDetailsViewModel object, final int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BindingIds.inProgress) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public void setStampCard(final StampCardOfferDetailsViewModel stampCard) {
    // Moves the slot 0 observer from the previous model to this one, so the old model's events
    // stop marking this binding dirty.
    updateRegistration(0, stampCard);
    this.stampCard = stampCard;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that its model variable changed; this is separate from the
    // rebind requested next.
    notifyPropertyChanged(BindingIds.model);
    super.requestRebind();
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Reading and clearing the bits together under the lock keeps any bits set during this pass
      // for the next pass.
      this.dirtyFlags = 0;
    }
    StampCardOfferDetailsViewModel stampCard = this.stampCard;
    // the tutorial back icon is only set on a full rebind
    int backIconSrc = (dirtyFlags & 0x4L) != 0 ? R.drawable.ic_stamp_card_offer_tutorial : 0;
    List<Chain> stampCardChainGroup = null;
    String stampCardBackground = null;
    int stampCardCurrent = 0;
    boolean stampCardIsInProgress = false;
    int stampCardThemeColor = 0;
    boolean stampCardIsTimeLineVisible = false;
    Chain stampCardChainsGetName = null;
    String stampCardDetailsExpiryLabel = null;
    boolean stampCardIsCoverVisible = false;
    String stampCardDetailsTermsTitle = null;
    Spanned stampCardDetailsPrice = null;
    int stampCardGoal = 0;
    Spanned stampCardDetailsDescription = null;
    String stampCardDetailsDescriptionTitle = null;
    String stampCardSubtitle = null;
    String stampCardTitle = null;
    Function0<Unit> stampCardOnBack = null;
    View.OnClickListener stampCardHandleClick = null;
    String stampCardHint = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // Mask 0x5 skips these reads for an inProgress-only event. With dirtyFlags 0x2, 0x2 & 0x5 is
      // 0, so only getLoading below is read and every other view keeps its values.
      if ((dirtyFlags & 0x5L) != 0 && stampCard != null) {
        stampCardBackground = stampCard.getCover();
        stampCardSubtitle = stampCard.getSubtitle();
        stampCardChainGroup = stampCard.getChainGroup();
        stampCardDetailsExpiryLabel = stampCard.getDetailsExpiryLabel();
        stampCardCurrent = stampCard.getCurrent();
        stampCardDetailsTermsTitle = stampCard.getDetailsTermsTitle();
        stampCardIsCoverVisible = stampCard.getCoverPresent();
        stampCardDetailsDescription = stampCard.getDetailsDescription();
        stampCardDetailsPrice = stampCard.getDetailsPrice();
        stampCardHandleClick = stampCard.getHandleClick();
        stampCardHint = stampCard.getHintOrShowAllText();
        stampCardOnBack = stampCard.getOnBack();
        stampCardChainsGetName = stampCard.getChainsGetName();
        stampCardIsTimeLineVisible = stampCard.getTimeLineVisible();
        stampCardDetailsDescriptionTitle = stampCard.getDetailsDescriptionTitle();
        stampCardThemeColor = stampCard.getThemeColor();
        stampCardTitle = stampCard.getTitle();
        stampCardGoal = stampCard.getGoal();
      }
      // Loading is read for all three bits; with no model bound it stays false, and false is
      // passed to the load view.
      if (stampCard != null) {
        stampCardIsInProgress = stampCard.getLoading();
      }
    }

    // The action button listener and the back icon depend on nothing in the model, so they are set
    // only when bit 0x4 is present.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(this.clickListener);

      this.toolbar.setBackIconSrc(backIconSrc);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The theme colour drives the button stroke and text, the time-line background, the stamp
      // progress and the description title colour. With no model bound it is 0, a fully
      // transparent colour.
      ViewUtils.setStrokeColor(this.actionButton, stampCardThemeColor);
      this.actionButton.setTextColor(stampCardThemeColor);
      ViewUtils.setVisible(this.contentLayout, stampCardIsCoverVisible);
      StampCardBinder.bindChains(this.headerLayout, stampCardChainGroup, stampCardChainsGetName);
      PicassoImageLoader.loadUrl(this.logoImage, stampCardBackground);
      ViewBindingAdapter.setBackground(this.timeLayout, Converters.convertColorToDrawable(stampCardThemeColor));
      ViewUtils.setVisible(this.timeLayout, stampCardIsTimeLineVisible);
      TextViewBindingAdapter.setText(this.titleText2, stampCardSubtitle);
      StampCardBinder.bindProgress(this.footerLayout, stampCardCurrent, stampCardGoal, stampCardThemeColor);
      TextViewBindingAdapter.setText(this.titleText, stampCardDetailsDescriptionTitle);
      this.titleText.setTextColor(stampCardThemeColor);

      // The back action is a Kotlin function taken from the model and the close action is the
      // model's click handler; both are null when no model is bound.
      this.toolbar.setOnBackAction(stampCardOnBack);

      this.toolbar.setOnClose(stampCardHandleClick);

      this.toolbar.setToolbarTitle(stampCardTitle);
      TextViewBindingAdapter.setText(this.priceText, stampCardDetailsPrice);
      TextViewBindingAdapter.setText(this.expiryText, stampCardDetailsExpiryLabel);
      TextViewBindingAdapter.setText(this.descriptionText, stampCardDetailsDescription);
      TextViewBindingAdapter.setText(this.termsText, stampCardDetailsTermsTitle);
      TextViewBindingAdapter.setText(this.hintText, stampCardHint);
    }
    // Runs for any bit, so the loading indicator follows every model change, inProgress event and
    // full rebind.
    if ((dirtyFlags & 0x7L) != 0) {
      ViewUtils.setVisible(this.loadView, stampCardIsInProgress);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean stampCardJavaLangObjectNull = false;
    StampCardOfferDetailsViewModel stampCard = this.stampCard;

    stampCardJavaLangObjectNull = (stampCard) != (null);
    // An action button click calls onActionClick only when a model is bound; sourceId is ignored.
    if (stampCardJavaLangObjectNull) {
      stampCard.onActionClick();
    }
  }
}
