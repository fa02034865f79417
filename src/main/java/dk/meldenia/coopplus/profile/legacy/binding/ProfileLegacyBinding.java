/*
 * Binds a profile form to a ProfileOverviewViewModel in both directions. Model changes set text,
 * checked state, visibility and the child list on the views. User edits, checks and clicks go back
 * into the model. The model is the only observed object (slot 0): each property change sets one
 * bit in mDirtyFlags through onChangeViewModel, and executeBindings later takes and clears those
 * bits and touches only the views whose mask matches. Listeners and the list adapter are attached
 * on the pass after invalidateAll, which the constructor calls. Every callback into the model is
 * dropped while no view model is set.
 */
package dk.meldenia.coopplus.profile.legacy.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.CustomSpinner;
import dk.meldenia.coopplus.core.ui.DividerView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.profile.legacy.R;
import dk.meldenia.coopplus.profile.legacy.children.ChildListAdapter;
import dk.meldenia.coopplus.profile.legacy.click.ClickListener;
import dk.meldenia.coopplus.profile.legacy.overview.ProfileOverviewViewModel;

import java.util.List;

/**
 * Serves as the ItemClickCallback for its own ClickListener instances, so every click listener in
 * this class ends up in onItemClick with the numeric id it was built with.
 */
public class ProfileLegacyBinding extends ProfileFragmentBinding implements ClickListener.ItemClickCallback {

