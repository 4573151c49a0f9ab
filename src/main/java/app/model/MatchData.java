/*
 * Parses a commentary feed and caches the result per URL in a static map. A caller sets url and
 * callback on an instance and passes its successListener and errorListener to a request. On
 * success the response is parsed into a new MatchData stored under url, and then the callback gets
 * the raw text. The transient fields hold request state that Gson skips, so a parsed instance
 * never carries a callback or url.
 */
package app.model;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.data.CommentaryItem;
import app.data.InningsList;
import app.data.OverData;
import app.util.net.CommentaryCallback;
import app.util.net.CommentaryLoader;

/**
 * A commentary feed. An instance is also the request for one: its listeners keep the parsed feed
 * by URL, where fromUrl finds it, and then tell the callback.
 */
public class MatchData extends OverData {

	/**
	 * Shared by all instances and never cleared. Each successful load of a URL replaces that URL's
	 * previous entry.
	 */
	private static transient HashMap<String, MatchData> loaded = new HashMap<String, MatchData>();

	public InningsList currentInnings;
	public InningsList previousInnings;
	public String currentRunRate;
	public String requiredRunRate;
	public String target;
	/** Seconds during which pull to refresh stays blocked after a pull. */
	public int tickerSeconds;
	public LinkedHashMap<String, CommentaryItem> commentary;

	public transient CommentaryCallback callback;
	public transient String url;
	public transient String tag;
	public transient long requestTime;

	public final transient Response.Listener<String> successListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				// url and callback must be set before the request is sent, because the cache key
				// is read only when the response arrives.
				loaded.put(url, CommentaryLoader.GSON.fromJson(response, MatchData.class));
			} catch (JsonParseException e) {
				// On a parse error the cached entry for url stays as it was, so fromUrl still
				// returns the previous feed.
				callback.onError(e.toString());
				return;
			}
			// The cache is filled before the callback runs, so onDataLoaded can call fromUrl(url)
			// to get the parsed feed.
			callback.onDataLoaded(response);
		}
	};

	public final transient Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			callback.onError(String.valueOf(error));
		}
	};

	/** The last feed loaded from url, or null before the first load. */
	public static MatchData fromUrl(String url) {
		return loaded.get(url);
	}
}
