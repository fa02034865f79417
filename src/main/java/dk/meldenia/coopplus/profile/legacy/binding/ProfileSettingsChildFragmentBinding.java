/*
 * Base binding for the child settings screen. It holds the name input, gender header and spinner,
 * header link and toolbar, plus the MemberChildViewModel that a subclass binds.
 */
package dk.meldenia.coopplus.profile.legacy.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.profile.legacy.child.MemberChildViewModel;

public abstract class ProfileSettingsChildFragmentBinding extends ViewDataBinding {

  public final TextView genderHeader;

  public final Spinner genderSpinner;

  public final TextView headerLink;

  public final TextInputEditText nameInput;

  public final ToolbarView toolbar;

  protected MemberChildViewModel viewModel;

  /**
   * The argument order differs from the field order, with nameInput first and toolbar last; a
   * subclass must pass views in this order, since swapped arguments of the same type would not be
   * caught.
   */
  protected ProfileSettingsChildFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText nameInput, TextView genderHeader,
      Spinner genderSpinner, TextView headerLink, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.genderHeader = genderHeader;
    this.genderSpinner = genderSpinner;
    this.headerLink = headerLink;
    this.toolbar = toolbar;
  }
}
