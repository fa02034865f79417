/*
 * Declares the message-banner binding, exposing its icon and text views and leaving the concrete
 * binding to apply messageType and message when they are set. The three-argument inflate supplies
 * the default binding component and forwards to the four-argument form, which inflates the
 * cf_message_banner layout and casts the result to this type.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.ui.MessageType;

public abstract class MessageBannerBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView messageText;

  protected MessageType messageType;

  protected String message;

  protected MessageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.messageText = messageText;
  }

  public abstract void setMessageType(MessageType messageType);

  public abstract void setMessage(String message);

  public static MessageBannerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component. The cast only holds if the
   * cf_message_banner layout maps to a MessageBannerBinding.
   */
  @Deprecated
  public static MessageBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (MessageBannerBinding)inflateInternal(inflater, R.layout.cf_message_banner, root, attachToRoot, component);
  }
}
