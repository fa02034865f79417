/*
 * Holds the views of the profile overview form as final public fields, along with the
 * ProfileOverviewViewModel it binds. These include text inputs, check boxes, three spinners with
 * headers, a RecyclerView, an action button, the toolbar and scroll containers. The class is
 * abstract and has only a protected constructor, so a subclass builds it after locating the views
 * and passes them in. Every field is assigned once there and never changes.
 */
package dk.meldenia.coopplus.profile.legacy.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.meldenia.coopplus.core.ui.CustomSpinner;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.profile.legacy.overview.ProfileOverviewViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

  /**
   * Never assigned in this class; only a subclass or code in the same package can set it.
   */
  protected ProfileOverviewViewModel viewModel;

  public final TextView listFooterAction;

  public final TextInputEditText zipInput;

  public final TextInputEditText textInput2;

  public final TextInputEditText textInput3;

  public final TextInputEditText textInput4;

  public final TextInputEditText textInput5;

  public final TextInputEditText textInput6;

  public final TextInputEditText textInput7;

  public final TextInputEditText textInput8;

  public final TextInputEditText clickableInput;

  public final CheckBox checkBox1;

  public final TextView listHeaderAction;

  public final TextInputEditText textInput9;

  public final CheckBox checkBox2;

  public final CheckBox checkBox3;

  public final TextView profileGenderHeader;

  /**
   * The three spinners use the project's CustomSpinner type, and each is paired with the TextView
   * header field declared just before it.
   */
  public final CustomSpinner profileGenderSpinner;

  public final TextView profileHouseholdSizeHeader;

  public final CustomSpinner profileHouseholdSizeSpinner;

  public final TextView profileHouseholdTypeHeader;

  public final CustomSpinner profileHouseholdTypeSpinner;

  public final TextInputEditText textInput10;

  public final TextInputEditText textInput11;

  public final TextInputEditText textInput12;

  public final CheckBox clickableCheckBox;

  public final CheckBox checkBox4;

  public final CheckBox checkBox5;

  public final TextInputEditText textInput13;

  public final Button actionButton;

  /**
   * Only the view is held; this class sets no adapter or items on it.
   */
  public final RecyclerView childrenList;

  /**
   * The containers are held like the input views, so callers can reach them without looking views
   * up again.
   */
  public final RelativeLayout rootLayout;

  public final LinearLayout contentLayout;

  public final NestedScrollView scrollView;

  public final ToolbarView toolbar;

  /**
   * The arguments are positional and many share a type. Passing two TextInputEditText or CheckBox
   * values in swapped order still compiles but wires the wrong view to a field, so the subclass
   * must call this in exactly this order.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView listFooterAction, TextInputEditText zipInput,
      TextInputEditText textInput2, TextInputEditText textInput3, TextInputEditText textInput4,
      TextInputEditText textInput5, TextInputEditText textInput6, TextInputEditText textInput7,
      TextInputEditText textInput8, TextInputEditText clickableInput, TextInputLayout textInputLayout1,
      CheckBox checkBox1, TextView listHeaderAction, TextInputEditText textInput9, CheckBox checkBox2,
      CheckBox checkBox3, TextView profileGenderHeader, CustomSpinner profileGenderSpinner, TextView profileHouseholdSizeHeader,
      CustomSpinner profileHouseholdSizeSpinner, TextView profileHouseholdTypeHeader, CustomSpinner profileHouseholdTypeSpinner,
      TextInputEditText textInput10, TextInputEditText textInput11, TextInputEditText textInput12,
      CheckBox clickableCheckBox, CheckBox checkBox4, CheckBox checkBox5, TextInputEditText textInput13,
      Button actionButton, RecyclerView childrenList, RelativeLayout rootLayout,
      LinearLayout contentLayout, NestedScrollView scrollView, ToolbarView toolbar,
      TextInputLayout textInputLayout2) {
    // The local field count sets how many observable slots the base binding keeps for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the passed view as it is; because the fields are final, a null
    // argument leaves that field null for the binding's whole life.
    this.listFooterAction = listFooterAction;
    this.zipInput = zipInput;
    this.textInput2 = textInput2;
    this.textInput3 = textInput3;
    this.textInput4 = textInput4;
    this.textInput5 = textInput5;
    this.textInput6 = textInput6;
    this.textInput7 = textInput7;
    this.textInput8 = textInput8;
    this.clickableInput = clickableInput;
    this.checkBox1 = checkBox1;
    this.listHeaderAction = listHeaderAction;
    this.textInput9 = textInput9;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.profileGenderHeader = profileGenderHeader;
    this.profileGenderSpinner = profileGenderSpinner;
    this.profileHouseholdSizeHeader = profileHouseholdSizeHeader;
    this.profileHouseholdSizeSpinner = profileHouseholdSizeSpinner;
    this.profileHouseholdTypeHeader = profileHouseholdTypeHeader;
    this.profileHouseholdTypeSpinner = profileHouseholdTypeSpinner;
    this.textInput10 = textInput10;
    this.textInput11 = textInput11;
    this.textInput12 = textInput12;
    this.clickableCheckBox = clickableCheckBox;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.textInput13 = textInput13;
    this.actionButton = actionButton;
    this.childrenList = childrenList;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
