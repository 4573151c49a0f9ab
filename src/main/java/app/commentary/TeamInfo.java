/*
 * A team's id and name, as read from the match feed's matchInfo.
 */
package app.commentary;

public class TeamInfo {

	public int id;
	public String name;

	public String getName() {
		return name;
	}
}
