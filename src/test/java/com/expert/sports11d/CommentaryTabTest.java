/*
 * Robolectric tests of the commentary tab's content, refresh timing and pull-to-refresh.
 * openCommentary launches the match activity, switches to the tab and checks the commentary feed
 * was fetched once. Tests then read views, advance the main looper's clock to drive the 15-second
 * auto refresh, or fake a pull with two touch events. server.overrides replaces a stub file's body
 * under stubs/feed and must be set before the fetch it should affect, and server.hits counts
 * requests per path. The @After hook cancels scrollTimer so its thread does not outlive the test.
 */
package com.expert.sports11d;

import static com.expert.sports11d.MatchScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;
import com.expert.sports11d.scrolltorefresh_latest.PullToRefreshScrollView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.elmetec.ElmeTecFragment;
import app.util.net.CommentaryLoader;

@RunWith(RobolectricTestRunner.class)
public class CommentaryTabTest {

	/**
	 * Both paths serve as keys into server.hits and server.overrides and as files under
	 * stubs/feed.
	 */
	static final String COMMENTARY = "commentary/1001/commentary.json";
	static final String MATCH = "matches/1001.json";

	@Rule
	public final FeedServer server = new FeedServer();
	/**
	 * Set only by openCommentary, so they stay null in a test that fails before it.
	 */
	ActivityController<AllCommentaryActivity> controller;
	AllCommentaryActivity activity;
	ElmeTecFragment fragment;

	@After
	public void stop() {
		// Guards against a test that never opened the tab or never armed the pull block.
		if (fragment != null && fragment.scrollTimer != null) {
			fragment.scrollTimer.cancel();
		}
	}

