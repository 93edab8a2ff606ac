package shared;

/**
 * What the client app tells the services about itself beyond its data providers.
 */
public interface ClientAdditionalInformation {
}
