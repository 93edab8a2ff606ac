package shared;

public interface ExperimentServices {
    ExperimentFlags getFlags();
}