  /**
   * Null tells mapBindings that this layout has no included sub-layouts to bind.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  /**
   * Maps view ids to fixed slots 31 to 39 of the bindings array, so mapBindings can find these
   * views by id; none of them is updated in executeBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // Filled once per class load; the slot numbers here must match the indices read in the private
    // constructor, or the wrong view would be cast into a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.membersettings_innerlayout, 31);
    sViewsWithIds.put(R.id.profile_birthdate_layout, 32);
    sViewsWithIds.put(R.id.profile_gender_header, 33);
    sViewsWithIds.put(R.id.profile_gender_spinner, 34);
    sViewsWithIds.put(R.id.zip_hint, 35);
    sViewsWithIds.put(R.id.profile_household_size_header, 36);
    sViewsWithIds.put(R.id.profile_household_size_spinner, 37);
    sViewsWithIds.put(R.id.profile_household_type_header, 38);
    sViewsWithIds.put(R.id.profile_household_type_spinner, 39);
  }

  /**
   * These three views are kept here instead of being passed to the parent constructor;
   * executeBindings only toggles their visibility.
   */
  private final BubbleLoadView bubbleLoadView;
  private final TextInputLayout inputLayout;
  private final DividerView dividerView;
  /**
   * The numbers 1 to 7 are the ids that onItemClick switches on, for example 1 for the toolbar
   * close and 6 for the list footer action; changing an id here without changing its case would
   * route the click to a different view model method.
   */
  private final View.OnClickListener clickListener7;
  private final View.OnClickListener clickListener6;
  private final View.OnClickListener clickListener5;
  private final View.OnClickListener clickListener4;
  private final View.OnClickListener clickListener3;
  private final View.OnClickListener clickListener2;
  private final View.OnClickListener clickListener1;
  /**
   * Two-way path for the zip field: when its text changes, the current text is read back from the
   * view and pushed into the view model; with no view model set the edit is not stored anywhere.
   */
  private InverseBindingListener zipWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(zipInput);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setZip(text);
      }
    }
  };
  /**
   * Same read-back pattern as zipWatcher; each input watcher reads its own field and calls the
   * numbered setter with the same number, so textInput2 feeds setInput2, and so on up to 13.
   */
  private InverseBindingListener inputWatcher2 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput2);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput2(text);
      }
    }
  };
  private InverseBindingListener inputWatcher3 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput3);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput3(text);
      }
    }
  };
  private InverseBindingListener inputWatcher4 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput4);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput4(text);
      }
    }
  };
  private InverseBindingListener inputWatcher5 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput5);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput5(text);
      }
    }
  };
  private InverseBindingListener inputWatcher6 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput6);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput6(text);
      }
    }
  };
  private InverseBindingListener inputWatcher7 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput7);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput7(text);
      }
    }
  };
  private InverseBindingListener inputWatcher8 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput8);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput8(text);
      }
    }
  };
  /**
   * Check-state counterpart of the text watchers: reads isChecked from checkBox1 and stores it
   * through setOption1, skipped when the view model is null.
   */
  private InverseBindingListener checkedWatcher1 = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = checkBox1.isChecked();
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setOption1(checked);
      }
    }
  };
  private InverseBindingListener inputWatcher9 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput9);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput9(text);
      }
    }
  };
  /**
   * Pairs checkBox2 with setOption2; the number in each checkedWatcher name always matches both
   * the box and the option setter.
   */
  private InverseBindingListener checkedWatcher2 = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = checkBox2.isChecked();
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setOption2(checked);
      }
    }
  };
  private InverseBindingListener checkedWatcher3 = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = checkBox3.isChecked();
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setOption3(checked);
      }
    }
  };
  private InverseBindingListener inputWatcher10 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput10);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput10(text);
      }
    }
  };
  private InverseBindingListener inputWatcher11 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput11);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput11(text);
      }
    }
  };
  private InverseBindingListener inputWatcher12 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput12);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput12(text);
      }
    }
  };
  private InverseBindingListener checkedWatcher4 = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = checkBox4.isChecked();
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setOption4(checked);
      }
    }
  };
  private InverseBindingListener checkedWatcher5 = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean checked = checkBox5.isChecked();
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setOption5(checked);
      }
    }
  };
  private InverseBindingListener inputWatcher13 = new InverseBindingListener() {
    @Override
    public void onChange() {
      String text = TextViewBindingAdapter.getTextString(textInput13);
      ProfileOverviewViewModel viewModel = ProfileLegacyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel) != null;
      if (viewModelJavaLangObjectNull) {
        viewModel.setInput13(text);
      }
    }
  };
  /**
   * One bit per model property: 0x1 means the model was replaced or all properties changed, 0x2
   * through 0x1000000 are single properties as listed in onChangeViewModel, and 0x2000000 means
   * full invalidation. It starts with every bit set, so hasPendingBindings is true until the
   * constructor's invalidateAll narrows it to 0x2000000.
   */
  private long mDirtyFlags = -1L;

  public ProfileLegacyBinding(DataBindingComponent bindingComponent, View root) {
    // Forty slots cover indices 0 to 39; views found by layout tag fill the lower slots and
    // sViewsWithIds supplies 31 to 39.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, INCLUDES, sViewsWithIds));
  }

  private ProfileLegacyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable fields this binding tracks, which is why
    // updateRegistration and onFieldChange only ever use slot 0.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[31]
        , (TextView) bindings[23]
        , (TextInputEditText) bindings[16]
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[14]
        , (TextInputEditText) bindings[12]
        , (TextInputEditText) bindings[11]
        , (TextInputEditText) bindings[10]
        , (TextInputEditText) bindings[15]
        , (TextInputEditText) bindings[20]
        , (TextInputEditText) bindings[9]
        , (TextInputLayout) bindings[32]
        , (CheckBox) bindings[25]
        , (TextView) bindings[21]
        , (TextInputEditText) bindings[19]
        , (CheckBox) bindings[27]
        , (CheckBox) bindings[24]
        , (TextView) bindings[33]
        , (CustomSpinner) bindings[34]
        , (TextView) bindings[36]
        , (CustomSpinner) bindings[37]
        , (TextView) bindings[38]
        , (CustomSpinner) bindings[39]
        , (TextInputEditText) bindings[6]
        , (TextInputEditText) bindings[8]
        , (TextInputEditText) bindings[17]
        , (CheckBox) bindings[26]
        , (CheckBox) bindings[29]
        , (CheckBox) bindings[28]
        , (TextInputEditText) bindings[18]
        , (Button) bindings[3]
        , (RecyclerView) bindings[22]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (NestedScrollView) bindings[4]
        , (ToolbarView) bindings[1]
        , (TextInputLayout) bindings[35]
    );
    // Every other slot is cast and handed to the parent constructor; slots 5, 7 and 30 are the
    // ones kept as fields in this class.
    this.bubbleLoadView = (BubbleLoadView) bindings[30];
    this.bubbleLoadView.setTag(null);
    this.inputLayout = (TextInputLayout) bindings[5];
    this.inputLayout.setTag(null);
    this.dividerView = (DividerView) bindings[7];
    this.dividerView.setTag(null);
    // Clearing the tags removes the markers mapBindings used to locate these views, so they don't
    // remain on the views after binding.
    this.listFooterAction.setTag(null);
    this.zipInput.setTag(null);
    this.textInput2.setTag(null);
    this.textInput3.setTag(null);
    this.textInput4.setTag(null);
    this.textInput5.setTag(null);
    this.textInput6.setTag(null);
    this.textInput7.setTag(null);
    this.textInput8.setTag(null);
    this.clickableInput.setTag(null);
    this.checkBox1.setTag(null);
    this.listHeaderAction.setTag(null);
    this.textInput9.setTag(null);
    this.checkBox2.setTag(null);
    this.checkBox3.setTag(null);
    this.textInput10.setTag(null);
    this.textInput11.setTag(null);
    this.textInput12.setTag(null);
    this.clickableCheckBox.setTag(null);
    this.checkBox4.setTag(null);
    this.checkBox5.setTag(null);
    this.textInput13.setTag(null);
    this.actionButton.setTag(null);
    this.childrenList.setTag(null);
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.scrollView.setTag(null);
    this.toolbar.setTag(null);
    // Tags the root view with this binding so the root can be mapped back to it later.
    setRootTag(root);
    // listeners
    this.clickListener7 = new ClickListener(this, 7);
    this.clickListener6 = new ClickListener(this, 6);
    this.clickListener5 = new ClickListener(this, 5);
    this.clickListener4 = new ClickListener(this, 4);
    this.clickListener3 = new ClickListener(this, 3);
    this.clickListener2 = new ClickListener(this, 2);
    this.clickListener1 = new ClickListener(this, 1);
    // Only marks a full bind and schedules it; no view is written until executeBindings runs.
    this.invalidateAll();
  }

  /**
   * Translates a model property id into its dirty bit and returns true so the base class schedules
   * a rebind. A later executeBindings then refreshes only the views tied to that bit.
   */
  private boolean onChangeViewModel(ProfileOverviewViewModel viewModel, int fieldId) {
    // _all means every property may have changed, so it sets the same 0x1 bit as replacing the
    // model, and every mask in executeBindings includes 0x1.
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.contentVisible) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // inputLayoutVisible drives two views, inputLayout and dividerView, through the single bit
    // 0x4.
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.inputLayoutVisible) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input10) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input11) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.clickableInputText) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input6) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input5) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input4) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input2) {
      synchronized (this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input3) {
      synchronized (this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input7) {
      synchronized (this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.zip) {
      synchronized (this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input12) {
      synchronized (this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input13) {
      synchronized (this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input9) {
      synchronized (this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.input8) {
      synchronized (this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    // The child list gets its own bit, so a new list updates only the RecyclerView and no text
    // field.
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.children) {
      synchronized (this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.option3) {
      synchronized (this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.option1) {
      synchronized (this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.clickableCheckBoxChecked) {
      synchronized (this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.option2) {
      synchronized (this) {
        mDirtyFlags |= 0x200000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.option5) {
      synchronized (this) {
        mDirtyFlags |= 0x400000L;
      }
      return true;
    }
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.option4) {
      synchronized (this) {
        mDirtyFlags |= 0x800000L;
      }
      return true;
    }
    // 0x1000000 is the highest property bit; bit 0x2000000 above it is reserved for invalidateAll.
    if (fieldId == dk.meldenia.coopplus.profile.legacy.BR.loading) {
      synchronized (this) {
        mDirtyFlags |= 0x1000000L;
      }
      return true;
    }
    // Property ids this binding doesn't display fall through here and don't schedule a rebind.
    return false;
  }

  /**
   * Swaps the bound model: observation moves to the new instance, bit 0x1 forces every model
   * getter to be re-read, and a rebind is requested. Passing null keeps the views but makes later
   * reads yield null or false, and every callback becomes a no-op.
   */
  public void setViewModel(ProfileOverviewViewModel viewModel) {
    // Registering in slot 0 before storing the field means changes from the new model reach
    // onFieldChange, and the previous model is no longer observed in that slot.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the binding itself that its viewModel variable changed; this is separate
    // from the model's own property notifications.
    notifyPropertyChanged(dk.meldenia.coopplus.profile.legacy.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset under the lock, so a property change that happens while views
    // are being written sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses a single model, even if setViewModel runs in
    // the middle.
    ProfileOverviewViewModel viewModel = this.viewModel;
    String clickableInputText;
    String input4Text;
    boolean loading;
    String zipText;
    String input9Text;
    boolean option3;
    boolean inputLayoutVisible;
    String input6Text;
    boolean option2;
    boolean option5;
    boolean option1;
    String input10Text;
    String input8Text;
    String input7Text;
    String input13Text;
    boolean option4;
    String input3Text;
    String input11Text;
    List children;
    String input2Text;
    boolean clickableCheckBoxChecked;
    String input5Text;
    String input12Text;
    boolean contentVisible;
    // 0x3ffffff covers all 26 bits in use; if none is set, every value stays at its default.
    if ((dirtyFlags & 0x3ffffffL) != 0) {
      // Each getter runs only when its mask matches. For example, after a clickableInputText
      // change the flags are 0x20, 0x20 AND 0x2000021 is nonzero, so getClickableInputText is
      // called, while 0x20 AND 0x2000101 is zero and getInput4 is skipped.
      clickableInputText = (dirtyFlags & 0x2000021L) != 0 && viewModel != null ? viewModel.getClickableInputText() : null;
      input4Text = (dirtyFlags & 0x2000101L) != 0 && viewModel != null ? viewModel.getInput4() : null;
      // Null model yields false here, so a pass after setViewModel(null) hides contentLayout and
      // scrollView.
      contentVisible = (dirtyFlags & 0x2000003L) != 0 && viewModel != null ? viewModel.isContentVisible() : false;
      zipText = (dirtyFlags & 0x2001001L) != 0 && viewModel != null ? viewModel.getZip() : null;
      input9Text = (dirtyFlags & 0x2008001L) != 0 && viewModel != null ? viewModel.getInput9() : null;
      option3 = (dirtyFlags & 0x2040001L) != 0 && viewModel != null ? viewModel.isOption3() : false;
      inputLayoutVisible = (dirtyFlags & 0x2000005L) != 0 && viewModel != null ? viewModel.isInputLayoutVisible() : false;
      input6Text = (dirtyFlags & 0x2000041L) != 0 && viewModel != null ? viewModel.getInput6() : null;
      option2 = (dirtyFlags & 0x2200001L) != 0 && viewModel != null ? viewModel.isOption2() : false;
      option5 = (dirtyFlags & 0x2400001L) != 0 && viewModel != null ? viewModel.isOption5() : false;
      option1 = (dirtyFlags & 0x2080001L) != 0 && viewModel != null ? viewModel.isOption1() : false;
      input10Text = (dirtyFlags & 0x2000009L) != 0 && viewModel != null ? viewModel.getInput10() : null;
      input8Text = (dirtyFlags & 0x2010001L) != 0 && viewModel != null ? viewModel.getInput8() : null;
      input7Text = (dirtyFlags & 0x2000801L) != 0 && viewModel != null ? viewModel.getInput7() : null;
      input13Text = (dirtyFlags & 0x2004001L) != 0 && viewModel != null ? viewModel.getInput13() : null;
      option4 = (dirtyFlags & 0x2800001L) != 0 && viewModel != null ? viewModel.isOption4() : false;
      input3Text = (dirtyFlags & 0x2000401L) != 0 && viewModel != null ? viewModel.getInput3() : null;
      input11Text = (dirtyFlags & 0x2000011L) != 0 && viewModel != null ? viewModel.getInput11() : null;
      children = (dirtyFlags & 0x2020001L) != 0 && viewModel != null ? viewModel.getChildren() : null;
      input2Text = (dirtyFlags & 0x2000201L) != 0 && viewModel != null ? viewModel.getInput2() : null;
      clickableCheckBoxChecked = (dirtyFlags & 0x2100001L) != 0 && viewModel != null ? viewModel.isClickableCheckBoxChecked() : false;
      input5Text = (dirtyFlags & 0x2000081L) != 0 && viewModel != null ? viewModel.getInput5() : null;
      input12Text = (dirtyFlags & 0x2002001L) != 0 && viewModel != null ? viewModel.getInput12() : null;
      // Mask 0x3000001 is loading bit 0x1000000 plus the shared model bit 0x1 and
      // full-invalidation bit 0x2000000.
      loading = (dirtyFlags & 0x3000001L) != 0 && viewModel != null ? viewModel.isLoading() : false;
    } else {
      loading = false;
      option1 = false;
      option2 = false;
      inputLayoutVisible = false;
      option3 = false;
      clickableCheckBoxChecked = false;
      option4 = false;
      option5 = false;
      contentVisible = false;
      clickableInputText = null;
      input4Text = null;
      zipText = null;
      input9Text = null;
      input6Text = null;
      input10Text = null;
      input8Text = null;
      input7Text = null;
      input13Text = null;
      input3Text = null;
      input11Text = null;
      children = null;
      input2Text = null;
      input5Text = null;
      input12Text = null;
    }
    // When only loading changed (flags 0x1000000), this is the sole block whose mask matches, so
    // only bubbleLoadView's visibility changes.
    if ((dirtyFlags & 0x3000001L) != 0) {
      ViewUtils.setVisible(this.bubbleLoadView, loading);
    }
    // Both views follow the same flag, so the divider shows and hides together with the input
    // layout.
    if ((dirtyFlags & 0x2000005L) != 0) {
      ViewUtils.setVisible(this.inputLayout, inputLayoutVisible);
      ViewUtils.setVisible(this.dividerView, inputLayoutVisible);
    }
    // Only invalidateAll sets 0x2000000, so listeners, watchers and the child adapter are attached
    // on the first pass after construction and again only after another invalidateAll, not on
    // ordinary property changes.
    if ((dirtyFlags & 0x2000000L) != 0) {
      this.listFooterAction.setOnClickListener(this.clickListener6);
      // The three nulls leave beforeTextChanged, onTextChanged and afterTextChanged unset; only
      // the inverse listener is installed, which is what carries edits back to the model.
      TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, zipWatcher);
      TextViewBindingAdapter.setTextWatcher(this.textInput2, null, null, null, inputWatcher2);
      TextViewBindingAdapter.setTextWatcher(this.textInput3, null, null, null, inputWatcher3);
      TextViewBindingAdapter.setTextWatcher(this.textInput4, null, null, null, inputWatcher4);
      TextViewBindingAdapter.setTextWatcher(this.textInput5, null, null, null, inputWatcher5);
      TextViewBindingAdapter.setTextWatcher(this.textInput6, null, null, null, inputWatcher6);
      TextViewBindingAdapter.setTextWatcher(this.textInput7, null, null, null, inputWatcher7);
      // textInput8 gets both a click listener (id 4, onInput8Clicked) and a text watcher, so taps
      // and edits on it each reach the model separately.
      this.textInput8.setOnClickListener(this.clickListener4);
      TextViewBindingAdapter.setTextWatcher(this.textInput8, null, null, null, inputWatcher8);
      this.clickableInput.setOnClickListener(this.clickListener3);
      // The null is the plain checked-change callback; only the inverse listener is given, so a
      // toggle reaches the model through checkedWatcher1.
      CompoundButtonBindingAdapter.setListeners(this.checkBox1, null, checkedWatcher1);
      this.listHeaderAction.setOnClickListener(this.clickListener5);
      TextViewBindingAdapter.setTextWatcher(this.textInput9, null, null, null, inputWatcher9);
      CompoundButtonBindingAdapter.setListeners(this.checkBox2, null, checkedWatcher2);
      CompoundButtonBindingAdapter.setListeners(this.checkBox3, null, checkedWatcher3);
      TextViewBindingAdapter.setTextWatcher(this.textInput10, null, null, null, inputWatcher10);
      TextViewBindingAdapter.setTextWatcher(this.textInput11, null, null, null, inputWatcher11);
      TextViewBindingAdapter.setTextWatcher(this.textInput12, null, null, null, inputWatcher12);
      // The clickable checkbox reports clicks (id 7) rather than check changes; its checked state
      // is only pushed from the model by the setChecked call further down.
      this.clickableCheckBox.setOnClickListener(this.clickListener7);
      CompoundButtonBindingAdapter.setListeners(this.checkBox4, null, checkedWatcher4);
      CompoundButtonBindingAdapter.setListeners(this.checkBox5, null, checkedWatcher5);
      TextViewBindingAdapter.setTextWatcher(this.textInput13, null, null, null, inputWatcher13);
      this.actionButton.setOnClickListener(this.clickListener2);
      // The adapter is set inside the full-invalidation block, so the RecyclerView already has an
      // adapter before RecyclerViewUtils.setItems supplies children in the same pass.
      this.childrenList.setAdapter(ChildListAdapter.create());
      // The toolbar close action uses ToolbarView's setOnClose hook instead of a plain click
      // listener, with id 1.
      this.toolbar.setOnClose(this.clickListener1);
    }
    // Text is pushed only when zip or the whole model changed, so typing in other fields doesn't
    // rewrite this one.
    if ((dirtyFlags & 0x2001001L) != 0) {
      ViewUtils.setText(this.zipInput, zipText);
    }
    if ((dirtyFlags & 0x2000201L) != 0) {
      ViewUtils.setText(this.textInput2, input2Text);
    }
    if ((dirtyFlags & 0x2000401L) != 0) {
      ViewUtils.setText(this.textInput3, input3Text);
    }
    if ((dirtyFlags & 0x2000101L) != 0) {
      ViewUtils.setText(this.textInput4, input4Text);
    }
    if ((dirtyFlags & 0x2000081L) != 0) {
      ViewUtils.setText(this.textInput5, input5Text);
    }
    if ((dirtyFlags & 0x2000041L) != 0) {
      ViewUtils.setText(this.textInput6, input6Text);
    }
    if ((dirtyFlags & 0x2000801L) != 0) {
      ViewUtils.setText(this.textInput7, input7Text);
    }
    if ((dirtyFlags & 0x2010001L) != 0) {
      ViewUtils.setText(this.textInput8, input8Text);
    }
    if ((dirtyFlags & 0x2000021L) != 0) {
      ViewUtils.setText(this.clickableInput, clickableInputText);
    }
    if ((dirtyFlags & 0x2080001L) != 0) {
      // The checked state comes from option1 in the model; the matching edit path back to the
      // model is checkedWatcher1.
      CompoundButtonBindingAdapter.setChecked(this.checkBox1, option1);
    }
    if ((dirtyFlags & 0x2008001L) != 0) {
      ViewUtils.setText(this.textInput9, input9Text);
    }
    if ((dirtyFlags & 0x2200001L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox2, option2);
    }
    if ((dirtyFlags & 0x2040001L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox3, option3);
    }
    if ((dirtyFlags & 0x2000009L) != 0) {
      ViewUtils.setText(this.textInput10, input10Text);
    }
    if ((dirtyFlags & 0x2000011L) != 0) {
      ViewUtils.setText(this.textInput11, input11Text);
    }
    if ((dirtyFlags & 0x2002001L) != 0) {
      ViewUtils.setText(this.textInput12, input12Text);
    }
    // Unlike the option boxes, this checkbox's state flows one way from the model; user taps only
    // reach onClickableCheckBoxClicked.
    if ((dirtyFlags & 0x2100001L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.clickableCheckBox, clickableCheckBoxChecked);
    }
    if ((dirtyFlags & 0x2800001L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox4, option4);
    }
    if ((dirtyFlags & 0x2400001L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox5, option5);
    }
    if ((dirtyFlags & 0x2004001L) != 0) {
      ViewUtils.setText(this.textInput13, input13Text);
    }
    if ((dirtyFlags & 0x2020001L) != 0) {
      // children may be null when the model is null; what happens then is left to
      // RecyclerViewUtils.setItems.
      RecyclerViewUtils.setItems(this.childrenList, children);
    }
    // contentVisible shows or hides the content layout and its scroll view together, matching the
    // single bit 0x2.
    if ((dirtyFlags & 0x2000003L) != 0) {
      ViewUtils.setVisible(this.contentLayout, contentVisible);
      ViewUtils.setVisible(this.scrollView, contentVisible);
    }
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_1) {
    switch (sourceId) {
      // Id 1 is attached to the toolbar via setOnClose.
      case 1: {
        ProfileOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
        if (viewModelJavaLangObjectNull1) {



          viewModel.onCloseClicked();
        }
        break;
      }
      // Id 2 is the action button.
      case 2: {
        ProfileOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
        if (viewModelJavaLangObjectNull1) {



          viewModel.onButtonClicked();
        }
        break;
      }
      // Id 3 is the clickable input field.
      case 3: {
        ProfileOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
        if (viewModelJavaLangObjectNull1) {



          viewModel.onClickableInputClicked();
        }
        break;
      }
      // Id 4 is textInput8's click listener, separate from its text watcher.
      case 4: {
        ProfileOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
        if (viewModelJavaLangObjectNull1) {



          viewModel.onInput8Clicked();
        }
        break;
      }
      // Ids 5 and 6 are the list header and footer actions around the children list.
      case 5: {
        ProfileOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
        if (viewModelJavaLangObjectNull1) {



          viewModel.onListHeaderActionClicked();
        }
        break;
      }
      case 6: {
        ProfileOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
        if (viewModelJavaLangObjectNull1) {



          viewModel.onListFooterActionClicked();
        }
        break;
      }
      // Id 7 is the clickable checkbox; unknown ids fall out of the switch and do nothing.
      case 7: {
        ProfileOverviewViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
        if (viewModelJavaLangObjectNull1) {



          viewModel.onClickableCheckBoxClicked();
        }
        break;
      }
    }
  }
  /**
   * True whenever any dirty bit is set, including right after construction, because invalidateAll
   * leaves 0x2000000 set until executeBindings clears it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, so any bits pending before this call are replaced; that's enough
    // because 0x2000000 appears in every mask in executeBindings, which makes the next pass
    // refresh every view and reattach every listener.
    synchronized (this) {
      mDirtyFlags = 0x2000000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ProfileOverviewViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (dk.meldenia.coopplus.profile.legacy.BR.viewModel == variableId) {
      setViewModel((ProfileOverviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

}
