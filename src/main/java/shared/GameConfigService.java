package shared;

public interface GameConfigService {
}
