/*
 * Binds a MemberCardViewModel, held in presenter, to the member card scan screen. The constructor
 * resolves the views from the inflated tree. setScanner registers the model for property-change
 * events, and onScannerFieldChanged turns each changed property into a dirty bit. executeBindings
 * later updates only the views whose bits are set. The dirty bits live in mDirtyFlags and are read
 * and written under the object's lock. Clicks on the close icon, logo and title reach handleClick
 * through three ClickListener instances, which forward them to the model when one is set.
 * invalidateAll marks everything dirty, so the first pass also attaches the listeners and runs the
 * one-time alpha animations.
 */
package dk.meldenia.coopplus.membercard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.membercard.BR;
import dk.meldenia.coopplus.membercard.R;
import dk.meldenia.coopplus.membercard.listener.ClickListener;
import dk.meldenia.coopplus.membercard.scanner.MemberCardViewModel;

public class MemberCardBinding extends MemberCardScanScreenBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the ids of views that have no binding expression to slots 18 to 25 of the bindings array.
   * The tagged views take slots 0 to 17, and mapBindings fills the array from both sources.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scanner_container, 18);
    sViewsWithIds.put(R.id.member_card_title, 19);
    sViewsWithIds.put(R.id.member_card_scanner_title, 20);
    sViewsWithIds.put(R.id.qr_frame, 21);
    sViewsWithIds.put(R.id.coop_logo, 22);
    sViewsWithIds.put(R.id.member_number_label, 23);
    sViewsWithIds.put(R.id.barcode_container, 24);
    sViewsWithIds.put(R.id.plate_and_fork_card_logo, 25);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final View dividerTop;
  private final com.google.android.material.card.MaterialCardView cardView;
  private final ImageView scanResultImageView;
  private final TextView scanResultInformation;
  private final View dividerBottom;
  private final LinearLayout scanResultContainer;
  // listeners
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback1;

  public MemberCardBinding(DataBindingComponent bindingComponent, View root) {
    // 26 is the bindings array length, one slot for each index from 0 to 25, and it must cover
    // every index cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private MemberCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, which setScanner fills as slot 0 and onFieldChange
    // routes back. Each cast must match the view type at its array index, or construction throws a
    // ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[10]
        , (dk.meldenia.coopplus.core.ui.BubbleLoadView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.FrameLayout) bindings[8]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        , (android.widget.FrameLayout) bindings[18]
        );
    // Clearing the tags removes the binding markers that mapBindings read, so they are not taken
    // as ordinary view tags later.
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.loadingBubble.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dividerTop = (android.view.View) bindings[1];
    this.dividerTop.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[13];
    this.cardView.setTag(null);
    this.scanResultImageView = (android.widget.ImageView) bindings[16];
    this.scanResultImageView.setTag(null);
    this.scanResultInformation = (android.widget.TextView) bindings[17];
    this.scanResultInformation.setTag(null);
    this.dividerBottom = (android.view.View) bindings[4];
    this.dividerBottom.setTag(null);
    this.scanResultContainer = (android.widget.LinearLayout) bindings[9];
    this.scanResultContainer.setTag(null);
    this.logoImage.setTag(null);
    this.closeIcon.setTag(null);
    this.infoText.setTag(null);
    this.hintText.setTag(null);
    this.scanIcon.setTag(null);
    this.scanContainer.setTag(null);
    this.topDivider.setTag(null);
    this.bottomDivider.setTag(null);
    // Links the root view to this binding so the binding can be looked up from the view.
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    // Starts with a full invalidation so the first executeBindings runs every block, including the
    // 0x200 one-time setup.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is the bit reserved for a full rebind, and every mask in executeBindings includes
        // it, so all views refresh. Assigning instead of OR-ing drops the finer bits, which the
        // full rebind covers anyway.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while some change has been recorded but executeBindings has not yet applied it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the scanner variable is known. Any other id returns false and leaves the binding
    // unchanged.
    if (BR.scanner == variableId) {
      setScanner((MemberCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setScanner(MemberCardViewModel scanner) {
    // Registers the new model in observable slot 0 in place of the previous one, so its property
    // changes flow into onFieldChange.
    updateRegistration(0, scanner);
    this.presenter = scanner;
    synchronized(this) {
      // Bit 0x1 means the whole model changed. Every property mask includes it, so all
      // model-driven views refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.scanner);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, so any other slot reports no change.
        return onScannerFieldChanged((MemberCardViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each changed property to one dirty bit: userId 0x2, signedIn 0x4, readyToShow 0x8,
   * inProgressState 0x10, notSignedIn 0x20, associatedStore 0x40, barcodeImage 0x80 and barcode
   * 0x100. BR._all sets 0x1. Returning true requests a rebind, and an unknown property returns
   * false without setting a bit.
   */
  private boolean onScannerFieldChanged(MemberCardViewModel object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.userId) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.signedIn) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.readyToShow) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.inProgressState) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.notSignedIn) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.associatedStore) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.barcodeImage) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.barcode) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the dirty bits under the lock. A change that arrives while the views are
    // being updated sets new bits and is applied on a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // If no model is set, these defaults stay in place, so every view receives false or null.
    boolean scannerReadyToShow = false;
    boolean scannerInProgressState = false;
    java.lang.String scannerUserIdAndroidStringMemberCardNumberScannerUserId = null;
    boolean scannerSignedIn = false;
    dk.meldenia.coopplus.membercard.scanner.MemberCardViewModel scanner = presenter;
    java.lang.String scannerAssociatedStoreStringFormat = null;
    boolean scannerNotSignedIn = false;
    java.lang.String scannerAssociatedStore = null;
    android.graphics.Bitmap scannerBarcodeImage = null;
    java.lang.String scannerBarcode = null;
    java.lang.String scannerUserId = null;
    // 0x3ff is the union of all ten bits. Each mask below is one property bit plus 0x1 and 0x200;
    // for example, 0x221 is notSignedIn 0x20 plus model 0x1 plus full rebind 0x200.
    if ((dirtyFlags & 0x3ffL) != 0) {


        if ((dirtyFlags & 0x221L) != 0) {
                    if (scanner != null) {
                        // read scanner.isNotSignedIn
                        scannerNotSignedIn = scanner.isNotSignedIn();
                    }
        }
        if ((dirtyFlags & 0x205L) != 0) {
                    if (scanner != null) {
                        // read scanner.isSignedIn
                        scannerSignedIn = scanner.isSignedIn();
                    }
        }
        if ((dirtyFlags & 0x209L) != 0) {
                    if (scanner != null) {
                        // read scanner.isReadyToShow
                        scannerReadyToShow = scanner.isReadyToShow();
                    }
        }
        if ((dirtyFlags & 0x211L) != 0) {
                    if (scanner != null) {
                        // read scanner.isInProgress
                        scannerInProgressState = scanner.isInProgress();
                    }
        }
        if ((dirtyFlags & 0x301L) != 0) {
                    if (scanner != null) {
                        // read scanner.barcode
                        scannerBarcode = scanner.getBarcode();
                    }
        }
        if ((dirtyFlags & 0x281L) != 0) {
                    if (scanner != null) {
                        // read scanner.barcodeImage
                        scannerBarcodeImage = scanner.getBarcodeImage();
                    }
        }
        // Example: a userId change alone sets 0x2, and 0x2 & 0x203 is non-zero. The user id is
        // read, formatted into member_card_number and later written to infoText and hintText,
        // while the blocks with other masks are skipped.
        if ((dirtyFlags & 0x203L) != 0) {
                    if (scanner != null) {
                        // read scanner.userId
                        scannerUserId = scanner.getUserId();
                    }
                // read R.string.member_card_number
                scannerUserIdAndroidStringMemberCardNumberScannerUserId = infoText.getResources().getString(R.string.member_card_number, scannerUserId);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                    if (scanner != null) {
                        // read scanner.associatedStore
                        scannerAssociatedStore = scanner.getAssociatedStore();
                    }
                // read R.string.member_card_associated_store
                scannerAssociatedStoreStringFormat = subtitleText.getResources().getString(R.string.member_card_associated_store, scannerAssociatedStore);
        }
    }
    // Views are written only after all values are read, and each write is guarded by the same mask
    // that guarded the read of its value.
    if ((dirtyFlags & 0x241L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleText, scannerAssociatedStoreStringFormat);
    }
    if ((dirtyFlags & 0x221L) != 0) {
        ViewUtils.setVisible(this.cardView, scannerNotSignedIn);
    }
    if ((dirtyFlags & 0x211L) != 0) {
        ViewUtils.setVisible(this.loadingBubble, scannerInProgressState);
    }
    if ((dirtyFlags & 0x281L) != 0) {
        this.scanResultImageView.setImageBitmap(scannerBarcodeImage);
    }
    if ((dirtyFlags & 0x209L) != 0) {
        ViewUtils.fadeInVisible(this.scanResultContainer, scannerReadyToShow);
    }
    if ((dirtyFlags & 0x301L) != 0) {
        TextViewBindingAdapter.setText(this.scanResultInformation, scannerBarcode);
    }
    if ((dirtyFlags & 0x205L) != 0) {
        ViewUtils.setVisible(this.titleText, scannerSignedIn);
        ViewUtils.setVisible(this.infoText, scannerSignedIn);
        ViewUtils.setVisible(this.scanIcon, scannerSignedIn);
    }
    if ((dirtyFlags & 0x203L) != 0) {
        TextViewBindingAdapter.setText(this.infoText, scannerUserIdAndroidStringMemberCardNumberScannerUserId);
        TextViewBindingAdapter.setText(this.hintText, scannerUserId);
    }
    // Runs only on a full invalidation, so the listeners, the highlighted label and the alpha
    // animations are applied once and not on every property change.
    if ((dirtyFlags & 0x200L) != 0) {
        ViewUtils.highlightText(this.subtitleText, subtitleText.getResources().getString(R.string.member_card_associated_store_label), R.attr.textAppearanceBodySemibold, R.attr.colorTertiary0);
        this.titleText.setOnClickListener(mCallback3);
        ViewUtils.animateAlpha(this.dividerTop, 0.8f);
        ViewUtils.animateAlpha(this.dividerBottom, 0.8f);
        this.logoImage.setOnClickListener(mCallback2);
        this.closeIcon.setOnClickListener(mCallback1);
        ViewUtils.animateAlpha(this.scanContainer, 0.0f);
        ViewUtils.animateAlpha(this.topDivider, 0.8f);
        ViewUtils.animateAlpha(this.bottomDivider, 0.8f);
    }
  }
  /**
   * Dispatches on the id given to each ClickListener. The presenter is read at click time, and a
   * click is ignored while no model is set.
   */
  @Override
  public final void handleClick(int callbackArg_1, View callbackArg_0) {
    switch(callbackArg_1) {
      case 1: {
        // scanner != null
        boolean scannerJavaLangObjectNull = false;


        scannerJavaLangObjectNull = (presenter) != (null);
        if (scannerJavaLangObjectNull) {



          presenter.onCloseClicked();
        }
        break;
        }
      case 2: {
        // scanner != null
        boolean scannerJavaLangObjectNull = false;


        scannerJavaLangObjectNull = (presenter) != (null);
        if (scannerJavaLangObjectNull) {



          presenter.showInformation();
        }
        break;
        }
      case 3: {
        // scanner != null
        boolean scannerJavaLangObjectNull = false;


        scannerJavaLangObjectNull = (presenter) != (null);
        if (scannerJavaLangObjectNull) {



          presenter.loadBarcode();
        }
        break;
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
