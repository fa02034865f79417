/*
 * Binds a message banner whose layout has several root views. An icon is tinted and a text
 * coloured from a MessageType's ColorConfig, and the text itself is set from a plain String. In
 * the dirty mask, 0x1 is the type, 0x2 the message and 0x4 a full rebind. executeBindings clears
 * the mask under the lock. It updates the colour pair only when a bit in 0x5 is set and the text
 * only when a bit in 0x6 is set, so changing one variable leaves the other's views untouched.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MessageBinding extends dk.meldenia.coopplus.coopfood.databinding.MessageBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots; mapBindings fills two slots, the ImageView at slot 0 and the
     * TextView at slot 1.
     */
    public MessageBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MessageBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is passed as the superclass root, while setRootTag below tags every root.
        super(bindingComponent, roots[0], 0, (android.widget.ImageView) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.icon.setTag(null);
        this.messageText.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone falls inside both the 0x5 and 0x6 masks, so a full rebind redraws both the
            // colours and the text.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted. The cast to MessageType or String throws
        // ClassCastException if a non-null value of the wrong type is passed for the id.
        if (dk.meldenia.coopplus.coopfood.FoodCodes.messageType == variableId) {
            setMessageType((dk.meldenia.coopplus.coopfood.ui.MessageType) variable);
        } else if (dk.meldenia.coopplus.coopfood.FoodCodes.message == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessageType(dk.meldenia.coopplus.coopfood.ui.MessageType MessageType) {
        this.messageType = MessageType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.messageType);
        super.requestRebind();
    }

    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.coopfood.FoodCodes.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int messageBannerTypeColorsWarningIconColor = 0;
        dk.meldenia.coopplus.coopfood.ui.MessageType messageBannerType = this.messageType;
        java.lang.String messageBannerMessage = this.message;
        int messageBannerTypeColorsTextColor = 0;
        dk.meldenia.coopplus.coopfood.ui.MessageType.ColorConfig messageBannerTypeColors = null;

        // Example: after only setMessage, the flags are 0x2; 0x2 & 0x5 is 0, so the colour block
        // is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null type, or a type whose getColorConfig returns null, leaves both colours at 0,
            // and 0 is what the tint and text-colour helpers receive.
            if (messageBannerType != null) {
                messageBannerTypeColors = messageBannerType.getColorConfig();
            }


            if (messageBannerTypeColors != null) {
                messageBannerTypeColorsWarningIconColor = messageBannerTypeColors.getWarningIconColor();
                messageBannerTypeColorsTextColor = messageBannerTypeColors.getTextColor();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageTint(this.icon, messageBannerTypeColorsWarningIconColor);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setTextColorRes(this.messageText, messageBannerTypeColorsTextColor);
        }
        // The text is refreshed for a new message (0x2) or a full rebind (0x4), regardless of the
        // type.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageBannerMessage);
        }
    }
}
