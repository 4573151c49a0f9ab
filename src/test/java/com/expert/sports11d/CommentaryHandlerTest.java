/*
 * Robolectric tests that post message codes straight to the commentary fragment's handler and
 * watch what follows. Each test launches the activity in @Before, then counts requests for the
 * commentary feed path through server.hits. settle waits for the static loadingCommentary flag to
 * clear and then for FeedServer.quiet, so counts read after it no longer move. Codes 12, 4, 1000
 * and a set of ignored codes are covered, along with bindSummaryWithView on the scorecard.
 */
package com.expert.sports11d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.facebook.ads.NativeAd;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import app.data.OverData;
import app.elmetec.CommentaryScorecardFragment;
import app.elmetec.ElmeTecFragment;
import app.util.net.CommentaryLoader;

@RunWith(RobolectricTestRunner.class)
public class CommentaryHandlerTest {

	static final String COMMENTARY = "commentary/1001/commentary.json";

	@Rule
	public final FeedServer server = new FeedServer();
	ActivityController<AllCommentaryActivity> match;
	ElmeTecFragment fragment;

	@Before
	public void start() throws Exception {
		match = FeedServer.launch();
		fragment = match.get().commentaryFragment;
	}

	@Test
	public void message12BringsTheCommentaryTabToTheFront() {
		assertEquals(View.VISIBLE, match.get().infoFragment.getView().getVisibility());
		fragment.handler.sendEmptyMessage(12);
		// Code 12 is expected to start a commentary fetch, so the test waits for one hit and for
		// the load to finish before checking the tabs.
		FeedServer.waitFor(() -> hits() >= 1 && !ElmeTecFragment.loadingCommentary);
		assertEquals(View.VISIBLE, fragment.getView().getVisibility());
		assertEquals(View.GONE, match.get().infoFragment.getView().getVisibility());
	}

	@Test
	@Config(instrumentedPackages = "app.elmetec") // its System.currentTimeMillis() then reads the shadow clock
	public void audioPlayTimeCountsEachSecondUntilTheFragmentIsDestroyed() {
		openCommentary();
		// Code 4 shows the audio volume view and starts the play time at zero.
		fragment.handler.sendEmptyMessage(4);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, fragment.audioLayout.findViewById(R.id.commentary_audio_volume).getVisibility());
		assertEquals("00:00:00", playTime());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("00:00:01", playTime());

		// After destroy, three more seconds must leave the time at one second, with no code-5
		// message still queued.
		match.pause().stop().destroy();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertEquals("00:00:01", playTime());
		assertFalse(fragment.handler.hasMessages(5));
	}

	@Test
	public void message1000FetchesAgainButNotWhileALoadIsInFlight() {
		openCommentary();
		assertEquals(1, hits());
		// The second code 1000 arrives while the first load is running and must be dropped, so the
		// total is 2, not 3.
		fragment.handler.sendEmptyMessage(1000);
		fragment.handler.sendEmptyMessage(1000); // arrives while the first one's load is in flight
		settle();
		assertEquals(2, hits());
	}

	@Test
	public void bindSummaryWithViewBindsAnOverDataAndShowsTheGivenView() throws Exception {
		openCommentary();
		CommentaryScorecardFragment scorecard = fragment.scorecardFragment;
		// The stub is read from stubs/feed relative to the working directory and parsed with the
		// loader's own GSON.
		OverData over = CommentaryLoader.GSON.fromJson(
				new String(Files.readAllBytes(Paths.get("stubs/feed", COMMENTARY)), StandardCharsets.UTF_8), OverData.class);
		over.partnership = "7 (4)";
		TextView balls = new TextView(match.get());
		balls.setText("4 6 W wd nb 0");

		scorecard.bindSummaryWithView(over, balls);
		ViewGroup overs = (ViewGroup) scorecard.rootView.findViewById(R.id.ovs_ballsLayout_overs);
		// The scorecard prefixes the partnership with ": ".
		assertEquals(": 7 (4)", scorecard.partnership.getText().toString());
		assertEquals(1, overs.getChildCount());
		// The given view itself becomes the only child, not a copy.
		assertSame(balls, overs.getChildAt(0));

		// A null view empties the overs layout but keeps it VISIBLE.
		scorecard.bindSummaryWithView(over, null);
		assertEquals(View.VISIBLE, overs.getVisibility());
		assertEquals(0, overs.getChildCount());
	}

	@Test
	public void ignoredCodesChangeNothing() {
		openCommentary();
		NativeAd ad = fragment.nativeAd;
		// None of these codes may fetch, swap the ad, start audio or hide the tab, as checked
		// below.
		for (int code : new int[] {24, 25, 41, 42, 43}) {
			fragment.handler.sendEmptyMessage(code);
		}
		settle();
		assertEquals(1, hits());
		assertSame(ad, fragment.nativeAd);
		assertEquals(View.GONE, fragment.audioLayout.findViewById(R.id.commentary_audio_volume).getVisibility());
		// Empty because the audio play time was never started.
		assertEquals("", playTime());
		assertEquals(View.VISIBLE, fragment.getView().getVisibility());
	}

	void openCommentary() {
		server.openCommentary(match.get());
		settle();
	}

	/** Idles until no load is in flight and the app's request queue is empty. */
	static void settle() {
		// The flag is checked first; quiet then drains anything the load queued.
		FeedServer.waitFor(() -> !ElmeTecFragment.loadingCommentary);
		FeedServer.quiet();
	}

	int hits() {
		// 0 until the path has been requested once.
		return server.hits.getOrDefault(COMMENTARY, 0);
	}

	String playTime() {
		return ((TextView) fragment.audioLayout.findViewById(R.id.commentary_audio_playtime)).getText().toString();
	}
}
