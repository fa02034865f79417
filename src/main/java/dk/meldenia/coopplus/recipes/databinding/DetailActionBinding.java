/*
 * Binds a RecipeDetailsViewModel to a row of two icons and a divider, and forwards clicks on the
 * start icon to the view model. setItem registers the view model as an observable at local field
 * 0, so its property changes reach onFieldChange and each sets one dirty bit: 0x1 for the whole
 * item, 0x2 for video availability, 0x4 for the video URL and 0x8 for invalidateAll.
 * executeBindings re-reads only the values whose bits are set. It toggles the visibility of the
 * three views, attaches the click listener and loads the video URL into the start icon through
 * PicassoImageLoader.
 */
package dk.meldenia.coopplus.recipes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.PicassoImageLoader;
import dk.meldenia.coopplus.recipes.BR;
import dk.meldenia.coopplus.recipes.listeners.PositionClickListener;
import dk.meldenia.coopplus.recipes.ui.details.RecipeDetailsViewModel;

public class DetailActionBinding extends DetailActionBindingBase implements PositionClickListener.OnItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final ConstraintLayout mboundView0;

  /**
   * Created once in the constructor. The id 1 it carries comes back as sourceId in onItemClick,
   * which does not inspect it.
   */
  private final View.OnClickListener mCallback1;

  /**
   * A true result tells the base class the change was handled, so a rebind is scheduled; other
   * property ids are ignored.
   */
  private boolean onItemChanged(RecipeDetailsViewModel Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.isVideoAvailable) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.videoUrl) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public DetailActionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DetailActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 matches the single observable slot used by updateRegistration(0,
    // ...).
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[1]
      , (android.view.View) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.endIcon.setTag(null);
    this.startIcon.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((RecipeDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setItem(RecipeDetailsViewModel Item) {
    // Moves the property listener from any previous item to this one; a null item only drops the
    // old registration.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onItemChanged((RecipeDetailsViewModel) object, fieldId);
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
    java.lang.String videoUrl = null;
    RecipeDetailsViewModel item = mItem;
    boolean isVideoAvailable = false;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd covers item, videoUrl or invalidateAll. A videoUrl change alone (0x4) reloads the
        // image without touching visibility.
        if ((dirtyFlags & 0xdL) != 0 && item != null) {
          // read item.videoUrl
          videoUrl = item.getVideoUrl();
        }
        // 0xb covers item, isVideoAvailable or invalidateAll.
        if ((dirtyFlags & 0xbL) != 0 && item != null) {
          // read item.isVideoAvailable
          isVideoAvailable = item.hasVideo();
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.endIcon, isVideoAvailable);
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.startIcon, isVideoAvailable);
      dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.divider, isVideoAvailable);
    }
    // Only invalidateAll sets 0x8, so the listener is attached once per full invalidation rather
    // than on every item change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.startIcon.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      PicassoImageLoader.loadUrl(this.startIcon, videoUrl);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    RecipeDetailsViewModel item = mItem;
    // The field is copied to a local first, so a concurrent setItem cannot change it between the
    // null check and the call. A click with no item does nothing.
    boolean item_ItemNotNull = false;
    item_ItemNotNull = (item) != (null);
    if (item_ItemNotNull) {
      item.openVideo();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.isVideoAvailable
      flag 2 (0x4L): item.videoUrl
      flag 3 (0x8L): invalidateAll
  flag mapping end*/
}
