/*
 * Abstract base holding the label and both checkbox views plus the nullable variables that the
 * concrete binding reads when it binds. The setters are abstract so the subclass can mark its
 * dirty bits. The getters return the checked state, including values written back when the user
 * toggles a box.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ChoiceBindingBase extends ViewDataBinding {

    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;

    public final TextView labelView;

    protected String label;

    /**
     * A string resource id for a checkbox text; a null id is unboxed to 0 before it reaches
     * ViewUtils.setTextResource.
     */
    protected Integer secondTextRes;

    protected Boolean secondHidden;

    protected Boolean secondChecked;

    protected Integer firstTextRes;

    /**
     * The hidden flags are stored as given and are inverted into visibility only at bind time.
     */
    protected Boolean firstHidden;

    protected Boolean firstChecked;

    protected ChoiceBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox firstCheckBox, CheckBox secondCheckBox, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.labelView = labelView;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setSecondTextRes(@Nullable Integer secondTextRes);

    public Boolean getSecondChecked() {
        return secondChecked;
    }

    public abstract void setSecondChecked(@Nullable Boolean secondChecked);

    public abstract void setFirstTextRes(@Nullable Integer firstTextRes);

    public abstract void setFirstHidden(@Nullable Boolean firstHidden);

    public Boolean getFirstChecked() {
        return firstChecked;
    }

    public abstract void setFirstChecked(@Nullable Boolean firstChecked);
}
