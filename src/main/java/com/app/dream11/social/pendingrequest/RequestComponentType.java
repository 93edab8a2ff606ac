/*
 * Lists three constants naming request components, with no fields or methods.
 */
package com.app.dream11.social.pendingrequest;

public enum RequestComponentType {
    REQUEST_BAND, REQUEST_INDICATOR_ICON, REQUEST_CAROUSAL;
}
