package common;

/** The colour states that CoreModule's resource holder is typed for. */
public interface ColorState {
}
