package shared;

/**
 * The view model of the titled menu list (shared.ViewBindingBase's viewModel). No file reads a
 * member of it, so it has none.
 */
public class MenuViewModel {
}
