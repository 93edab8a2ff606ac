package o;

/**
 * The body that MobitoApi's DRS experiment mock call returns for a device id. No file reads a
 * field of it, so it holds none.
 */
public final class DrsExperimentMocks {
}
