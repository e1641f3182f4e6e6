/*
 * Names the keys under which settings are stored, so readers and writers share one spelling.
 */
package unnamed;

/** The stored setting keys, one constant a key. */
public class ConfigKeys {
    /**
     * Changing a value below makes code read a new key, and settings saved under the old key are
     * no longer found.
     */
    public static final String Ads_Show = "Ads_Show";
    public static final String MEDIATION = "Mediation";
    public static final String BANNER_STATUS = "banner_ad_status";
    public static final String BANNER_IMAGE = "banner_image_url";
    public static final String BANNER_URL = "banner_url";
    public static final String NOTIFICATION_SERVER = "notification_server_url";
}
