package shared;

public interface EventServices {
}
