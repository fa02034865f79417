// Stand-in for androidx.databinding.DataBindingComponent from androidx.databinding:databinding-runtime,
// which no registry serves. The code only passes it around; no getter is ever called on it.
package androidx.databinding;

public interface DataBindingComponent {
}
