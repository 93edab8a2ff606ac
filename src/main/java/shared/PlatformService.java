package shared;

public interface PlatformService {
}
