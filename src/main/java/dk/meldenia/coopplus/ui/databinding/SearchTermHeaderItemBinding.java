/*
 * Binds a SearchTermItem's title into the header row's TextView. setSearchTermItem sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2, and each requests a rebind. executeBindings copies and
 * clears the flags under the lock. For either bit it then reads the title and pushes it to
 * titleText.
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
import dk.meldenia.coopplus.ui.search.SearchTermItem;

public class SearchTermHeaderItemBinding extends AbstractSearchTermHeaderItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  private final ConstraintLayout rootLayout;

  // Dirty Notifier
  private long dirtyFlags = -1;

  public SearchTermHeaderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 is the root ConstraintLayout and index 1 is the title
    // TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SearchTermHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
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

    // Both checks use mask 3, so a new item (1) and a full invalidation (2) do the same work. A
    // null item leaves the title null, and the TextView is set to null.
    if ((dirtyFlags & 3) != 0) {

        searchTermItemTitleJavaLangObjectNull = (searchTermItem) != (null);
        if (searchTermItemTitleJavaLangObjectNull) {
            // read searchTermItem.title
            searchTermItemTitle = searchTermItem.getTitle();
        }
    }
    if ((dirtyFlags & 3) != 0) {

        TextViewBindingAdapter.setText(this.titleText, searchTermItemTitle);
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
      // Replacing the flags with 2 is enough, since every block tests mask 3.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The accepted id is BindingVariables.screen; the value is cast to SearchTermItem, so a
    // non-null value of another type throws ClassCastException.
    if (BindingVariables.screen == variableId) {
      setSearchTermItem((SearchTermItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSearchTermItem(@Nullable SearchTermItem searchTermItem) {
    // The field is set first, then the dirty bit, then notifyPropertyChanged and requestRebind, so
    // the scheduled bind sees the new item.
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
    // No observable fields are registered, so no change is ever reported.
    return false;
  }
}
