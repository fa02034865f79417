/*
 * Adapts CompoundButton check changes to a handler interface and passes along an int fixed at
 * construction. This lets one handler tell several buttons apart.
 */
package dk.meldenia.coopplus.shoppinglist.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{
    final CheckedChangeListener.CheckedChangeHandler callback;
    final int position;
    public CheckedChangeListener(CheckedChangeListener.CheckedChangeHandler callback, int position){
        this.callback = callback;
        this.position = position;
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Runs whenever the checked state changes, including changes made by calling setChecked
        // from code.
        callback.handleCheckedChange(position, compoundButton, isChecked);
    }

    public interface CheckedChangeHandler{
        void handleCheckedChange(int position, CompoundButton compoundButton, boolean isChecked);
    }
}
