package o;

/**
 * The view model of the five-text status block (o.StatusTextBinding's viewModel). No file reads a
 * member of it, so it has none.
 */
public class StatusTextViewModel {
}
