/*
 * Binds a statement-history screen to a FoodAccountHistoryPresenter. Setting the presenter
 * registers it as observed field 0, and each property it reports sets one bit in dirtyFlags before
 * a rebind is requested. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed: the list's visibility, items, adapter and load-more listener, the
 * empty text, the loading view and the toolbar close action. The close click and the list's paging
 * both call back into the presenter.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.arch.utils.RecyclerViewUtils;
import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.prime.BindingVariables;
import dk.meldenia.coopplus.prime.foodaccount.history.FoodAccountHistoryPresenter;
import dk.meldenia.coopplus.prime.foodaccount.history.StatementsAdapter;
import dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FoodAccountHistoryBinding extends HistoryBinding implements PositionClickListener.PositionClickCallback {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = null;

/**
 * Bits: 0x1 presenter replaced or all its properties, 0x2 listEmpty, 0x4 items, 0x8
 * prefetchDistance, 0x10 inProgress, 0x20 full rebind; the constructor's invalidateAll replaces
 * the initial value with 0x20.
 */
private long dirtyFlags = -1L;

/**
 * Created on the first bind that has a presenter, then reused, so each rebind points the same
 * object at the current presenter.
 */
private FoodAccountHistoryBinding.RefreshCallback refreshCallback;

private final ConstraintLayout rootLayout;

private final TextView emptyText;

private final BubbleLoadView loadingView;

private final View.OnClickListener closeListener;

public FoodAccountHistoryBinding(final DataBindingComponent bindingComponent, final View root) {
  // Five views are looked up: index 0 root layout, 1 toolbar, 2 list, 3 empty text, 4 loading
  // view.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
}

private FoodAccountHistoryBinding(final DataBindingComponent bindingComponent, final View root,
     final Object[] bindings) {
  // The 1 is the count of observed fields, matching the single slot used by updateRegistration(0,
  // ...).
  super(bindingComponent, root, 1, (RecyclerView) bindings[2], (ToolbarView) bindings[1]
      );
  rootLayout = (ConstraintLayout) bindings[0];
  rootLayout.setTag(null);
  emptyText = (TextView) bindings[3];
  emptyText.setTag(null);
  loadingView = (BubbleLoadView) bindings[4];
  loadingView.setTag(null);
  list.setTag(null);
  toolbar.setTag(null);
  setRootTag(root);
  closeListener = new dk.meldenia.coopplus.prime.ui.listeners.PositionClickListener(this, 1);
  // Sets bit 0x20 so the first executeBindings installs the adapter and close listener along with
  // every other value.
  invalidateAll();
}

@Override
public boolean hasPendingBindings() {
  synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
  return false;
}

@Override
public void invalidateAll() {
  synchronized(this) {
      // Assigned rather than OR-ed: every mask tested in executeBindings includes 0x20, so this
      // bit alone covers all properties.
      dirtyFlags = 0x20L;
    }
  requestRebind();
}

@Override
public boolean setVariable(final int variableId, final Object variable) {
  boolean handled = false;
  if (BindingVariables.viewModel == variableId) {
      setViewModel((FoodAccountHistoryPresenter) variable);
      handled = true;
    }
  return handled;
}

public void setViewModel(final FoodAccountHistoryPresenter presenter) {
  // Observes the presenter as local field 0, so its property notifications arrive in
  // onFieldChange.
  updateRegistration(0, presenter);
  mViewModel = presenter;
  synchronized(this) {
      dirtyFlags |= 0x1L;
    }
  notifyPropertyChanged(BindingVariables.viewModel);
  super.requestRebind();
}

@Override
protected boolean onFieldChange(final int localFieldId,
     final Object object, final int fieldId) {
  switch(localFieldId) {
      case 0:
      {
        return onViewModelChange((FoodAccountHistoryPresenter) object, fieldId);
      }
    }
  return false;
}

private boolean onViewModelChange(final FoodAccountHistoryPresenter presenter,
     final int fieldId) {
      // Each recognised property sets its own bit and returns true so a rebind is scheduled;
      // unknown property ids return false and cause none.
      if (fieldId == BindingVariables._all) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
            }

          return true;
        }
      if (fieldId == BindingVariables.listEmpty) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
            }

          return true;
        }
      if (fieldId == BindingVariables.items) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
            }

          return true;
        }
      if (fieldId == BindingVariables.prefetchDistance) {
          synchronized(this) {
              dirtyFlags |= 0x8L;
            }

          return true;
        }
      if (fieldId == BindingVariables.inProgress) {
          synchronized(this) {
              dirtyFlags |= 0x10L;
            }

          return true;
        }
      return false;
    }

