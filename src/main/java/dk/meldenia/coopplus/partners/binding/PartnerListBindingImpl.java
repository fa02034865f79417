/*
 * Binds a partner list view model to its screen. Setting the model, or a change the model reports,
 * sets dirty bits, and the data binding library later runs executeBindings, which refreshes only
 * the views tied to those bits. Bit 0x1 marks a new model or a NONE change, 0x2 a FIRST_PARTNER_ID
 * change and 0x4 a full invalidation.
 */
package dk.meldenia.coopplus.partners.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.partners.PartnerConstants;
import dk.meldenia.coopplus.partners.listener.ClickListenerAdapter;
import dk.meldenia.coopplus.partners.main.PartnerListAdapter;
import dk.meldenia.coopplus.partners.main.PartnerListViewModel;

public class PartnerListBindingImpl extends PartnerListBinding implements ClickListenerAdapter.OnCloseListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  @Nullable
  private final BubbleLoadView loadView;

  @Nullable
  private final View.OnClickListener loadViewAndroidViewViewOnCloseListener;

  /**
   * Pending update bits; the shown methods read and write them inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public PartnerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects four views, which the private constructor casts by index: 0 root, 1
    // toolbar, 2 list, 3 load view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PartnerListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ToolbarView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadView = (BubbleLoadView) bindings[3];
    this.loadView.setTag(null);
    this.recyclerView.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Id 1 comes back as sourceId to onClose, which does not read it.
    this.loadViewAndroidViewViewOnCloseListener = new ClickListenerAdapter(this, 1);
    // Queues the first full bind; with no model yet, it sets a null adapter and loading false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the pending bits rather than adding to them; 4 lies inside both the 0x7 and 0x5
      // masks, so all three view groups are refreshed.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only SECOND_PARTNER_ID is accepted; any other id returns false and changes nothing.
    if (PartnerConstants.SECOND_PARTNER_ID == variableId) {
      setViewModel((PartnerListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable PartnerListViewModel ViewModel) {
    // Observes the model in local slot 0, which onFieldChange routes to onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(PartnerConstants.SECOND_PARTNER_ID);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((PartnerListViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(PartnerListViewModel ViewModel, int fieldId) {
    // NONE sets 0x1, refreshing the adapter and visibility; FIRST_PARTNER_ID sets 0x2, refreshing
    // visibility only; other fields return false.
    if (fieldId == PartnerConstants.NONE) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == PartnerConstants.FIRST_PARTNER_ID) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the bits in one locked step, so a change reported during binding leaves
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PartnerListAdapter viewModelAdapter = null;
    boolean loading = false;
    boolean notLoading = false;
    PartnerListViewModel viewModel = mViewModel;
    // Example: after only a FIRST_PARTNER_ID change the bits are 0x2, so progress is reread, but
    // 0x2 & 0x5 is 0 and the adapter is kept.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {
          if (viewModel != null) {
            // read viewModel.adapter
            viewModelAdapter = viewModel.getAdapter();
          }
        }

        // With a null model, loading stays false and notLoading becomes true.
        if (viewModel != null) {
          // read viewModel.inProgress
          loading = viewModel.isInProgress();
        }
      // read !viewModel.inProgress
      notLoading = !loading;
    }
    if ((dirtyFlags & 0x7L) != 0) {

        ViewUtils.setVisible(this.loadView, loading);
        ViewUtils.setVisible(this.recyclerView, notLoading);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.recyclerView.setAdapter(viewModelAdapter);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Set only on full invalidation, since the listener object never changes.
        this.toolbar.setOnClose(this.loadViewAndroidViewViewOnCloseListener);
    }
  }

  @Override
  public final void onClose(int sourceId, android.view.View callbackArg_0) {
    // viewModel
    PartnerListViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A click with no model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.navigateBack();
    }
  }

}
