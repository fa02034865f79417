/*
 * Base type for an overview row binding, exposing title, subtitle and container views for a
 * MoreMenuOverview. The description, footer and divider views passed to the constructor are not
 * stored.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.moremenu.overview.MoreMenuOverview;

public abstract class OverviewBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  protected MoreMenuOverview mViewModel;

  protected OverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView descriptionText, ConstraintLayout container, TextView subtitleText,
      TextView footerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
  }

  /**
   * Each concrete binding decides how the given overview's values reach the title, subtitle and
   * container views.
   */
  public abstract void setViewModel(MoreMenuOverview viewModel);
}
