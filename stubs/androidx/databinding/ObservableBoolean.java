// Stand-in for androidx.databinding.ObservableBoolean from androidx.databinding:databinding-runtime,
// which no registry serves. A boolean that tells its callbacks (property id 0) when it changes.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
