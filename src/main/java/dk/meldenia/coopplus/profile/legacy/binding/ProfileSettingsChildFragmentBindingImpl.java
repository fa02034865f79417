/*
 * Binds a MemberChildViewModel to the child settings screen. The formatted birth date goes into
 * nameInput and the view model's title resource into the toolbar, and a click on headerLink asks
 * the view model to confirm deletion. The view model is registered in observable slot 0, so
 * changes to titleResId, formattedBirthDate and childPosition set bits in mDirtyFlags; 0x8 marks a
 * full rebind. executeBindings consumes those bits and updates only the views whose masks match.
 */
package dk.meldenia.coopplus.profile.legacy.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.profile.legacy.BR;
import dk.meldenia.coopplus.profile.legacy.R;
import dk.meldenia.coopplus.profile.legacy.child.MemberChildViewModel;
import dk.meldenia.coopplus.profile.legacy.click.ClickListener;

public class ProfileSettingsChildFragmentBindingImpl extends ProfileSettingsChildFragmentBinding implements ClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The gender header and spinner are found by id at slots 4 and 5 rather than by tag, which is
   * why their tags are never cleared below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.child_gender_header, 4);
    sViewsWithIds.put(R.id.child_gender_spinner, 5);
  }
  // views
  private final LinearLayout mboundView0;
  private final android.view.View.OnClickListener mCallback;

  private long mDirtyFlags = -1L;

  public ProfileSettingsChildFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots are mapped: 0 is the root layout, 1 the toolbar, 2 nameInput, 3 headerLink, 4 the
    // gender header and 5 the gender spinner.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProfileSettingsChildFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[2]
        , (TextView) bindings[4]
        , (Spinner) bindings[5]
        , (TextView) bindings[3]
        , (ToolbarView) bindings[1]
        );
    this.nameInput.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.headerLink.setTag(null);
    this.toolbar.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
    // Sets the flags to 0x8, so the first pass attaches the click listener and reads every value.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((MemberChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MemberChildViewModel viewModel) {
    // Moves observation to the new view model, so later property changes from it arrive in
    // onFieldChange with local id 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((MemberChildViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Returning true makes the base class schedule a rebind; any field other than these three
   * returns false and triggers none.
   */
  private boolean onViewModelChanged(MemberChildViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case BR.titleResId: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case BR.formattedBirthDate: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case BR.childPosition: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelFormattedBirthDate = null;
    int viewModelGetChildTitleRes = 0;
    MemberChildViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xb is 0x1 | 0x2 | 0x8, so the title is reread for a new view model, a titleResId change,
      // a formattedBirthDate change or a full rebind. A childPosition change alone gives 0x4 & 0xb
      // = 0, so the title is skipped.
      if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
              // read viewModel.titleResId
              viewModelGetChildTitleRes = viewModel.getTitleResId();
            }
      }
      // 0xf covers all four bits, so even a childPosition change alone rereads the birth date.
      if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
              // read viewModel.formattedBirthDate
              viewModelFormattedBirthDate = viewModel.getFormattedBirthDate();
            }
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {

      ViewUtils.setTextIfChanged(this.nameInput, viewModelFormattedBirthDate);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Attached only on a full rebind; the callback reads this.viewModel when clicked, so
      // replacing the view model needs no new listener.
      this.headerLink.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      // With a null view model, the title resource passed here is 0.
      this.toolbar.setToolbarTitle(viewModelGetChildTitleRes);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    MemberChildViewModel viewModel = this.viewModel;



    // Reads the field once and calls confirmDelete only when it is set; the click position is
    // ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.confirmDelete();
    }
  }
}
