package common;

/**
 * Install attribution data (campaign, media source) as the attribution SDK reported it.
 */
public class AppsFlyerData {
}
