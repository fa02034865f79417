/*
 * Concrete binding for the basic-overview row: it copies a BasicBenefitItem's title into the title
 * view, passes the item's description string to the icon loader and forwards row clicks to the
 * item. Setting the item sets a dirty bit and requests a rebind. executeBindings later reads and
 * clears the dirty mask under the lock and updates only the views whose bits are set. The root
 * view's click listener calls back into onPositionClick, which reads the item current at that
 * moment.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.R;
import dk.meldenia.coopplus.prime.details.basic.BasicBenefitItem;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

public class BasicOverviewItemBindingImpl extends BasicOverviewItemBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts E = null;

  /**
   * Maps the checkbox id to slot 3 of the four-slot bindings array; the constructor's casts put
   * the root, icon and title in slots 0 to 2.
   */
  @Nullable
  private static final SparseIntArray F = new SparseIntArray();

  /**
   * Dirty mask: bit 0x1 means the item changed, bit 0x2 means a full rebind, and zero means
   * nothing is pending.
   */
  private long D;

  // views
  @NonNull
  private final ConstraintLayout B;

  @NonNull
  private final android.view.View.OnClickListener C;

  static {
    F.put(R.id.checkbox, 3);
  }

  public BasicOverviewItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, E, F));
  }

  private BasicOverviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 /* number of bindings */,
        (AppCompatImageView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]
    );
    this.D = -1;

    this.icon.setTag(null);

    this.B = (ConstraintLayout) bindings[0];
    this.B.setTag(null);

    this.title.setTag(null);

    setRootTag(root);
    // listeners
    this.C = new PositionClickListener(this, 1);
    // Replaces the -1 set above with the full-rebind bit, so the first pass both attaches the
    // click listener and binds the item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      D = 2;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (D != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModelId == variableId) {
      setItem((BasicBenefitItem) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: {
        return false;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirty = 0;
    String description = null;
    String titleText = null;

    synchronized (this) {
      dirty = this.D;
      this.D = 0;
    }

    BasicBenefitItem item = this.item;
    // Mask 0x3 covers a new item or a full rebind; for example, after setItem alone dirty is 0x1,
    // so the texts are reread but the listener is not attached again.
    if ((0x3L & dirty) != 0) {
      if (item != null) {
        // read item.title
        titleText = item.getTitle();
        // read item.description
        description = item.getDescription();
      }
    }
    // The click listener object never changes, so it is attached only on a full rebind.
    if ((dirty & 0x2L) != 0) {
      this.B.setOnClickListener(this.C);
    }
    if ((dirty & 0x3L) != 0) {
      PicassoImageLoader.loadUrl(this.icon, description);
      TextViewBindingAdapter.setText(this.title, titleText);
    }
  }

  public void setItem(@Nullable BasicBenefitItem item) {
    this.item = item;
    synchronized (this) {
      D |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModelId);
    super.requestRebind();
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item
    BasicBenefitItem item = BasicOverviewItemBindingImpl.this.item;


    // The field is read once into a local, so the null check and the call see the same item;
    // sourceId is not read because this binding creates only one listener.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.onClick();
    }
  }
}
