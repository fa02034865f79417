/*
 * Abstract holder for the onboarding confirmation screen's views and its
 * PrimeConfirmationPresenter, which subclasses bind. It has no binding logic; its constructor only
 * stores the views a subclass passes in.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.onboarding.confirmation.PrimeConfirmationPresenter;

public abstract class OnboardingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView bubblesContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView titleView;

  /**
   * Presenter available to subclasses; nothing in this class assigns it.
   */
  protected PrimeConfirmationPresenter model;

  protected OnboardingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captionText, TextView placeholderText,
      ConstraintLayout headerContainer, TextView bubblesContainer, LinearLayout buttonContainer,
      RecyclerView placeholderRecView, ToolbarView placeholderToolbar, Button confirmButton,
      AppCompatImageView backIcon, TextView subtitleView, TextView titleView, ToolbarView toolbar,
      View placeholderView) {
    // The local field count goes straight to ViewDataBinding, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    // The subtitleView field is filled from the captionText argument.
    this.subtitleView = captionText;
    this.headerContainer = headerContainer;
    this.bubblesContainer = bubblesContainer;
    this.buttonContainer = buttonContainer;
    // The recyclerView field is filled from the placeholderRecView argument.
    this.recyclerView = placeholderRecView;
    this.confirmButton = confirmButton;
    this.backIcon = backIcon;
    this.titleView = titleView;
    // The toolbar field takes the toolbar argument, not placeholderToolbar.
    this.toolbar = toolbar;
  }
}
