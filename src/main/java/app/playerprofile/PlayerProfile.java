/*
 * A player's details as Gson reads them: private descriptive strings behind getters, and public
 * maps of rankings and career bests for batting, bowling and all-rounder play. Each map is keyed
 * by format.
 */
package app.playerprofile;

import java.util.HashMap;

/** A player's details feed. The ranking maps are keyed "test", "odi" and "t20". */
public class PlayerProfile {

	private String name;
	private String photoId;
	private String coverPhotoId;
	private String dateOfBirth;
	private String birthplace;
	private String battingStyle;
	private String bowlingStyle;
	private String teamsPlayed;
	/**
	 * A map is null when the feed omits it, and a format missing from a map has no value. Callers
	 * must handle both cases.
	 */
	public HashMap<String, String> batRankings;
	public HashMap<String, String> batCareerBests;
	public HashMap<String, String> ballRankings;
	public HashMap<String, String> ballCareerBests;
	public HashMap<String, String> allRounderRankings;
	public HashMap<String, String> allRounderCareerBests;

	public String getName() {
		return name;
	}

	public String getPhotoId() {
		return photoId;
	}

	public String getCoverPhotoId() {
		return coverPhotoId;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public String getBattingStyle() {
		return battingStyle;
	}

	public String getBowlingStyle() {
		return bowlingStyle;
	}

	public String getTeamsPlayed() {
		return teamsPlayed;
	}
}
