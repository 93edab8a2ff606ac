package common;

/**
 * Process-wide dependencies built once at startup by CoreComponents and handed to the service
 * injector.
 */
public class CoreComponent {
    CoreComponent() {
    }
}