@Override
protected void executeBindings() {
  long flags = 0;
  boolean listEmpty = false;
  boolean listVisible = false;
  boolean inProgress = false;
  boolean notInProgress = false;
  boolean loadingVisible = false;
  boolean emptyTextVisible = false;
  int prefetchDistance = 0;
  dk.meldenia.coopplus.prime.databinding.FoodAccountHistoryBinding.RefreshCallback loadMoreCallback = null;
  List items = null;
  synchronized(this) {
      // Flags are taken and cleared in one locked step, so changes reported while the views update
      // set fresh bits for the next pass.
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
  FoodAccountHistoryPresenter viewModel = this.mViewModel;

  if ((flags & 0x3FL) != 0) {


        // 0x29 is presenter, prefetchDistance or full rebind; with a null presenter the callback
        // stays null and the distance 0.
        if (((flags & 0x29L) != 0) && (viewModel != null)) {
          RefreshCallback callback = refreshCallback;
          if (callback == null) {
            callback = new RefreshCallback();
            refreshCallback = callback;
          }
          loadMoreCallback = callback.bindViewModel(viewModel);
          prefetchDistance = viewModel.getPrefetchDistance();
        }

        // 0x33 is presenter, listEmpty, inProgress or full rebind.
        if ((flags & 0x33L) != 0) {
          if (viewModel != null) {
            listEmpty = viewModel.isListEmpty();
          }
          // the in-progress state is only read when the list is empty
          if (listEmpty) {
            // Bits 0x80 and 0x200 exist only in this local copy and request that inProgress be
            // read; for example an inProgress change (0x10) with an empty list gives 0x290, which
            // passes the 0x280 test below.
            flags = flags | 0x80L | 0x200L;
          } else {
            flags = flags | 0x40L | 0x100L;
          }
          // 0x23 leaves out inProgress, so a change to inProgress alone does not touch the list's
          // visibility.
          if ((flags & 0x23L) != 0) {
            listVisible = !listEmpty;
          }
        }
        if (((flags & 0x25L) != 0) && (viewModel != null)) {
          items = viewModel.buildItems();
        }
      }
  // Reached only when listEmpty was true, so a non-empty list never queries isInProgress.
  if ((flags & 0x280L) != 0) {

        if (viewModel != null) {
          inProgress = viewModel.isInProgress();
        }
        if ((flags & 0x200L) != 0) {
          notInProgress = !inProgress;
        }
      }

  if ((flags & 0x33L) != 0) {
        // Example: an empty list that is loading shows the loading view and hides the empty text;
        // a non-empty list hides both, whatever inProgress is.
        loadingVisible = listEmpty ? inProgress : false;
        emptyTextVisible = listEmpty ? notInProgress : false;
      }
  if ((flags & 0x33L) != 0) {
        ViewUtils.setVisible(this.emptyText, emptyTextVisible);
        ViewUtils.setVisible(this.loadingView, loadingVisible);
      }
  if ((flags & 0x23L) != 0) {
        ViewUtils.setVisible(this.list, listVisible);
      }
  // The adapter and close listener are set only on a full rebind, since neither depends on
  // presenter state.
  if ((flags & 0x20L) != 0) {
        this.list.setAdapter(StatementsAdapter.create());
        this.toolbar.setOnClose(this.closeListener);
      }
  if ((flags & 0x25L) != 0) {
        RecyclerViewUtils.setItems(this.list, items);
      }
  if ((flags & 0x29L) != 0) {
        ViewUtils.addLoadMoreListener(this.list, prefetchDistance, loadMoreCallback);
      }
}

@Override
public final void onPositionClick(final int position, final View view) {
  // localize instance field viewModel
  FoodAccountHistoryPresenter presenter = mViewModel;
  boolean viewModelJavaLangObjectNull = false;

  // True when a presenter is bound; a close click without one does nothing.
  viewModelJavaLangObjectNull = (presenter) != (null);
  if (viewModelJavaLangObjectNull) {
    presenter.onBackClicked();
  }
}

/**
 * Paging callback for the list's load-more listener; invoke asks the bound presenter for its next
 * page.
 */
public static class RefreshCallback implements Function0<Unit> {
  private FoodAccountHistoryPresenter viewModel;

        @Override
        public Unit invoke() {
          viewModel.loadNextPage();
          return null;
        }

        public dk.meldenia.coopplus.prime.databinding.FoodAccountHistoryBinding.RefreshCallback bindViewModel(
             final FoodAccountHistoryPresenter value) {
          this.viewModel = value;
          // Returning null for a null presenter makes executeBindings pass null to the load-more
          // listener instead of this callback.
          return (value) == (null) ? null : this;
        }
}
}
