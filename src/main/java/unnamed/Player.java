/*
 * Immutable value for one player, built once with its key, name, team, role and image address.
 * PlayerAdapter reads these fields to draw a row and to open the player's profile.
 */
package unnamed;

/** One player of the players list. */
public class Player {
    public final String key;
    public final String name;
    public final String team;
    public final String role;
    public final String image;

    public Player(String key, String name, String team, String role, String image) {
        this.key = key;
        this.name = name;
        this.team = team;
        this.role = role;
        this.image = image;
    }
}
