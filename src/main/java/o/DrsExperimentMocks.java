/*
 * Has one public mutable field, null until something assigns it; the outer map has one entry per
 * experiment.
 */
package o;

import java.util.Map;

/**
 * The body that MobitoApi's DRS experiment mock call returns for a device id: the canned
 * experiments, each a map of its variables.
 */
public final class DrsExperimentMocks {
    public Map<String, Map<String, Object>> experiments;
}
