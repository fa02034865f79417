/*
 * Declares the view fields and the bound IngredientsViewModel for a layout with two buttons, a
 * BubbleLoadView, two text views and a RecyclerView. The constructor takes these views plus a
 * ConstraintLayout in a fixed argument order and keeps the buttons, the loader, the two texts and
 * the list as public final fields. A subclass must pass them in exactly that order.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.recipes.ui.details.ingredients.IngredientsViewModel;

public abstract class DetailButtonsBindingBase extends ViewDataBinding {
  public final TextView descriptionText;

  public final RecyclerView listView;

  public final BubbleLoadView loadView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView subtitleText;

  /**
   * Set by subclasses; no setter is declared here.
   */
  protected IngredientsViewModel mButtonDetails;

  protected DetailButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, BubbleLoadView loadView, TextView subtitleText,
      ConstraintLayout shareDoneScreen, TextView descriptionText, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.loadView = loadView;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.listView = listView;
  }
}
