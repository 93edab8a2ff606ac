package shared;

public interface AppHttpClient {
    HomeQueries getQueries();
}