	@Test
	public void tabShowsHeaderMiniscoreTitleAndOneStripedRowPerItem() {
		openCommentary();
		View root = fragment.getView();
		assertEquals(View.VISIBLE, root.getVisibility());
		assertEquals("Commentary", text(root, R.id.commentary_header));
		assertEquals("Eastvale Foxes", text(root, R.id.miniscore_team1_name));
		assertEquals("245/7", text(root, R.id.miniscore_team1_score));
		assertEquals("Ov 45.0", text(root, R.id.miniscore_team1_overs));
		assertEquals("Northport Gulls", text(root, R.id.miniscore_team2_name));
		assertEquals("290", text(root, R.id.miniscore_team2_score));
		assertEquals("CRR 5.44", text(root, R.id.miniscore_crr));
		assertEquals("RRR 9.20", text(root, R.id.miniscore_rrr));
		assertEquals("Target 291", text(root, R.id.miniscore_target));
		assertEquals("Eastvale Foxes need 46 runs from 30 balls", text(root, R.id.miniscore_status));
		assertEquals("Eastvale Foxes vs Northport Gulls", activity.getTitle().toString());

		TableLayout table = root.findViewById(R.id.commentary_commdata);
		// Seven rows: five with event icons (four, six, out, wide, no ball), one plain text row
		// and one end-of-over line.
		assertEquals(7, table.getChildCount());
		int[] icons = {R.drawable.four, R.drawable.six, R.drawable.out, R.drawable.wide, R.drawable.noball};
		for (int i = 0; i < icons.length; i++) {
			// Each row's first child is the cell, and the icon is the cell's second child.
			ViewGroup cell = (ViewGroup) ((ViewGroup) table.getChildAt(i)).getChildAt(0);
			ImageView icon = (ImageView) cell.getChildAt(1);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		assertTrue(((ViewGroup) table.getChildAt(5)).getChildAt(0) instanceof TextView);
		assertTrue(((TextView) table.getChildAt(6)).getText().toString().startsWith("End of over 44"));
		int white = activity.getResources().getColor(R.color.white);
		int grey = activity.getResources().getColor(R.color.view_backgroud);
		// The rows must alternate between white and grey, so neighbours never share a colour.
		for (int i = 0; i < 7; i++) {
			int color = ((ColorDrawable) table.getChildAt(i).getBackground()).getColor();
			assertTrue(color == white || color == grey);
			if (i > 0) {
				assertNotEquals(((ColorDrawable) table.getChildAt(i - 1).getBackground()).getColor(), color);
			}
		}
	}

	@Test
	public void scorecardShowsBattingAndBowlingFigures() {
		openCommentary();
		View card = fragment.scorecardFragment.getView();
		assertEquals("Sam Tate*", text(card, R.id.OvS_batsman1_name));
		assertEquals("Tom Usher", text(card, R.id.OvS_batsman2_name));
		assertEquals("45 30 4 2 150.0", row(card, R.id.OvS_batsman1_run, R.id.OvS_batsman1_balls,
				R.id.OvS_batsman1_4s, R.id.OvS_batsman1_6s, R.id.OvS_batsman1_sr));
		assertEquals("10 3 1 1 333.3", row(card, R.id.OvS_batsman2_run, R.id.OvS_batsman2_balls,
				R.id.OvS_batsman2_4s, R.id.OvS_batsman2_6s, R.id.OvS_batsman2_sr));
		assertEquals("Arun Mehta", text(card, R.id.OvS_bowler1_name));
		// 3.4 overs are 22 balls: 30 runs give 8.18 an over; 2.3 overs are 15 balls: 20 runs give 8.0.
		assertEquals("3.4 0 30 2 8.2", row(card, R.id.OvS_bowler1_overs, R.id.OvS_bowler1_maiden,
				R.id.OvS_bowler1_runs, R.id.OvS_bowler1_wicket, R.id.OvS_bowler1_eco));
		assertEquals("Ian Jolly", text(card, R.id.OvS_bowler2_name));
		assertEquals("2.3 1 20 1 8.0", row(card, R.id.OvS_bowler2_overs, R.id.OvS_bowler2_maiden,
				R.id.OvS_bowler2_runs, R.id.OvS_bowler2_wicket, R.id.OvS_bowler2_eco));
		assertEquals(": 55 (33)", text(card, R.id.OvS_Partnership));
		assertEquals(": Raj Singh c Holt b Mehta 38 (41)", text(card, R.id.OvS_lastWkt));
		assertEquals(View.VISIBLE, card.findViewById(R.id.OvS_lastWkt).getVisibility());
	}

	@Test
	public void changedFeedShowsAfterTheAutoRefreshDelay() throws Exception {
		openCommentary();
		JSONObject feed = commentaryFeed();
		// Only the runs change; the wickets stay 7, giving "251/7" after the refresh.
		feed.getJSONObject("currentInnings").getJSONArray("scores").getJSONObject(0).put("runs", "251");
		server.overrides.put(COMMENTARY, feed.toString());
		// Nothing starts at 14 s, and the fetch starts in the fifteenth second, making hits 2.
		ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
		assertFalse("no fetch started", ElmeTecFragment.loadingCommentary);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary);
		assertEquals("251/7", text(fragment.getView(), R.id.miniscore_team1_score));
		assertTrue(ShadowLog.getLogs().stream()
				.anyMatch(log -> log.msg.equals("Auto refresh: commentary of match 1001")));
	}

