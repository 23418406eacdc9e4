// Stands in for androidx.databinding.DataBindingComponent of the data binding runtime (not served).
// The app's bindings only pass it along as a type; the app declares no binding adapters that need
// an instance, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
