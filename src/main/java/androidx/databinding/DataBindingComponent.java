package androidx.databinding;

/**
 * The component that data binding's generated code hands to each binding; it lists the binding
 * adapters that are instance methods. The data binding compiler writes it for an app; here it is
 * written by hand.
 */
public interface DataBindingComponent {
}
