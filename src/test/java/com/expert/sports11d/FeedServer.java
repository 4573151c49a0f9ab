package com.expert.sports11d;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.facebook.ads.NativeAdBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.elmetec.ElmeTecFragment;
import app.util.net.CommentaryLoader;
import i.e.b.a.e.a.e5;
import i.e.b.a.e.a.kl2;

/**
 * The data server for tests and the start example: serves stubs/feed on the port of the app's
 * feed_url setting. A path in overrides answers with that body instead, or with 500 for "".
 * A test's rule: starting it also clears what an earlier test left in the app's static state.
 */
public class FeedServer extends ExternalResource {

	/**
	 * Keyed by the path without its leading slash, as in matches/1001.json. A test puts entries
	 * here before the app requests them, and the map is concurrent because the server's thread
	 * reads it.
	 */
	public final Map<String, String> overrides = new ConcurrentHashMap<>();
	/**
	 * Counts requests per path, whether served or not: merge stores 1 on the first hit and adds 1
	 * on each later one.
	 */
	public final Map<String, Integer> hits = new ConcurrentHashMap<>();
	private HttpServer server;

	@Override
	protected void before() throws IOException {
		// Static fields keep their values between tests in the same run, so each test starts with
		// commentary not loading, no audio start time and no handed-in ad.
		ElmeTecFragment.loadingCommentary = false;
		ElmeTecFragment.audioStartTime = 0;
		NativeAdBase.handIn(null, null, null, null, null);
		e5.handIn(null);
		kl2.failBuild(false);
		// Only the port of feed_url is used, so the setting must name one; without it getPort
		// gives -1 and the socket address is rejected.
		int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.feed_url)).getPort();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			// Drops the leading slash: /players/101.json becomes players/101.json, which is the
			// key of overrides and hits and the file's path under stubs/feed.
			String path = exchange.getRequestURI().getPath().substring(1);
			hits.merge(path, 1, Integer::sum);
			File file = new File("stubs/feed", path);
			String override = overrides.get(path);
			byte[] body = override != null ? override.getBytes(StandardCharsets.UTF_8)
					: file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			// An override answers 200, or 500 with no body when it is empty; otherwise an existing
			// file answers 200 and a missing one 404.
			int status = override != null ? (override.isEmpty() ? 500 : 200) : file.isFile() ? 200 : 404;
			exchange.getResponseHeaders().set("Connection", "close");
			// A length of -1 tells HttpServer there is no body; 0 would mean a chunked body of
			// unknown length.
			exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	/** Stops once the app's requests are answered, so that no answer arrives in a later test. */
	@Override
	protected void after() {
		try {
			quiet();
		} finally {
			server.stop(0);
		}
	}

	/** Runs the main looper until no request of the app's queue is left unanswered. */
	public static void quiet() {
		waitFor(() -> {
			int[] open = {0};
			// ++open[0] < 0 is false for every count, so the filter accepts no request and only
			// counts those still in the queue.
			CommentaryLoader.queue().cancelAll(request -> ++open[0] < 0);
			return open[0] == 0;
		});
	}

	/** Starts the app from its launcher; returns the match screen it opens, once its tabs are in. */
	public static ActivityController<AllCommentaryActivity> launch() {
		ALGNSplashScreen splash = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
		// Peeking leaves the splash screen's started intent in place, so getNextStartedActivity
		// can then take it to build the match screen.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		ActivityController<AllCommentaryActivity> match = Robolectric.buildActivity(AllCommentaryActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup();
		waitFor(() -> match.get().infoFragment != null);
		return match;
	}

	/** Taps the match screen's commentary tab and waits for the commentary that showing it loads. */
	public void openCommentary(AllCommentaryActivity match) {
		match.findViewById(R.id.tab_commentary).performClick();
		// The hit alone only shows that the request went out; the cleared flag and the set
		// matchData also show that its answer was handled.
		waitFor(() -> hits.containsKey("commentary/1001/commentary.json") && !ElmeTecFragment.loadingCommentary
				&& match.commentaryFragment.matchData != null);
	}

	/**
	 * Idles, moving the clock on for Volley's batched image answers, until the view has a bitmap;
	 * returns its width (face.png is 48 wide, cover.png 96).
	 */
	public static int waitForBitmap(View root, int id) {
		ImageView view = root.findViewById(id);
		waitFor(() -> {
			// Moving the clock 100 ms each round lets answers that are held back for batching
			// arrive; a plain idle would not run them.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null;
		});
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
	}

	/** Runs the main looper until done holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier done) {
		// Real time is used, not looper time, because the server answers on its own thread. The
		// condition is checked after each idle, so work posted by an answer has already run, and
		// before the timeout, so a last success still counts.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
