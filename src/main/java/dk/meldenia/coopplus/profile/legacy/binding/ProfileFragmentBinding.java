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

/**
 * Typed references to the profile_fragment views plus a ProfileOverviewViewModel.
 * ProfileDataBinderMapper builds it as ProfileLegacyBinding when the root tag is
 * "layout/profile_fragment_0".
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {

  protected ProfileOverviewViewModel viewModel;

  public final TextView textView1;

  public final TextInputEditText editText1;

  public final TextInputEditText editText2;

  public final TextInputEditText editText3;

  public final TextInputEditText editText4;

  public final TextInputEditText editText5;

  public final TextInputEditText editText6;

  public final TextInputEditText editText7;

  public final TextInputEditText editText8;

  public final TextInputEditText editText9;

  public final CheckBox checkBox1;

  public final TextView textView2;

  public final TextInputEditText editText10;

  public final CheckBox checkBox2;

  public final CheckBox checkBox3;

  public final TextView textView3;

  public final CustomSpinner spinner1;

  public final TextView textView4;

  public final CustomSpinner spinner2;

  public final TextView textView5;

  public final CustomSpinner spinner3;

  public final TextInputEditText editText11;

  public final TextInputEditText editText12;

  public final TextInputEditText editText13;

  public final CheckBox checkBox4;

  public final CheckBox checkBox5;

  public final CheckBox checkBox6;

  public final TextInputEditText editText14;

  public final Button button;

  public final RecyclerView recyclerView;

  public final RelativeLayout contentLayout;

  public final LinearLayout formLayout;

  public final NestedScrollView nestedScrollView;

  public final ToolbarView toolbar;

  /**
   * Parameter order is the contract with the subclass that calls this constructor. Neighbouring
   * slots often share a type, such as the fourteen TextInputEditText fields, so a swapped argument
   * still compiles but binds the wrong view.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView textView1, TextInputEditText editText1,
      TextInputEditText editText2, TextInputEditText editText3, TextInputEditText editText4,
      TextInputEditText editText5, TextInputEditText editText6, TextInputEditText editText7,
      TextInputEditText editText8, TextInputEditText editText9, TextInputLayout textInputLayout1,
      CheckBox checkBox1, TextView textView2, TextInputEditText editText10, CheckBox checkBox2,
      CheckBox checkBox3, TextView textView3, CustomSpinner spinner1, TextView textView4,
      CustomSpinner spinner2, TextView textView5, CustomSpinner spinner3,
      TextInputEditText editText11, TextInputEditText editText12, TextInputEditText editText13,
      CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, TextInputEditText editText14,
      Button button, RecyclerView recyclerView, RelativeLayout contentLayout,
      LinearLayout formLayout, NestedScrollView nestedScrollView, ToolbarView toolbar,
      TextInputLayout textInputLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.editText6 = editText6;
    this.editText7 = editText7;
    this.editText8 = editText8;
    this.editText9 = editText9;
    this.checkBox1 = checkBox1;
    this.textView2 = textView2;
    this.editText10 = editText10;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.textView3 = textView3;
    this.spinner1 = spinner1;
    this.textView4 = textView4;
    this.spinner2 = spinner2;
    this.textView5 = textView5;
    this.spinner3 = spinner3;
    this.editText11 = editText11;
    this.editText12 = editText12;
    this.editText13 = editText13;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.checkBox6 = checkBox6;
    this.editText14 = editText14;
    this.button = button;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }
}
