// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates for each app
// (not served): the holder of binding-adapter instances that a binding receives. The app declares no instance
// binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
