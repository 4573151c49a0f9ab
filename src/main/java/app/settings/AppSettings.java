/*
 * Static fields that Gson fills from the settings feed. The splash screen then resolves each base
 * URL against feed_url.
 */
package app.settings;

import java.util.HashMap;

/**
 * The settings feed (settings.json), read by ALGNSplashScreen at start. The base URLs end with
 * the separator that the image names expect.
 */
public class AppSettings {

	/** Seconds: "commentary" between auto refreshes, "pull_to_refresh_disable" between pulls. */
	public static HashMap<String, Integer> intSettings;
	public static String imageBaseUrl;
	public static String playerPhotoBaseUrl;
	public static String coverPhotoBaseUrl;
}
