package shared;

/**
 * Declares a single conversion from a NavigationIconSource to DropdownParams.
 */
public interface NavigationIconProvider {
    DropdownParams provide(NavigationIconSource source);
}
