package app;

/**
 * What the API 31 provider provides.
 */
public class Api31Impl {
}
