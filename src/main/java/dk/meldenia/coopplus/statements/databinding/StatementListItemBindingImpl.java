/*
 * Binds one statement row to a StatementItem: title, subtitle, date text, amount, visibility of
 * the date and divider, the root's tag and its click listener. setModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either bit refreshes every model-driven view, but only 0x2 installs
 * the click listener. Clicks arrive through onItemClick from a PositionClickListener and are
 * forwarded to model.onClick when a model is set.
 */
package dk.meldenia.coopplus.statements.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.statements.StatementItem;
import dk.meldenia.coopplus.statements.StatementsBR;
import dk.meldenia.coopplus.statements.listeners.PositionClickListener;

public class StatementListItemBindingImpl extends StatementListItemBinding implements PositionClickListener.OnItemClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Created once in the constructor; attached to the root only when executeBindings sees bit 0x2.
   */
  @Nullable
  private final View.OnClickListener mCallback6;

  private long mDirtyFlags = -1L;

  public StatementListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six bound views: 0 root, 1 title, 2 amount, 3 subtitle, 4 date and 5 divider, matching the
    // casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private StatementListItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means the model is not observed, so changes inside a StatementItem
    // show only after setModel or invalidateAll.
    super(bindingComponent, root, 0, (android.view.View) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (dk.meldenia.coopplus.core.ui.MoneyTextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[4]
      );
    this.divider.setTag(null);
    // Cleared here; executeBindings later writes the model's id into this tag.
    this.root.setTag(null);
    this.amountView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    this.dateView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the first pass can attach it to the root.
    this.mCallback6 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces any pending 0x1; the 0x3 mask below still covers all model-driven views.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the model variable is accepted; other ids return false.
    if (StatementsBR.model == variableId) {
            setModel((StatementItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable StatementItem Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(StatementsBR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false ;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelTag = null;
    float modelAmount = 0f;
    boolean modelDividerVisible = false;
    java.lang.String modelSubtitle = null;
    java.lang.String modelTitle = null;
    java.lang.String modelDate = null;
    boolean modelDateVisible = false;
    dk.meldenia.coopplus.statements.StatementItem model = mModel;

    // Example: setModel on an already bound row sets 0x1, so 0x1 & 0x3 refreshes every view, while
    // 0x1 & 0x2 is zero and the listener is not reattached.
    if ((dirtyFlags & 0x3L) != 0) {






      if (model != null) {
        // read model.tag
        modelTag = model.getId();
        // read model.subtitle
        modelSubtitle = model.getDescription();
        // read model.title
        modelTitle = model.getTitle();
        // read model.date
        modelDate = model.getDateText();

        // The divider and date visibility both come from isSelectable, so they are shown or hidden
        // together.
        modelDividerVisible = model.isSelectable();
        // With a null model, the amount stays 0f and both visibility flags stay false.
        modelAmount = model.getAmount();
        modelDateVisible = model.isSelectable();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.setVisible(this.divider, modelDividerVisible);

      // A null model leaves the root tag null.
      this.root.setTag(modelTag);
        this.amountView.setAmount(modelAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, modelDate);
              ViewUtils.setVisible(this.dateView, modelDateVisible);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.root.setOnClickListener(mCallback6);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int flag, View viewArg) {
    // localize variables for thread safety
    // model != null
    boolean modelJavaLangObjectNull = false;
    // model
    dk.meldenia.coopplus.statements.StatementItem model = mModel;



    // The model is read into a local once, so the null check and the call use the same reference;
    // without a model the click is ignored.
    modelJavaLangObjectNull = (model) != (null);
    if (modelJavaLangObjectNull) {




        model.onClick();
    }
  }
}
// flag mapping
//   flag 0 (0x1L): model
//   flag 1 (0x2L): null
//  end flag mapping
