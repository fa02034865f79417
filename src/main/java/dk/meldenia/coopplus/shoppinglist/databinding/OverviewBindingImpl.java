/*
 * Binds the shopping-list overview layout to a ShoppingListViewModel. setViewModel and the view
 * model's property notifications set bits in mDirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose masks match: sort and view
 * icons, the button and leftIcon visibility, the loading view, the refresh spinner and the empty
 * text. The first pass also attaches click and refresh listeners. Those listeners call handleClick
 * or handleRefresh with a fixed id, and each id is routed to one view model action.
 */
package dk.meldenia.coopplus.shoppinglist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.TopCropImageView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.shoppinglist.BR;
import dk.meldenia.coopplus.shoppinglist.R;
import dk.meldenia.coopplus.shoppinglist.listeners.ClickListener;
import dk.meldenia.coopplus.shoppinglist.listeners.RefreshListener;
import dk.meldenia.coopplus.shoppinglist.overview.ShoppingListViewModel;

public class OverviewBindingImpl extends OverviewBindingBase implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without a binding expression are found by their id and placed in fixed slots 11 to 16 of
   * the bindings array, after the tagged views in slots 0 to 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds =
      new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.toolbar_image, 12);
    sViewsWithIds.put(R.id.toolbar_overlay, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
    sViewsWithIds.put(R.id.options_overlay_container, 15);
    sViewsWithIds.put(R.id.add_overlay_container, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final BubbleLoadView mboundView1;

  @NonNull
  private final ImageView mboundView3;

  @NonNull
  private final SwipeRefreshLayout mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * Each listener carries an id that the handlers switch on. mCallback4 (id 6) on the floating
   * action button starts a search. mCallback5 (id 4) on leftIcon navigates back. mCallback6 (id 1)
   * on actionBar calls onSharingClicked. mCallback7 (id 3) on rightIcon toggles the view mode.
   * mCallback8 (id 2) on topIcon toggles the options menu. mCallback9 (id 5) reloads on pull to
   * refresh.
   */
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback6;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback8;
  private final SwipeRefreshLayout.OnRefreshListener mCallback9;
  // callback ids
  private static final int COM_BR_ID_1 = 1;
  private static final int COM_BR_ID_2 = 2;
  private static final int COM_BR_ID_3 = 3;
  private static final int COM_BR_ID_4 = 4;
  private static final int COM_BR_ID_5 = 5;
  private static final int COM_BR_ID_6 = 6;

  public OverviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills an array of 17 slots. The size must cover the
    // highest slot used, which is 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private OverviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The array order does not follow the parameter order. contentLayout comes from slot 1,
    // leftIcon from 6, rightIcon from 5, topIcon from 4 and actionBar from 2.
    super(bindingComponent, root, 1
        , (FloatingActionButton) bindings[9]
        , (FrameLayout) bindings[16]
        , (FrameLayout) bindings[15]
        , (RecyclerView) bindings[14]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (TopCropImageView) bindings[12]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[2]
        );
    // Clearing each tag removes the marker mapBindings used to find that view. setRootTag then
    // links the root view to this binding.
    this.floatingActionButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (BubbleLoadView) bindings[10];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (SwipeRefreshLayout) bindings[7];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[8];
    this.mboundView5.setTag(null);
    this.contentLayout.setTag(null);
    this.leftIcon.setTag(null);
    this.rightIcon.setTag(null);
    this.topIcon.setTag(null);
    this.actionBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickListener(this, COM_BR_ID_6);
    mCallback5 = new ClickListener(this, COM_BR_ID_4);
    mCallback6 = new ClickListener(this, COM_BR_ID_1);
    mCallback9 = new RefreshListener(this, COM_BR_ID_5);
    mCallback7 = new ClickListener(this, COM_BR_ID_3);
    mCallback8 = new ClickListener(this, COM_BR_ID_2);
    // mDirtyFlags already holds its initial value when this runs, and invalidateAll replaces it
    // with the initial-bindings bit alone.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x80 instead of OR-ing it is enough, because every mask in executeBindings
      // includes bit 0x80, so one pass rebinds every view and attaches the listeners.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, even one raised while a pass is already running.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only the view model id is accepted. Any other id returns false, which tells the caller
      // this layout has no such variable.
      if (BR.viewModel == variableId) {
      setViewModel((ShoppingListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public void setViewModel(@Nullable ShoppingListViewModel ViewModel) {
      // Slot 0 moves the change listener from the old view model to the new one, so the new one's
      // notifications arrive in onFieldChange with localFieldId 0.
      updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
      synchronized(this) {
        // Bit 0x1 is in every mask, so a new view model refreshes every view. It does not reattach
        // listeners, because that needs bit 0x80.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChanged((ShoppingListViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps each property id to one dirty bit. BR._all sets the same bit as a new view model and so
   * forces a full rebind. An unknown id returns false and causes no rebind.
   */
  private boolean onViewModelFieldChanged(ShoppingListViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
      return true;
    }
    else if (fieldId == BR.sortIconRes) {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
      return true;
    }
    else if (fieldId == BR.viewIconRes) {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
      return true;
    }
    else if (fieldId == BR.featureEnabled) {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
      return true;
    }
    else if (fieldId == BR.refreshing) {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
      return true;
    }
    else if (fieldId == BR.data) {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
      return true;
    }
    else if (fieldId == BR.inProgress) {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the same lock the setters use, so a bit raised
      // during this pass stays set for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShoppingListViewModel.ListData viewModelData = null;
    ShoppingListViewModel viewModel = this.viewModel;
    int viewModelViewIconRes = 0;
    boolean viewModelIsFeatureEnabled = false;
    boolean viewModelIsFeatureDisabled = false;
    boolean viewModelIsRefreshing = false;
    int viewModelSortIconRes = 0;
    boolean dataIsEmpty = false;
    boolean viewModelIsInProgress = false;
    boolean viewModelIsNotInProgress = false;

    // Mask 0xff covers bits 0 to 7, so the view model is read only when some source bit is set.
    // Each read then checks its own mask. For example, 0x83 is the view model (0x1), sortIconRes
    // (0x2) or the initial pass (0x80).
    if ((dirtyFlags & 0xffL) != 0) {
        viewModelViewIconRes = (dirtyFlags & 0x85L) != 0 && viewModel != null ? viewModel.getViewIconRes() : 0;
        // With no view model the feature counts as disabled, so the floating action button is
        // hidden and leftIcon is shown.
        if ((dirtyFlags & 0x89L) != 0) {
            if (viewModel != null) {
                viewModelIsFeatureEnabled = viewModel.getIsFeatureEnabled();
            }
            viewModelIsFeatureDisabled = !viewModelIsFeatureEnabled;
        }
        viewModelIsRefreshing = (dirtyFlags & 0x91L) != 0 && viewModel != null ? viewModel.isRefreshing() : false;
        viewModelSortIconRes = (dirtyFlags & 0x83L) != 0 && viewModel != null ? viewModel.getSortIconRes() : 0;
        if ((dirtyFlags & 0xe1L) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getData();
            }
            // Null data counts as not empty, so the empty text stays hidden when no data exists.
            if (viewModelData != null) {
                dataIsEmpty = viewModelData.isEmpty();
            }
            // Bits 0x100 and 0x200 live only in this local copy. Bit 0x200 decides whether
            // progress is read below for the empty text.
            if(dataIsEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0xc1L) != 0 && viewModel != null) {
            viewModelIsInProgress = viewModel.isInProgress();
        }
    }
    // Example: empty data with inProgress true gives viewModelIsNotInProgress false, so the empty
    // text stays hidden. With inProgress false the text shows.
    if ((dirtyFlags & 0x200L) != 0) {
        if (viewModel != null) {
            viewModelIsInProgress = viewModel.isInProgress();
        }
        viewModelIsNotInProgress = !viewModelIsInProgress;
    }
    // the empty text shows only for empty data that is not loading
    boolean emptyTextVisible = (dirtyFlags & 0xe1L) != 0 && dataIsEmpty ? viewModelIsNotInProgress : false;
    // Listeners and insets are applied on the initial pass only. Swapping the view model later
    // does not need them again, since the handlers read this.viewModel when clicked.
    if ((dirtyFlags & 0x80L) != 0) {
        this.floatingActionButton.setOnClickListener(mCallback4);
        this.mboundView4.setOnRefreshListener(mCallback9);
        dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(this.contentLayout, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        this.leftIcon.setOnClickListener(mCallback5);
        this.rightIcon.setOnClickListener(mCallback7);
        this.topIcon.setOnClickListener(mCallback8);
        this.actionBar.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x89L) != 0) {
        ImageButton fab = this.floatingActionButton;
        // The button animates in or out instead of switching at once. Both keyline dimensions are
        // read from resources on every pass that matches mask 0x89.
        ViewUtils.animateVisibility(fab, viewModelIsFeatureEnabled, fab.getResources().getDimension(R.dimen.keyline_84),
                this.floatingActionButton.getResources().getDimension(R.dimen.keyline_16));
        ViewUtils.setVisible(this.leftIcon, viewModelIsFeatureDisabled);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // The BubbleLoadView is shown exactly while the view model reports progress, and it is
        // hidden when there is no view model.
        ViewUtils.setVisible(this.mboundView1, viewModelIsInProgress);
    }
    if ((dirtyFlags & 0x83L) != 0) {
        // A value of 0, which comes from having no view model, is passed to setImageResourceIfSet
        // unchanged.
        ViewUtils.setImageResourceIfSet(this.mboundView3, viewModelSortIconRes);
    }
    if ((dirtyFlags & 0x91L) != 0) {
        this.mboundView4.setRefreshing(viewModelIsRefreshing);
    }
    if ((dirtyFlags & 0xe1L) != 0) {
        // Runs on changes to data, progress, the view model or the initial pass, since the text
        // depends on both data and progress.
        ViewUtils.setVisible(this.mboundView5, emptyTextVisible);
    }
    if ((dirtyFlags & 0x85L) != 0) {
        ViewUtils.setImageResourceIfSet(this.rightIcon, viewModelViewIconRes);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    boolean viewModelIsNotNull = false;
    ShoppingListViewModel viewModel = this.viewModel;

    // The source id picks the action. Every branch does nothing when no view model is set, and an
    // id with no case does nothing at all.
    switch(sourceId) {
      case COM_BR_ID_6:
        viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
          viewModel.startSearch();
        }
        break;
      case COM_BR_ID_4:
        viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
          viewModel.navigateBack();
        }
        break;
      case COM_BR_ID_1:
        viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
          viewModel.onSharingClicked();
        }
        break;
      case COM_BR_ID_3:
        viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
          viewModel.toggleViewMode();
        }
        break;
      case COM_BR_ID_2:
        viewModelIsNotNull = viewModel != null;
        if (viewModelIsNotNull) {
          viewModel.toggleOptionsMenu();
        }
        break;
    }
  }
  @Override
  public final void handleRefresh(int sourceId) {
    // The source id is not checked, because only one refresh listener, mCallback9, reaches this
    // handler.
    boolean viewModelIsNotNull = false;
    ShoppingListViewModel viewModel = this.viewModel;

    viewModelIsNotNull = viewModel != null;
    if (viewModelIsNotNull) {
      viewModel.reload();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.sortIconRes
      flag 2 (0x4L): viewModel.viewIconRes
      flag 3 (0x8L): viewModel.featureEnabled
      flag 4 (0x10L): viewModel.refreshing
      flag 5 (0x20L): viewModel.data
      flag 6 (0x40L): viewModel.inProgress
      flag 7 (0x80L): initial bindings
      flag 8 (0x100L): data is not empty
      flag 9 (0x200L): data is empty
    flag mapping end*/
}
