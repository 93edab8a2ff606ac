package common;

/**
 * The app's service provider as the features are handed it (ServiceFactory.provider).
 */
public interface ServiceHandle extends o.FeatureDependencies {
}
