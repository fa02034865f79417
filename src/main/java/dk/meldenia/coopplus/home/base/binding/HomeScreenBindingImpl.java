/*
 * Binds the home_screen layout to a BlobHomeViewModel and the NewsFeedViewModel nested inside it.
 * setViewModel and onFieldChange only OR bits into mDirtyFlags under the object lock.
 * executeBindings later takes those bits, re-reads the view-model values whose masks they hit, and
 * pushes the values to the blob layout, the bottom-sheet zone, the news-feed RecyclerView and the
 * snap scroll view. Observation uses two slots: slot 1 watches the view model, and slot 0 watches
 * the news-feed view model, which is registered again on every pass that reads it. Clicks on the
 * feed-top view come back through a ClickHandler into onItemClick.
 */
package dk.meldenia.coopplus.home.base.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.home.base.BlobHomeViewModel;
import dk.meldenia.coopplus.home.base.R;

/**
 * Implementing ClickCallback lets the ClickHandler built in the constructor forward clicks to
 * onItemClick.
 */
public class HomeScreenBindingImpl extends HomeScreenBinding implements dk.meldenia.coopplus.home.base.click.ClickHandler.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only feed_top is located by view id, into slot 5. The other bound views are located through
   * their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.feed_top, 5);
  }

  // views
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  // listeners
  private final android.view.View.OnClickListener mCallback3;

  /* dirty flags:
      0x1: viewModel.newsFeedViewModel
      0x2: viewModel
      0x4: newsFeedViewModel.newsFeedItems
      0x8: newsFeedViewModel.newsFeedScrollPosition
      0x10: newsFeedViewModel.newsFeedSmoothScrollTop
      0x20: viewModel.blobsScrollEnabled
      0x40: viewModel.blobsZone
      0x80: viewModel.blobs
      0x100: viewModel.animateBlobs
      0x200: viewModel.bottomSheetHideable
      0x400: viewModel.bottomSheetBehaviorState
      0x800: everything (initial state) */
  private long mDirtyFlags = -1L;

  public HomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings fills a 6-element array: 0 is the root, 1 the snap scroll view, 2 the blob
      // layout, 3 the blob zone, 4 the recycler view and 5 feed_top. The casts in the private
      // constructor depend on this order.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 2 is the number of observable slots, 0 and 1, which onFieldChange switches on.
      super(bindingComponent, root, 2
              , (dk.meldenia.coopplus.blobs.BlobLayout) bindings[2]
              , (android.widget.LinearLayout) bindings[3]
              , (android.view.View) bindings[5]
              , (androidx.recyclerview.widget.RecyclerView) bindings[4]
              , (dk.meldenia.coopplus.blobs.SnapScrollView) bindings[1]
              );
      // Clears the tags that mapBindings used to find these views, now that the views are held in
      // fields.
      this.blobLayout.setTag(null);
      this.blobZone.setTag(null);
      this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.recyclerView.setTag(null);
      this.snapScrollView.setTag(null);
      // Stores this binding on the root view so it can be looked up from the view later.
      setRootTag(root);
      // listeners
      mCallback3 = new dk.meldenia.coopplus.home.base.click.ClickHandler(this, 1);
      // Marks the full-rebind bit 0x800, so the first executeBindings() pass sets every view, including the
      // one-time listener and divider setup.
      invalidateAll();
  }

  /**
   * Reads the flags under the lock because other threads set bits through onFieldChange.
   */
  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  /**
   * Replaces the flags instead of OR-ing into them. 0x800 is part of every mask in
   * executeBindings, so any other bit would be redundant.
   */
  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x800L;
      }
      requestRebind();
  }

  /**
   * Only HomeKeys.VIEW_MODEL is accepted; any other id returns false and leaves the binding
   * unchanged. A value of the wrong type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (dk.meldenia.coopplus.home.base.HomeKeys.VIEW_MODEL == variableId) {
      setViewModel((BlobHomeViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(BlobHomeViewModel viewModel) {
    // Slot 1 here is the slot onFieldChange() routes to onChangeViewModel.
    updateRegistration(1, viewModel);
    // The field is assigned after the registration, so slot 1 already observes the new object when
    // the rebind runs.
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 appears in every read mask in executeBindings(), so a new view model makes every view-model
      // value be read again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(dk.meldenia.coopplus.home.base.HomeKeys.VIEW_MODEL);
    super.requestRebind();
  }

  /**
   * A true return means a dirty bit was set and a rebind is needed. Unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelNewsFeedViewModel((dk.meldenia.coopplus.home.base.NewsFeedViewModel) object, fieldId);
        case 1 :
            return onChangeViewModel((dk.meldenia.coopplus.home.base.BlobHomeViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps news-feed property ids to bits 0x1, 0x4, 0x8 and 0x10; any other id returns false. For
   * example, NEWS_FEED_ITEMS sets 0x4, which hits masks 0x81f and 0x807 on the next pass. The
   * items are then read again and handed to RecyclerViewUtils.setItems. Because 0x4 is missing
   * from 0x813 and 0x80b, the fast-scroll setting and the scroll listener are left alone.
   */
  private boolean onChangeViewModelNewsFeedViewModel(dk.meldenia.coopplus.home.base.NewsFeedViewModel ViewModelNewsFeedViewModel, int fieldId) {
    if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.NEWS_FEED_ITEMS) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.NEWS_FEED_SCROLL_POSITION) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.NEWS_FEED_SMOOTH_SCROLL_TOP) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(dk.meldenia.coopplus.home.base.BlobHomeViewModel ViewModel, int fieldId) {
    // ALL sets 0x2, which is part of every mask in executeBindings(), so it forces a full re-read of the view
    // model.
    if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.ALL) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.BLOBS_SCROLL_ENABLED) {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.BLOBS_ZONE) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.BLOBS) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.ANIMATE_BLOBS) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == dk.meldenia.coopplus.ui.BindingVariables.bottomSheetHideable) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (fieldId == dk.meldenia.coopplus.home.base.HomeKeys.BOTTOM_SHEET_BEHAVIOR_STATE) {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
  }

  /**
   * Each dirty bit picks out the values to re-read and the views to update. For example,
   * BLOBS_ZONE sets 0x40, which hits only mask 0x842, so getBlobsZone is read and jumpToZone runs.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A change that arrives during the pass sets
    // fresh bits for a later pass instead of being wiped out.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.isBottomSheetHideable()
    boolean viewModelIsSheetDraggable = false;
    // viewModel.getAnimateBlobs()
    boolean viewModelAnimateBlobs = false;
    // viewModel.getBlobPositioningManager()
    dk.meldenia.coopplus.blobs.BlobLayout.OnBlobsFinishedListener viewModelBlobPositioningManager = null;
    // viewModel.getNewsFeedViewModel().getNewsFeedItems()
    java.util.List viewModelNewsFeedViewModelNewsFeedItems = null;
    // viewModel.getNewsFeedViewModel().getNewsFeedScrollPosition()
    int viewModelNewsFeedViewModelNewsFeedScrollPosition = 0;
    // viewModel.getNewsFeedViewModel().isNewsFeedSmoothScrollTop()
    boolean viewModelNewsFeedViewModelNewsFeedSmoothScrollTop = false;
    // viewModel
    dk.meldenia.coopplus.home.base.BlobHomeViewModel viewModel = this.viewModel;
    // viewModel.getNewsFeedViewModel().getScrollPositionListener()
    kotlin.jvm.functions.Function2 viewModelNewsFeedViewModelScrollPositionListener = null;
    // viewModel.isBlobsScrollEnabled()
    boolean viewModelBlobsScrollEnabled = false;
    // viewModel.getBlobLayoutConfig()
    dk.meldenia.coopplus.blobs.BlobLayout.OnBlobActionListener viewModelBlobLayoutConfig = null;
    // viewModel.getNewsFeedViewModel()
    dk.meldenia.coopplus.home.base.NewsFeedViewModel viewModelNewsFeedViewModel = null;
    // viewModel.getStateChangeListener()
    kotlin.jvm.functions.Function1 viewModelBottomSheetStateListener = null;
    // viewModel.getOnIndexChangedListener()
    dk.meldenia.coopplus.blobs.OnIndexChangedListener viewModelBlobManager = null;
    // viewModel.getBlobsZone()
    int viewModelBlobsZone = 0;
    // viewModel.getBlobs()
    java.util.List viewModelBlobs = null;
    // viewModel.getBottomSheetBehaviorState()
    int viewModelBottomSheetState = 0;

    // 0xfff covers all twelve flag bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xfffL) != 0) {

        if ((dirtyFlags & 0xa02L) != 0) {
            // With no view model, the defaults (false, 0, null) stay in place and are still pushed
            // to the views below.
            if (viewModel != null) {
                // read viewModel.isBottomSheetHideable()
                viewModelIsSheetDraggable = viewModel.isBottomSheetHideable();
            }
        }
        // 0x81f is any news-feed bit, a view-model change, or a full rebind.
        if ((dirtyFlags & 0x81fL) != 0) {
            if (viewModel != null) {
                // read viewModel.getNewsFeedViewModel()
                viewModelNewsFeedViewModel = viewModel.getNewsFeedViewModel();
            }
            // Registers slot 0 again on whatever the current view model returns, so replacing the
            // nested view model moves observation to the new object. A null value leaves slot 0
            // with nothing to observe.
            updateRegistration(0, viewModelNewsFeedViewModel);

            if ((dirtyFlags & 0x813L) != 0) {
                if (viewModelNewsFeedViewModel != null) {
                    // read viewModel.getNewsFeedViewModel().getNewsFeedSmoothScrollTop()
                    viewModelNewsFeedViewModelNewsFeedSmoothScrollTop = viewModelNewsFeedViewModel.getNewsFeedSmoothScrollTop();
                }
            }
            if ((dirtyFlags & 0x807L) != 0) {
                if (viewModelNewsFeedViewModel != null) {
                    // read viewModel.getNewsFeedViewModel().getNewsFeedItems()
                    viewModelNewsFeedViewModelNewsFeedItems = viewModelNewsFeedViewModel.getNewsFeedItems();
                }
            }
            // Position and listener are read together because both go into the single
            // addScrollPositionListener call.
            if ((dirtyFlags & 0x80bL) != 0) {
                if (viewModelNewsFeedViewModel != null) {
                    // read viewModel.getNewsFeedViewModel().getNewsFeedScrollPosition()
                    viewModelNewsFeedViewModelNewsFeedScrollPosition = viewModelNewsFeedViewModel.getNewsFeedScrollPosition();
                    // read viewModel.getNewsFeedViewModel().getScrollPositionListener()
                    viewModelNewsFeedViewModelScrollPositionListener = viewModelNewsFeedViewModel.getScrollPositionListener();
                }
            }
        }
        // 0x802 has no property bit of its own. These four listeners are re-read only for a new
        // view model, an ALL change, or a full rebind.
        if ((dirtyFlags & 0x802L) != 0) {
            if (viewModel != null) {
                // read viewModel.getBlobPositioningManager()
                viewModelBlobPositioningManager = viewModel.getBlobPositioningManager();
                // read viewModel.getBlobLayoutConfig()
                viewModelBlobLayoutConfig = viewModel.getBlobLayoutConfig();
                // read viewModel.getStateChangeListener()
                viewModelBottomSheetStateListener = viewModel.getStateChangeListener();
                // read viewModel.getOnIndexChangedListener()
                viewModelBlobManager = viewModel.getOnIndexChangedListener();
            }
        }
        // The blobs (0x80) and animate (0x100) bits share one mask because setBlobs takes both
        // values in one call.
        if ((dirtyFlags & 0x982L) != 0) {
            if (viewModel != null) {
                // read viewModel.getAnimateBlobs()
                viewModelAnimateBlobs = viewModel.getAnimateBlobs();
                // read viewModel.getBlobs()
                viewModelBlobs = viewModel.getBlobs();
            }
        }
        if ((dirtyFlags & 0x822L) != 0) {
            if (viewModel != null) {
                // read viewModel.isBlobsScrollEnabled()
                viewModelBlobsScrollEnabled = viewModel.isBlobsScrollEnabled();
            }
        }
        if ((dirtyFlags & 0x842L) != 0) {
            if (viewModel != null) {
                // read viewModel.getBlobsZone()
                viewModelBlobsZone = viewModel.getBlobsZone();
            }
        }
        // 0xc02 is the bottom-sheet state bit 0x400 plus the view-model and full-rebind bits.
        if ((dirtyFlags & 0xc02L) != 0) {
            if (viewModel != null) {
                // read viewModel.getBottomSheetBehaviorState()
                viewModelBottomSheetState = viewModel.getBottomSheetBehaviorState();
            }
        }
    }
    if ((dirtyFlags & 0x802L) != 0) {

            this.blobLayout.setOnBlobClickListener(viewModelBlobLayoutConfig);
            this.blobLayout.setOnBlobsFinishedLoading(viewModelBlobPositioningManager);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.addBottomSheetStateListener(this.blobZone, viewModelBottomSheetStateListener);
            this.snapScrollView.setOnBlobsZoneScrolled(viewModelBlobManager);
    }
    if ((dirtyFlags & 0x982L) != 0) {

            dk.meldenia.coopplus.blobs.BlobViewUtils.setBlobs(this.blobLayout, viewModelBlobs, viewModelAnimateBlobs);
    }
    if ((dirtyFlags & 0xa02L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setBottomSheetDraggable(this.blobZone, viewModelIsSheetDraggable);
    }
    if ((dirtyFlags & 0xc02L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setBottomSheetState(this.blobZone, viewModelBottomSheetState);
    }
    // Runs only on the full rebind set by invalidateAll, so the click listener, the insets and the
    // divider are applied once per invalidation, not on every view-model change.
    if ((dirtyFlags & 0x800L) != 0) {

            this.feedTopView.setOnClickListener(mCallback3);
            dev.chrisbanes.insetter.InsetterBindingAdaptersKt.applyInsetsFromBooleans(feedTopView, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            // The divider drawable is loaded through AppCompatResources using the recycler view's
            // own context.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.addDivider(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.news_feed_item_decorator));
    }
    if ((dirtyFlags & 0x807L) != 0) {

            dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils.setItems(this.recyclerView, viewModelNewsFeedViewModelNewsFeedItems);
    }
    if ((dirtyFlags & 0x813L) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setFastScrollEnabled(this.recyclerView, viewModelNewsFeedViewModelNewsFeedSmoothScrollTop);
    }
    if ((dirtyFlags & 0x80bL) != 0) {

            dk.meldenia.coopplus.core.ui.utils.ViewUtils.addScrollPositionListener(this.recyclerView, 0, viewModelNewsFeedViewModelNewsFeedScrollPosition, viewModelNewsFeedViewModelScrollPositionListener);
    }
    if ((dirtyFlags & 0x822L) != 0) {

            this.snapScrollView.setEnabled(viewModelBlobsScrollEnabled);
    }
    if ((dirtyFlags & 0x842L) != 0) {

            // The jump runs whenever 0x842 is hit, including every time a new view model is set,
            // not only when blobsZone changes.
            this.snapScrollView.jumpToZone(viewModelBlobsZone);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int position, android.view.View view) {
    // localize variables for thread safety
    // viewModel
    dk.meldenia.coopplus.ui.bottomsheet.BottomSheetFragment viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // The field is copied into a local so one value is both null-checked and used. A click with no
    // view model set does nothing, and the position and view arguments are not used.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.toggleExpanded();
    }
  }
}
