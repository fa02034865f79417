/*
 * Abstract binding for the contact details verification screen. It exposes the title, logo, phone
 * and email inputs with their labels, the clear-phone and info icons, the continue button, the
 * scroll view, the root layout and the toolbar. It also holds a ContactDetailsViewModel for
 * subclasses to bind. The constructor forwards the binding component, root and local field count
 * to ViewDataBinding, then stores the view references.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.prime.foodaccount.wizard.verification.ContactDetailsViewModel;

public abstract class VerificationFragmentBinding extends ViewDataBinding {
  public final TextView titleView;

  public final AppCompatImageView logoView;

  public final Button continueButton;

  public final AppCompatImageView infoIconView;

  public final EditText phoneEditText;

  public final AppCompatImageView clearPhoneButton;

  public final TextView phoneLabelView;

  public final TextView emailLabelView;

  public final EditText emailEditText;

  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final ToolbarView toolbarView;

  /**
   * View model shown by the screen. It is protected and stays null until a subclass stores one.
   */
  protected ContactDetailsViewModel viewModel;

  protected VerificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, AppCompatImageView logoView,
      TextView editSubtitleView, TextView emailInvalidView, Button continueButton,
      ConstraintLayout continueButtonLayout, TextView submitErrorTextView,
      TextView emailHintLabelView, AppCompatImageView infoIconView, TextView phoneHintView,
      ConstraintLayout phoneLayoutView, EditText phoneEditText, TextView submitSubtitleView,
      TextView phoneHintLabelView, TextView phoneInvalidView,
      AppCompatImageView clearPhoneButton, ConstraintLayout emailLayout, TextView phoneLabelView,
      TextView emailLabelView, TextView emailHintView, EditText emailEditText,
      TextView editTitleView, ConstraintLayout rootLayout, NestedScrollView scrollView,
      TextView addEmailLabelView, ToolbarView toolbarView) {
    // Java requires this call first, so the views are assigned only after ViewDataBinding has
    // received the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.logoView = logoView;
    this.continueButton = continueButton;
    this.infoIconView = infoIconView;
    this.phoneEditText = phoneEditText;
    this.clearPhoneButton = clearPhoneButton;
    this.phoneLabelView = phoneLabelView;
    this.emailLabelView = emailLabelView;
    this.emailEditText = emailEditText;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.toolbarView = toolbarView;
  }
}
