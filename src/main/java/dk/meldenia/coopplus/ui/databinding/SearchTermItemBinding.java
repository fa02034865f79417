/*
 * Binds a SearchTermItem to a tappable row: its title fills titleText, and a click on that text
 * calls select on the item. setSearchTermItem sets dirty bit 0x1 and invalidateAll sets bit 0x2,
 * and each requests a rebind. executeBindings copies and clears those bits under the lock and
 * refreshes the title for either bit. It attaches the click listener only for 0x2, which the
 * constructor sets through invalidateAll.
 */
package dk.meldenia.coopplus.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.ui.BindingVariables;
import dk.meldenia.coopplus.ui.generated.callback.ClickListener;
import dk.meldenia.coopplus.ui.search.SearchTermItem;

public class SearchTermItemBinding extends AbstractSearchTermItemBinding implements ClickListener.OnClickListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout rootLayout;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  // Dirty Notifier
  private long dirtyFlags = -1;

  public SearchTermItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 is the root ConstraintLayout and index 1 is the title
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchTermItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll, so the first bind, which carries bit 0x2, can attach the
    // listener.
    this.mCallback1 = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean searchTermItemTitleJavaLangObjectNull = false;
    java.lang.String searchTermItemTitle = null;
    SearchTermItem searchTermItem = this.searchTermItem;

    // Example: after setSearchTermItem alone the flags are 1, and 1 & 3 refreshes the title. Since
    // 1 & 2 is 0, the listener already on titleText stays.
    if ((dirtyFlags & 3) != 0) {

        searchTermItemTitleJavaLangObjectNull = (searchTermItem) != (null);
        if (searchTermItemTitleJavaLangObjectNull) {
            // read searchTermItem.title
            searchTermItemTitle = searchTermItem.getTitle();
        }
    }
    if ((dirtyFlags & 2) != 0) {

      // The listener goes on the title text itself, so taps elsewhere on the row do not reach
      // onClick.
      this.titleText.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 3) != 0) {

        TextViewBindingAdapter.setText(this.titleText, searchTermItemTitle);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg) {
    // Read once into a local, so the null check and select act on the same item; a click with no
    // item does nothing, and the source id is ignored.
    SearchTermItem searchTermItem = this.searchTermItem;
    boolean searchTermItemJavaLangObjectNull = false;

    searchTermItemJavaLangObjectNull = (searchTermItem) != (null);
    if (searchTermItemJavaLangObjectNull) {
        searchTermItem.select();
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if((this.dirtyFlags) != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwriting the flags with 2 runs every block in executeBindings, including the listener
      // attachment.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts BindingVariables.screen and casts the value to SearchTermItem; any other id returns
    // false and leaves the item untouched.
    if (BindingVariables.screen == variableId) {
      setSearchTermItem((SearchTermItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSearchTermItem(@Nullable SearchTermItem searchTermItem) {
    // The field is written before the dirty bit is set, so the bind requested below reads the new
    // item.
    this.searchTermItem = searchTermItem;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.screen);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so nothing is ever handled here.
    return false;
  }
}
