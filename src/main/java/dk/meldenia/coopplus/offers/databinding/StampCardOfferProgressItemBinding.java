/*
 * Abstract binding for the stamp_card_offer_progress_item layout. It exposes no views, only two
 * bindable ints, progress and maxProgress. A concrete subclass sets them through the abstract
 * setters and renders them on rebind. Its inflate helpers create that subclass through
 * inflateInternal.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;

public abstract class StampCardOfferProgressItemBinding extends ViewDataBinding {
  /**
   * Primitive ints default to 0, so both values read 0 until their setters run.
   */
  @Bindable
  protected int progress;

  @Bindable
  protected int maxProgress;

  protected StampCardOfferProgressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StampCardOfferProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StampCardOfferProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StampCardOfferProgressItemBinding>inflateInternal(inflater, R.layout.stamp_card_offer_progress_item, root, attachToRoot, component);
  }

  public abstract void setProgress(int progress);

  public abstract void setMaxProgress(int maxProgress);
}
