package dk.meldenia.coopplus.storefinder.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the store header. It has no bindable variable, so callers set the views
 * directly.
 */
public abstract class StoreHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerDistance;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView detailText;

  /**
   * Parameter order fixes which view lands in which field. The barrier is taken but not kept.
   */
  protected StoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView headerDistance, ImageView mapView, ImageView iconView,
      TextView headerText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDistance = headerDistance;
    this.mapView = mapView;
    this.iconView = iconView;
    this.headerText = headerText;
    this.detailText = detailText;
  }
}
