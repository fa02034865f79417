/*
 * Turns a StampCardItemViewModel into the views of a stamp card item. setViewModel stores the
 * model in mOffer and marks it dirty; the model is not observed, so later changes appear only
 * after another setViewModel or invalidateAll. executeBindings reads all its values from the model
 * in one go and applies them together, and sets listeners and outline clipping only on a full
 * rebind. Two OfferClickListener instances carry ids 1 and 2, and both return to onItemClick,
 * which picks the model method by id.
 */
package dk.meldenia.coopplus.offers.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BR;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.listeners.OfferClickListener;
import dk.meldenia.coopplus.offers.stampcard.StampCardBinder;
import dk.meldenia.coopplus.offers.stampcard.StampCardItemViewModel;
import dk.meldenia.coopplus.stores.factory.Chain;

import java.util.List;

/**
 * Binds a StampCardItemViewModel to a stamp card: title texts, image, chain logos, stamp progress
 * and a collect button. All of these are tinted with the offer's accent color.
 */
public class StampCardOfferItemBindingImpl extends StampCardOfferItemBinding implements OfferClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  private final MaterialCardView mboundView1;

  private final ImageView mboundView6;

  private final ImageView mboundView7;

  private final TextView mboundView8;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The three guidelines are located by id and fill slots 12 to 14 of the 15 slots; the other
    // views occupy slots 0 to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl_start, 12);
    sViewsWithIds.put(R.id.gl_end, 13);
    sViewsWithIds.put(R.id.gl_progress, 14);
  }

  public StampCardOfferItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private StampCardOfferItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots. The argument order matters: gEnd comes from slot 13, gProgress from
    // 14 and gStart from 12, and the price view (slot 9) comes before the subtitle (3) and the
    // title (4).
    super(bindingComponent, root, 0
        , (Button) bindings[11]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[5]
        , (Guideline) bindings[13]
        , (Guideline) bindings[14]
        , (Guideline) bindings[12]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.button.setTag(null);
    this.container.setTag(null);
    this.contentLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (MaterialCardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.priceRow.setTag(null);
    this.priceView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.setRootTag(root);
    // listeners
    this.mCallback1 = new OfferClickListener(this, 2);
    this.mCallback2 = new OfferClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit and 0x1 marks a new model. Every view write in executeBindings
      // depends on at least one of them.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((StampCardItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(StampCardItemViewModel ViewModel) {
    this.mOffer = ViewModel;
    synchronized(this) {
      // The model is not registered for change events, so this setter and invalidateAll are the
      // only triggers for a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int offerCollectedCounter = 0;
    Chain offerCurrentChain = null;
    java.lang.String viewModelSubtitle = null;
    int offerTargetCounter = 0;
    boolean offerProgressVisible = false;
    java.lang.String offerTitle = null;
    java.lang.String offerImageUrl = null;
    java.lang.String viewModelReward = null;
    java.lang.String offerLabel = null;
    List<Chain> viewModelPossibleChains = null;
    boolean offerIsCollectButtonAvailable = false;
    boolean viewModelIsFullCard = false;
    int viewModelAccentColor = 0;
    StampCardItemViewModel viewModel = mOffer;

    // All values are read together whenever either bit is set. With a null model they keep their
    // defaults: null texts, list and chain, zero counters and color, and false flags.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read offer.imageUrl
          offerImageUrl = viewModel.getStampCardOffer().getImage();
          // read offer.label
          offerLabel = viewModel.getEndDateText();
          // read offer.possibleChains
          viewModelPossibleChains = viewModel.getChains();
          // read offer.isFullCard()
          viewModelIsFullCard = viewModel.isFull();
          // read offer.title
          offerTitle = viewModel.getOfferTitle();
          // read offer.collectedCounter
          offerCollectedCounter = viewModel.getStampsCollected();
          // read offer.isCollectButtonAvailable
          offerIsCollectButtonAvailable = viewModel.isActive();
          // read offer.currentChain
          offerCurrentChain = viewModel.getChain();
          // read offer.progressVisible
          offerProgressVisible = !viewModel.isActive();
          // read offer.reward
          viewModelReward = viewModel.getFreeProductsText();
          // read offer.accentColor
          viewModelAccentColor = viewModel.getChainColor();
          // read offer.subtitle
          viewModelSubtitle = viewModel.getDescription();
          // read offer.targetCounter
          offerTargetCounter = viewModel.getStampsRequired();
        }
    }
    // Listeners and outline clipping never change, so they are set only on a full rebind.
    // setClipToOutline needs API 21.
    if ((dirtyFlags & 0x2L) != 0) {
      this.button.setOnClickListener(this.mCallback1);
      this.mboundView1.setOnClickListener(this.mCallback2);
      if(getBuildSdkInt() >= 21) {
        this.contentLayout.setClipToOutline(true);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Button and price row visibility come from isActive and its negation. An active model shows
      // the button and hides the progress row, an inactive one does the reverse, and a null model
      // hides both.
      ViewUtils.setVisible(this.button, offerIsCollectButtonAvailable);
      // The accent color drives the button stroke and text, the progress row and the price text,
      // so one color change recolors all of them.
      ViewUtils.setStrokeColor(this.button, viewModelAccentColor);
      this.button.setTextColor(viewModelAccentColor);
      StampCardBinder.bindChains(this.container, viewModelPossibleChains, offerCurrentChain);
      PicassoImageLoader.loadUrl(this.mboundView6, offerImageUrl);
      ViewUtils.setVisible(this.mboundView7, viewModelIsFullCard);
      TextViewBindingAdapter.setText(this.mboundView8, offerLabel);
      ViewUtils.setVisible(this.priceRow, offerProgressVisible);
      // Example: 3 stamps collected of 10 required passes 3 and 10, together with the accent
      // color, to bindProgress for the price row.
      StampCardBinder.bindProgress(this.priceRow, offerCollectedCounter, offerTargetCounter, viewModelAccentColor);
      TextViewBindingAdapter.setText(this.priceView, viewModelReward);
      this.priceView.setTextColor(viewModelAccentColor);
      TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
      TextViewBindingAdapter.setText(this.titleView, offerTitle);
    }
  }

  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // The model is read once, so each branch checks and calls the same object. Unknown ids and a
    // null model do nothing.
    StampCardItemViewModel offer = mOffer;
    boolean offerJavaLangObjectNull = false;

    // 1: card clicked, 2: collect button clicked
    switch(callbackArg_0) {
      case 1: {
            offerJavaLangObjectNull = (offer) != (null);
            if (offerJavaLangObjectNull) {
              offer.onItemClicked();
            }
          break;
        }
      case 2: {
            offerJavaLangObjectNull = (offer) != (null);
            if (offerJavaLangObjectNull) {
              offer.onActivateClicked();
            }
          break;
        }
    }
  }
}
