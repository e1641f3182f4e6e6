/*
 * Immutable team data: key is sent on as "team_key" when a row is tapped; name, shortName and logo
 * fill TeamAdapter's row.
 */
package unnamed;

/** One team of the teams list. */
public class Team {
    public final String key;
    public final String name;
    public final String shortName;
    public final String logo;

    public Team(String key, String name, String shortName, String logo) {
        this.key = key;
        this.name = name;
        this.shortName = shortName;
        this.logo = logo;
    }
}
