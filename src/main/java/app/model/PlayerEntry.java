/*
 * A player's name, image and role. displayName appends the role in brackets; for example, name "A"
 * with role "wk" gives "A (wk)", and an empty role leaves the bare name.
 */
package app.model;

/** A player of the open match, as the match feed lists him. */
public class PlayerEntry {

	public String name;
	public String image;
	/** "c" for the captain, "wk" for the keeper; empty for the others. */
	public String role;

	/** The name as the team lists show it: "Name (c)" for a player with a role. */
	public String displayName() {
		return role == null || role.length() == 0 ? name : name + " (" + role + ")";
	}
}
