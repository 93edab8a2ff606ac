package shared;

public interface AppHttpClient {
}
