/*
 * Abstract binding for the stamps overview screen. The constructor receives the card, container,
 * image, toolbar and title views found by the concrete binding and exposes them as public final
 * fields. The class also holds the overview view model, which that binding reads.
 */
package dk.meldenia.coopplus.stamps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.stamps.overview.StampsOverviewViewModel;

public abstract class StampsOverviewScreenBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView title;

  /**
   * Not assigned in this class; a subclass has to set it before bindings can read it.
   */
  protected StampsOverviewViewModel viewModel;

  protected StampsOverviewScreenBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, RelativeLayout container, ImageView image,
      ToolbarView toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.container = container;
    this.image = image;
    this.toolbar = toolbar;
    this.title = title;
  }
}
