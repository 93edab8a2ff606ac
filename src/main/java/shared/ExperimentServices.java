package shared;

public interface ExperimentServices {
}
