/*
 * Copies a Blob's fields into the views of blob_view. The constructor maps the inflated view tree
 * into a 28-slot array, casts the slots into the base class fields and marks every binding as
 * dirty. setBlob records the new Blob, sets a dirty bit and requests a rebind. When the framework
 * later runs executeBindings, the method takes and clears the dirty bits under the object's lock;
 * if either bit was set, it reads every Blob property and writes them all to the views in one
 * pass.
 */
package dk.meldenia.coopplus.blobs.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.blobs.Blob;
import dk.meldenia.coopplus.blobs.BindingIds;
import dk.meldenia.coopplus.blobs.BlobViewUtils;
import dk.meldenia.coopplus.blobs.R;
import dk.meldenia.coopplus.core.ui.MoneyTextView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class BlobViewBindingImpl extends BlobViewBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewsWithIds;

  /**
   * Bit 1 means a new Blob was set and bit 2 means a full invalidation. Every read and write of
   * this field happens inside synchronized(this).
   */
  private long dirtyBits;

  /**
   * These are the tagged views in slots 4 and 6, which have no field in the base class, so this
   * class keeps them.
   */
  private final View backgroundView;

  private final ImageView badgeImage;

  static  {
    includedLayouts = null;
    // Views without a binding tag are found by id, and each gets a fixed slot from 13 to 27.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.badge_content, 13);
    viewsWithIds.put(R.id.blob_margin_top, 14);
    viewsWithIds.put(R.id.blob_margin_bottom, 15);
    viewsWithIds.put(R.id.blob_margin_start, 16);
    viewsWithIds.put(R.id.blob_margin_end, 17);
    viewsWithIds.put(R.id.blob_container, 18);
    viewsWithIds.put(R.id.blob_background_card, 19);
    viewsWithIds.put(R.id.blob_card, 20);
    viewsWithIds.put(R.id.blob_title, 21);
    viewsWithIds.put(R.id.blob_balance, 22);
    viewsWithIds.put(R.id.blob_small_title, 23);
    viewsWithIds.put(R.id.blob_subtitle, 24);
    viewsWithIds.put(R.id.balance_text, 25);
    viewsWithIds.put(R.id.blob_animation, 26);
    viewsWithIds.put(R.id.badge_card, 27);
  }

  public BlobViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
    // There are 28 slots: indices 0 to 12 come from tagged views, and 13 to 27 from the ids above.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 28, includedLayouts, viewsWithIds));
  }

  private BlobViewBindingImpl(DataBindingComponent bindingComponent, View[] roots,
      Object[] bindings) {
    // Each index is either the view's tag number or the id slot assigned above; for example,
    // bindings[13] is badge_content, and bindings[0] becomes container. The 0 after roots[0] means
    // no observed fields.
    super(bindingComponent, roots[0], 0
        , (CardView) bindings[0]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[2]
        , (LottieAnimationView) bindings[7]
        , (CardView) bindings[3]
        , (ImageView) bindings[1]
        , (MoneyTextView) bindings[9]
        , (CardView) bindings[5]
        , (ConstraintLayout) bindings[8]
        , (Guideline) bindings[15]
        , (Guideline) bindings[17]
        , (Guideline) bindings[16]
        , (Guideline) bindings[14]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[18]
        , (CardView) bindings[19]
        , (CardView) bindings[20]
        , (TextView) bindings[21]
        , (MoneyTextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (MoneyTextView) bindings[25]
        , (LottieAnimationView) bindings[26]
        , (CardView) bindings[27]
        );
    // This is overwritten with 2 by invalidateAll below; either way, the first binding pass
    // updates every view.
    this.dirtyBits = -1L;
    // The binding tags were needed only by mapBindings to locate the views, so they are cleared
    // once mapping is done.
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.animationView.setTag(null);
    this.iconCard.setTag(null);
    this.iconImage.setTag(null);
    this.moneyText.setTag(null);
    this.secondaryCard.setTag(null);
    this.contentLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.footerText.setTag(null);
    this.backgroundView = (View) bindings[4];
    this.backgroundView.setTag(null);
    this.badgeImage = (ImageView) bindings[6];
    this.badgeImage.setTag(null);
    // Stores this binding on the root views, so looking up the binding from a root view later
    // finds it.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyBits != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags instead of OR-ing them in, because bit 2 on its own already makes
      // executeBindings rewrite every view.
      this.dirtyBits = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id leaves the state unchanged and returns false, which tells the caller the
    // variable does not belong to this layout.
    if (BindingIds.blob == variableId) {
      setBlob((Blob) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBlob(Blob blob) {
    // The field is assigned before the lock is taken, and executeBindings reads it only after
    // clearing the bits, so a pass sees this Blob or a newer one.
    this.blob = blob;
    synchronized(this) {
      this.dirtyBits |= 1L;
    }
    notifyPropertyChanged(BindingIds.blob);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered (the local field count is 0), so
    // there are no field changes to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyBits;
      // Clearing the bits under the same lock that setBlob uses means a change that arrives during
      // this pass sets the bits again and leads to another pass.
      this.dirtyBits = 0;
    }
    Blob blob = this.blob;
    String title = null;
    String subtitle = null;
    String detail = null;
    String footer = null;
    Drawable icon = null;
    Drawable badgeIcon = null;
    Integer detailBottomMargin = null;
    int iconBackgroundColor = 0;
    int backgroundColor = 0;
    int badgeBackgroundColor = 0;
    boolean visible = false;
    boolean moneyVisible = false;
    boolean subtitleVisible = false;
    boolean detailVisible = false;
    boolean footerVisible = false;

    // bit 1: blob changed, bit 2: everything invalidated
    if ((dirtyFlags&3)!=0) {
      // With a null Blob every value keeps its default: null texts and images, color 0 and false
      // visibility. The container, money, subtitle, detail and footer views are therefore hidden.
      if(blob!=null) {
        badgeBackgroundColor = blob.getBadgeBackgroundColor();
        detail = blob.getDetail();
        footer = blob.getFooter();
        icon = blob.getIcon();
        detailBottomMargin = blob.getDetailBottomMargin();
        footerVisible = blob.isFooterVisible();
        moneyVisible = blob.isMoneyVisible();
        iconBackgroundColor = blob.getIconBackgroundColor();
        visible = blob.isVisible();
        badgeIcon = blob.getBadgeIcon();
        subtitle = blob.getSubtitle();
        detailVisible = blob.isDetailVisible();
        backgroundColor = blob.getBackgroundColor();
        subtitleVisible = blob.isSubtitleVisible();
        title = blob.getTitle();
      }
      // the subtitle is hidden while the footer is shown
      subtitleVisible = subtitleVisible && !footerVisible;
    }

    // Views are written only when a bit is set. For example, a Blob with both subtitle and footer
    // marked visible shows only the footer, because subtitleVisible was cleared above.
    if ((dirtyFlags&3)!=0) {
      ViewUtils.setVisible(this.container, visible);
      TextViewBindingAdapter.setText(this.titleText, title);
      // Converters.convertColorToDrawable wraps the color int in a ColorDrawable, so color 0 gives
      // a transparent background.
      ViewBindingAdapter.setBackground(this.iconImage, Converters.convertColorToDrawable(iconBackgroundColor));
      ViewUtils.setImage(this.iconImage, icon);
      ViewUtils.setVisible(this.moneyText, moneyVisible);
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      ViewUtils.setVisible(this.subtitleText, subtitleVisible);
      TextViewBindingAdapter.setText(this.detailText, detail);
      ViewUtils.setVisible(this.detailText, detailVisible);
      // detailBottomMargin is an Integer and is still null here when no Blob is set.
      BlobViewUtils.setBottomMargin(this.detailText, detailBottomMargin);
      TextViewBindingAdapter.setText(this.footerText, footer);
      ViewUtils.setVisible(this.footerText, footerVisible);
      ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(backgroundColor));
      ViewBindingAdapter.setBackground(this.badgeImage, Converters.convertColorToDrawable(badgeBackgroundColor));
      ViewUtils.setImage(this.badgeImage, badgeIcon);
    }
  }
}
