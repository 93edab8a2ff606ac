package o;

/**
 * The component that the singleton factory provides.
 */
public class SimpleComponent {
}
