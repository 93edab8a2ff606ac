package common;

/**
 * Base of the components; keeps the flag its subclasses pass up.
 */
public class BaseComponent {
    private final boolean enabled;

    protected BaseComponent(boolean enabled) {
        this.enabled = enabled;
    }
}
