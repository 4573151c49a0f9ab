/*
 * Owns the app's single Volley request queue, which is created and started on first use, and the
 * shared Gson that parses every feed. load wraps each request in a StringRequest whose body is
 * decoded in the server's charset. feedUrl turns relative feed paths into absolute URLs based on
 * the feed_url resource. Listeners receive raw strings and parse them with GSON themselves.
 */
package app.util.net;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.expert.sports11d.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * Loads the data server's feeds on one shared Volley queue. Feeds are JSON whose keys are the
 * field names of the classes that hold them.
 */
public class CommentaryLoader {

	/**
	 * Reads static fields too, so that AppSettings, Session and CareerData, which keep their feed
	 * in static fields, are filled by fromJson(feed, TheClass.class). Transient fields are skipped.
	 */
	public static final Gson GSON = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
	/**
	 * Public and set lazily. Callers should go through queue(), which guarantees that the queue
	 * exists and has been started.
	 */
	public static RequestQueue queue;

	public static RequestQueue queue() {
		if (queue == null) {
			// With NoCache no response is stored, so every load goes to the network.
			queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
			// Without start() requests would be queued but never dispatched.
			queue.start();
		}
		return queue;
	}

	/**
	 * method is a Volley Request.Method: 0 is GET. The answer is decoded in the charset that the
	 * server names, else in UTF-8, the charset of JSON.
	 */
	public static void load(String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener, int method) {
		queue().add(new StringRequest(method, url, listener, errorListener) {
			@Override
			protected Response<String> parseNetworkResponse(NetworkResponse response) {
				// Falls back to UTF-8 when the Content-Type header names no charset, for example a
				// plain application/json.
				String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
				return Response.success(new String(response.data, Charset.forName(charset)),
						HttpHeaderParser.parseCacheHeaders(response));
			}
		});
	}

	/** Resolves path against the app's feed_url setting; an absolute URL stays as it is. */
	public static String feedUrl(Context context, String path) {
		try {
			// Standard URL resolution applies here: when feed_url ends in a slash the path is
			// appended to it, and when it does not, the path replaces its last segment.
			return new URL(new URL(context.getString(R.string.feed_url)), path).toString();
		} catch (MalformedURLException e) {
			// A malformed URL returns path unchanged instead of throwing.
			return path;
		}
	}
}
