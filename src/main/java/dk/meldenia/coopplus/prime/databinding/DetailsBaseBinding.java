/*
 * Holds the views of a benefit details layout for data binding: two containers, a summary title,
 * status and chevron icons, three text views and a toolbar. It also has a protected details view
 * model slot that subclasses fill. The constructor passes the binding component, root view and
 * observed field count to ViewDataBinding, then stores each view.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;

public abstract class DetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView chevronIcon;

  protected dk.meldenia.coopplus.prime.details.PrimeBenefitDetailsViewModel details;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final LinearLayout summaryContainer;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * Views arrive in this parameter order, not the field order above, so a subclass must pass them
   * in this order or a view of the same type ends up in the wrong field.
   */
  protected DetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout summaryContainer, TextView summaryTitle, LinearLayout actionContainer,
      ImageView statusIcon, TextView primaryText, TextView secondaryText, ImageView chevronIcon,
      TextView footerText, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryContainer = summaryContainer;
    this.summaryTitle = summaryTitle;
    this.actionContainer = actionContainer;
    this.statusIcon = statusIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.chevronIcon = chevronIcon;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }
}
