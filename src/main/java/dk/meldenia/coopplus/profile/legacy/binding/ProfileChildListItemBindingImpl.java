/*
 * Binds a ChildListItem to one list row. Its gender and birth-date texts go into firstText and
 * secondText, and a click on the row runs the item's onClick function. Changes are recorded as
 * bits in mDirtyFlags: 0x1 when the view model is replaced and 0x2 for a full rebind.
 * executeBindings consumes those bits. The view model is not observed, so text updates need
 * setViewModel or invalidateAll to be called again.
 */
package dk.meldenia.coopplus.profile.legacy.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.profile.legacy.BR;
import dk.meldenia.coopplus.profile.legacy.click.ClickListener;
import dk.meldenia.coopplus.profile.legacy.children.ChildListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProfileChildListItemBindingImpl extends ProfileChildListItemBinding implements ClickListener.ItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;
  private final android.view.View.OnClickListener mCallback;


  public ProfileChildListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProfileChildListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 of the three mapped slots becomes firstText and slot 1 becomes secondText; the local
    // field count is zero because nothing is observed.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The tags were only needed to locate the views in mapBindings, so they are cleared once the
    // views are held.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback = new ClickListener(this, 1);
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
      // This replaces the flags rather than ORing into them; 0x2 alone still passes the 0x3 mask,
      // so a full pass rereads every value and also sets the listener.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ChildListItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ChildListItem viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change made during binding sets fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSecondText = null;
    java.lang.String viewModelFirstText = null;
    ChildListItem viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model both strings stay null, and both text views receive null.
        if (viewModel != null) {
          // read viewModel.secondText
          viewModelSecondText = viewModel.getBirthDateText();
          // read viewModel.firstText
          viewModelFirstText = viewModel.getGenderText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.firstText, viewModelFirstText);
      TextViewBindingAdapter.setText(this.secondText, viewModelSecondText);
    }
    // The listener is attached only on a full rebind; replacing the view model keeps the same
    // listener, which reads this.viewModel at click time.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView0.setOnClickListener(mCallback);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    ChildListItem viewModel = this.viewModel;
    // viewModel.onClick != null
    boolean viewModelOnClickJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.onClick
    Function0<Unit> viewModelOnClick = null;



    // The field is read once into a local, so the null check and the call see the same object; the
    // position argument is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModelOnClick = viewModel.getOnClick();

      viewModelOnClickJavaLangObjectNull = (viewModelOnClick) != (null);
      if (viewModelOnClickJavaLangObjectNull) {


        viewModelOnClick.invoke();
      }
    }
  }
}
