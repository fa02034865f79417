/*
 * Binds a ScreenState to the animated status screen. Its getters fill the animation view, action
 * button, subtitle, message and toolbar title, and a click on the button calls dismiss on it.
 * setScreen and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and pushes the values to the views. Bit 0x1 marks a
 * new screen; bit 0x2 marks a full invalidation, which also attaches the click listener.
 */
package dk.meldenia.coopplus.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import dk.meldenia.coopplus.core.ui.toolbars.ToolbarView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.ui.BindingVariables;
import dk.meldenia.coopplus.ui.generated.callback.ClickListener;
import dk.meldenia.coopplus.ui.screens.ScreenState;

public class AnimatedStatusScreenBinding extends AbstractAnimatedStatusScreenBinding implements ClickListener.OnClickListener {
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

  public AnimatedStatusScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six views are mapped; the constructor casts index 0 to the root ConstraintLayout, 1 to the
    // toolbar, 2 to the animation, 3 to the message, 4 to the subtitle and 5 to the button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AnimatedStatusScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[2], (Button) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3], (ToolbarView) bindings[1]);
    this.animationView.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.messageText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Assigned before invalidateAll, so the first bind, which carries bit 0x2, finds the listener
    // ready to attach.
    this.mCallback1 = new ClickListener(this, 1);
    this.invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the same lock that setScreen and invalidateAll use. A
    // change that arrives during the bind therefore sets fresh bits and triggers another pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String screenSubtitle = null;
    int animationviewAnimationResId = 0;
    boolean screenSubtitleNotNull = false;
    String screenMessage = null;
    int animationviewRepeatCount = 0;
    int screenStatusCode = 0;
    java.lang.String stringUtilsIsNotEmptyScreenMessageActionButton = null;
    java.lang.String screenTitleToolbar = null;
    ScreenState screen = this.screen;
    boolean screenMessageNotNull = false;
    boolean screenMessageActionButtonNotNull = false;

    // Mask 3 covers both bits. Example: after setScreen alone the flags are 1, and 1 & 3 is
    // nonzero, so texts and visibility refresh. Since 1 & 2 is 0, the listener is left as it is.
    // After invalidateAll the flags are 2, so both blocks run.
    if ((dirtyFlags & 3) != 0) {


      // With a null screen every local keeps its default: the texts are set to null and false is
      // passed to each ViewUtils.setVisible call.
      if (screen != null) {
        // read screen.subtitle
        screenSubtitle = screen.getSubtitle();
        // read screen.message
        screenMessage = screen.getMessage();
        // read screen.title
        screenTitleToolbar = screen.getTitle();
        // read screen.buttonText
        stringUtilsIsNotEmptyScreenMessageActionButton = screen.getButtonText();
        // read screen.statusCode
        screenStatusCode = screen.getStatusCode();
        // read screen.iconRes
        animationviewRepeatCount = screen.getIconRes();
      }


      // read screen.subtitle != null
      screenSubtitleNotNull = (screenSubtitle) != (null);
      // read screen.message != null
      screenMessageNotNull = (screenMessage) != (null);
      // read screen.buttonText != null
      screenMessageActionButtonNotNull = (stringUtilsIsNotEmptyScreenMessageActionButton) != (null);
      animationviewAnimationResId = screenStatusCode;
    }
    if ((dirtyFlags & 3) != 0) {

      this.animationView.setAnimation(animationviewAnimationResId);
      this.animationView.setRepeatCount(animationviewRepeatCount);
      TextViewBindingAdapter.setText(this.actionButton, stringUtilsIsNotEmptyScreenMessageActionButton);
      ViewUtils.setVisible(this.actionButton, screenMessageActionButtonNotNull);
      TextViewBindingAdapter.setText(this.subtitleText, screenSubtitle);
      ViewUtils.setVisible(this.subtitleText, screenSubtitleNotNull);
      TextViewBindingAdapter.setText(this.messageText, screenMessage);
      ViewUtils.setVisible(this.messageText, screenMessageNotNull);
      this.toolbar.setToolbarTitle(screenTitleToolbar);
    }
    // Only a full invalidation attaches the click listener, since the listener does not depend on
    // the screen value.
    if ((dirtyFlags & 2) != 0) {

      this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg) {
    boolean screenJavaLangObjectNull = false;
    // The field is read once into a local, so the null check and the dismiss call see the same
    // object even if setScreen runs in between; the source id is not consulted.
    ScreenState screen = this.screen;

    screenJavaLangObjectNull = (screen) != (null);
    if (screenJavaLangObjectNull) {
      screen.dismiss();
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
      // Overwrites instead of ORing, so a pending 0x1 bit is replaced; mask 3 still rebinds
      // everything.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the screen id is accepted; any other id returns false, so callers know the variable was
    // not set.
    if (BindingVariables.screen == variableId) {
      setScreen((ScreenState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setScreen(@Nullable ScreenState screen) {
    // The field is written before the dirty bit is set, so the bind requested below reads the new
    // value.
    this.screen = screen;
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
