// Stand-in for androidx.databinding.DataBindingComponent (written by the data-binding compiler, which is not
// run here): the per-binding holder of adapter instances. The app's adapters are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