	@Test
	public void aLoadInBetweenPutsTheAutoRefreshOffInsteadOfAddingOne() {
		openCommentary();
		// A manual load at 7 s restarts the 15 s delay: at 15 s (7 + 8) nothing fires, and at 22 s
		// (15 s after the load) the third fetch comes.
		ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
		fragment.handler.sendEmptyMessage(1000);
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary);
		ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
		assertFalse("no fetch started", ElmeTecFragment.loadingCommentary);
		ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
		FeedServer.waitFor(() -> hits(COMMENTARY) == 3 && !ElmeTecFragment.loadingCommentary);
	}

	@Test
	public void pullFetchesAndASecondPullWithinTheLimitDoesNot() throws Exception {
		JSONObject feed = commentaryFeed();
		// tickerSeconds 0 lets the wait below see showTicker go false soon after the pull's loads.
		feed.put("tickerSeconds", 0);
		server.overrides.put(COMMENTARY, feed.toString());
		openCommentary();
		pull();
		// The view sets refreshing synchronously on ACTION_UP, before any load runs.
		assertTrue(fragment.pullToRefresh.isRefreshing());
		// A pull fetches the match feed as well as the commentary feed, so both counts reach 2.
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary
				&& hits(MATCH) == 2 && !fragment.showTicker);
		assertFalse(fragment.pullToRefresh.isRefreshing());

		// Ten seconds on, a second pull falls inside the limit: it refetches only the match feed
		// (3 hits) and leaves the commentary count at 2.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		pull();
		assertFalse(fragment.pullToRefresh.isRefreshing());
		assertFalse("no fetch started", ElmeTecFragment.loadingCommentary);
		FeedServer.waitFor(() -> hits(MATCH) == 3);
		assertEquals(2, hits(COMMENTARY));
	}

	@Test
	public void pullWhileOfflineLeavesTheNextPullFreeToFetch() {
		openCommentary();
		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// A null active network reads as offline; the pull must end refreshing without fetching
		// and without counting against the limit.
		shadowOf(network).setActiveNetworkInfo(null);
		pull();
		assertFalse(fragment.pullToRefresh.isRefreshing());
		shadowOf(network).setActiveNetworkInfo(online);
		pull();
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary);
	}

	@Test
	public void anUpdateDuringThePullBlockReplacesItsTimer() {
		openCommentary();
		pull();
		// Waits until the pull has also armed scrollTimer.
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary && fragment.scrollTimer != null);
		Timer first = fragment.scrollTimer;
		fragment.handler.sendEmptyMessage(1000);
		FeedServer.waitFor(() -> hits(COMMENTARY) == 3 && !ElmeTecFragment.loadingCommentary);
		// The next load must install a new timer and cancel the old one.
		assertNotSame(first, fragment.scrollTimer);
		assertTrue(cancelled(first));
	}

	@Test
	public void leavingTheScreenEndsThePullBlockAndALateAnswerQueuesNothing() {
		openCommentary();
		pull();
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary && fragment.showTicker);
		// Stopping the request queue keeps the next load in flight, so the screen can be destroyed
		// while it waits.
		CommentaryLoader.queue().stop();
		fragment.handler.sendEmptyMessage(1000);
		ShadowLooper.idleMainLooper();
		assertTrue(ElmeTecFragment.loadingCommentary);
		controller.pause().stop().destroy();
		// The late answer arrives after destroy and must queue no code-2 message, and the pull
		// block's timer must be cancelled.
		CommentaryLoader.queue().start();
		FeedServer.waitFor(() -> hits(COMMENTARY) == 3 && !ElmeTecFragment.loadingCommentary);
		assertFalse(fragment.handler.hasMessages(2));
		assertTrue(cancelled(fragment.scrollTimer));
	}

	@Test
	public void aViewMadeAgainGetsItsMiniscoreAndScorecardBack() {
		openCommentary();
		// Detach and attach rebuild the view, and each host layout must hold exactly one child,
		// neither missing nor doubled.
		activity.getFragmentManager().beginTransaction().detach(fragment).commitNow();
		activity.getFragmentManager().beginTransaction().attach(fragment).commitNow();
		ShadowLooper.idleMainLooper();
		View root = fragment.getView();
		assertEquals(1, ((ViewGroup) root.findViewById(R.id.score_fragment)).getChildCount());
		assertEquals(1, ((ViewGroup) root.findViewById(R.id.scorecard_fragment)).getChildCount());
	}

	@Test
	public void completeFeedShowsBothInningsAndStopsAutoRefresh() throws Exception {
		JSONObject match = feed(MATCH);
		// The match feed and the commentary feed are both marked complete.
		match.getJSONObject("matchInfo").put("state", "complete");
		server.overrides.put(MATCH, match.toString());
		JSONObject feed = commentaryFeed();
		feed.getJSONObject("status").put("state", "complete");
		// Appended second innings: 180 with 10 wickets shows as "180" with no wicket count, and
		// the declared 150/4 shows as "150/4 d".
		feed.getJSONObject("currentInnings").getJSONArray("scores")
				.put(new JSONObject().put("runs", "180").put("wickets", "10").put("overs", "60.2"));
		feed.getJSONObject("previousInnings").getJSONArray("scores")
				.put(new JSONObject().put("runs", "150").put("wickets", "4").put("overs", "40.0").put("declared", true));
		server.overrides.put(COMMENTARY, feed.toString());
		openCommentary();
		View root = fragment.getView();
		assertEquals("245/7 & 180", text(root, R.id.miniscore_team1_score));
		assertEquals("290 & 150/4 d", text(root, R.id.miniscore_team2_score));
		assertEquals(View.GONE, root.findViewById(R.id.miniscore_team1_overs).getVisibility());
		// A complete match schedules no further auto refresh, even after 60 s.
		ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
		assertFalse("no fetch started", ElmeTecFragment.loadingCommentary);
	}

	@Test
	public void momFeedShowsTheMomAndMosPanels() throws Exception {
		// The MoM has no photo.
		JSONObject match = feed(MATCH);
		match.getJSONObject("players").getJSONObject("101").remove("image");
		server.overrides.put(MATCH, match.toString());
		server.overrides.put(COMMENTARY, momFeed().toString());
		openCommentary();
		View card = fragment.scorecardFragment.getView();
		// In the mom state the batsman block is hidden in favour of the two award panels.
		assertEquals(View.GONE, card.findViewById(R.id.batsmanLayout).getVisibility());
		assertEquals(View.VISIBLE, card.findViewById(R.id.mom_layout).getVisibility());
		assertEquals("MoM Arun Mehta Northport Gulls", row(card, R.id.mom_textview, R.id.mom_playernametext, R.id.mom_teamname));
		assertEquals(View.VISIBLE, card.findViewById(R.id.mos_layout).getVisibility());
		assertEquals("MoS Sam Tate Northport Gulls", row(card, R.id.mos_textview, R.id.mos_playernametext, R.id.mos_teamname));
	}

	@Test
	public void serverErrorEndsTheSpinnerAndQueuesOneRetry() {
		openCommentary();
		// The empty override is what the test expects to make the next commentary fetch fail.
		server.overrides.put(COMMENTARY, "");
		pull();
		assertTrue(fragment.pullToRefresh.isRefreshing());
		// One task at a time, so that the retry that the error queues has not run yet.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Runs one task at a time for up to 10 s of wall time, and yields while idle so work off
		// the main thread can finish.
		long end = System.currentTimeMillis() + 10000;
		while (ElmeTecFragment.loadingCommentary && System.currentTimeMillis() < end) {
			if (looper.isIdle()) {
				Thread.yield();
			} else {
				looper.runOneTask();
			}
		}
		assertFalse(ElmeTecFragment.loadingCommentary);
		// Two hits, the first load and the failed pull, and a code-2 retry is queued but not yet
		// run.
		assertEquals(2, hits(COMMENTARY));
		assertFalse(fragment.pullToRefresh.isRefreshing());
		assertTrue(fragment.handler.hasMessages(2));
		server.overrides.remove(COMMENTARY);
		// With the override removed, the queued retry succeeds and brings the count to 3.
		FeedServer.waitFor(() -> !ElmeTecFragment.loadingCommentary && hits(MATCH) == 2);
		assertEquals(3, hits(COMMENTARY));
	}

	@Test
	public void tappingAPlayerOpensHisPage() throws Exception {
		openCommentary();
		View card = fragment.scorecardFragment.getView();
		assertPlayerPage(card.findViewById(R.id.OvS_batsman2_row), "206");
		assertPlayerPage(card.findViewById(R.id.OvS_bowler1_row), "101");
		server.overrides.put(COMMENTARY, momFeed().toString());
		// The auto refresh at 15 s loads the mom feed so that the award panels become clickable.
		ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary);
		assertPlayerPage(card.findViewById(R.id.mom_layout), "101");
		assertPlayerPage(card.findViewById(R.id.mos_layout), "205");
	}

	@Test
	public void previewWaitsTwiceTheRefreshDelay() throws Exception {
		JSONObject feed = commentaryFeed();
		feed.getJSONObject("status").put("state", "preview");
		server.overrides.put(COMMENTARY, feed.toString());
		openCommentary();
		// The preview state waits 30 s, twice the usual delay: nothing at 29 s, and a fetch in the
		// thirtieth second.
		ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
		assertFalse("no fetch started", ElmeTecFragment.loadingCommentary);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary);
	}

	@Test
	public void resumeFetchesAgainOnTheCommentaryTabOnlyAndAutoRefreshGoesOn() {
		openCommentary();
		// Resuming on the commentary tab fetches at once, and the 15 s auto refresh then carries
		// on from there.
		controller.pause().resume();
		FeedServer.waitFor(() -> hits(COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary);
		ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
		assertFalse("no fetch started", ElmeTecFragment.loadingCommentary);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		FeedServer.waitFor(() -> hits(COMMENTARY) == 3 && !ElmeTecFragment.loadingCommentary);
		// After switching to the info tab, neither resume nor 20 s of clock adds a commentary
		// fetch.
		activity.findViewById(R.id.tab_info).performClick();
		controller.pause().resume();
		ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
		FeedServer.quiet();
		assertEquals(3, hits(COMMENTARY));
	}

	void openCommentary() {
		controller = FeedServer.launch();
		activity = controller.get();
		fragment = activity.commentaryFragment;
		server.openCommentary(activity);
		assertEquals(1, hits(COMMENTARY));
	}

	void pull() {
		PullToRefreshScrollView view = fragment.pullToRefresh;
		// The view arms a pull only at scroll 0, so the test checks this first.
		assertEquals(0, view.getScrollY());
		// Ten dp past the threshold; at density 1 that is 90 px against 80.
		float distance = (PullToRefreshScrollView.PULL_DP + 10) * view.getResources().getDisplayMetrics().density;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 50, 10 + distance, 0));
	}

	void assertPlayerPage(View view, String playerId) {
		// performClick returns true only when a click listener is set.
		assertTrue(view.performClick());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ALGNPlayerInfoPage2.class.getName(), intent.getComponent().getClassName());
		assertEquals(playerId, intent.getStringExtra("player_id"));
		assertEquals("77", intent.getStringExtra("SeriesID"));
		assertEquals("Coastal Cup 2026", intent.getStringExtra("SeriesName"));
	}

	/**
	 * Timer.schedule throws IllegalStateException on a cancelled timer, so a failed schedule
	 * proves the cancel.
	 */
	static boolean cancelled(Timer timer) {
		try {
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 60000);
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	int hits(String path) {
		return server.hits.getOrDefault(path, 0);
	}

	static JSONObject momFeed() throws Exception {
		JSONObject feed = commentaryFeed();
		// The ids 101 and 205 match the player pages that the award panels are expected to open.
		feed.getJSONObject("status").put("state", "mom").put("teamId", 1)
				.put("momPlayerIds", new JSONArray().put(101)).put("mosPlayerIds", new JSONArray().put(205));
		return feed;
	}

	static JSONObject commentaryFeed() throws Exception {
		return feed(COMMENTARY);
	}

	static JSONObject feed(String path) throws Exception {
		// Read as UTF-8 from stubs/feed, relative to the test's working directory.
		return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/feed", path)), StandardCharsets.UTF_8));
	}

	static String row(View root, int... ids) {
		StringBuilder out = new StringBuilder();
		for (int id : ids) {
			// Joins the texts with single spaces and no leading space.
			out.append(out.length() > 0 ? " " : "").append(text(root, id));
		}
		return out.toString();
	}
}
