// Stand-in for the ad service's configuration (AdConfig): there are no ads here, so it holds nothing.
package unnamed;

/** The ad configuration of the process. */
public class AdConfig {
    public static final AdConfig instance = new AdConfig();
}
