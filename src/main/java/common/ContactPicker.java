package common;

/** Picks the device's contacts, as CoreModule provides it. */
public interface ContactPicker {
}
