/*
 * Declares four nullable values, three strings and a flag, each with an abstract setter left to a
 * generated subclass. The class exposes no views and no getters, so only subclasses read the
 * stored values.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextValuesBinding extends ViewDataBinding {

    protected String mHintText;
    protected String mLabelText;
    protected Boolean mSelectedFlag;
    protected String mSubtitleText;

    public abstract void setHintText(@Nullable String hintText);

    public abstract void setLabelText(@Nullable String labelText);

    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    protected TextValuesBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
