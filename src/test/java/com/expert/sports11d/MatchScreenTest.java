/*
 * Launches the match screen through FeedServer.launch and checks the texts of its info and
 * commentary tabs against what the server serves from stubs/feed. Variants edit a copy of a feed
 * and put it in the server's overrides before launching, because launching is what sends the
 * requests. The text helper here is also used by PlayerPageTest.
 */
package com.expert.sports11d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import app.elmetec.ElmeTecFragment;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {

	/**
	 * A new server per test: JUnit runs its before and after around each test method.
	 */
	@Rule
	public final FeedServer server = new FeedServer();

	@Test
	public void launcherOpensTheMatchOnItsInfoTab() {
		AllCommentaryActivity match = FeedServer.launch().get();
		// The values expected below are those of matches/1001.json as the server serves it from
		// stubs/feed.
		assertEquals(1001, match.matchId);
		View info = match.infoFragment.getView();
		assertEquals(View.VISIBLE, info.getVisibility());
		assertEquals(View.GONE, match.commentaryFragment.getView().getVisibility());
		assertEquals("Coastal Cup 2026", text(info, R.id.matchinfo_series_name));
		assertEquals("Northport Gulls, elected to bat", text(info, R.id.matchinfo_toss_won));
		assertEquals("Harbour Oval, Northport", text(info, R.id.matchinfo_venue));
		assertEquals("16 Dec 2026", text(info, R.id.matchinfo_date));
		assertEquals("Arun Mehta", text(info, R.id.matchinfo_mom));
		assertEquals("Sam Tate", text(info, R.id.matchinfo_mos));
		assertEquals("Alan Reed, Brian Shaw", text(info, R.id.matchinfo_umpires));
		assertEquals("Colin Marsh", text(info, R.id.matchinfo_thirdumpire));
		assertEquals("David Lowe", text(info, R.id.matchinfo_referee));
		// With a referee in the feed the row shows; the preview test removes the referee and the
		// row goes.
		assertEquals(View.VISIBLE, info.findViewById(R.id.matchinof_row_referee).getVisibility());
		assertEquals("Northport Gulls", text(info, R.id.matchinfo_team1_squard));
		assertEquals("Eastvale Foxes", text(info, R.id.matchinfo_team2_squard));
		// After the toss the playing elevens show, with the captain and keeper marked.
		String team1 = text(info, R.id.matchinfo_team1_members);
		// Splitting on a comma and space counts the names: 11 here, the playing eleven.
		assertEquals(11, team1.split(", ").length);
		assertTrue(team1.startsWith("Arun Mehta (c), Ben Carter, Chris Dalton (wk), Dev Nair"));
		assertEquals(11, text(info, R.id.matchinfo_team2_members).split(", ").length);
	}

	@Test
	public void previewBeforeTheTossShowsSquadsAndHidesBlankRows() throws Exception {
		JsonObject feed = JsonParser.parseString(new String(Files.readAllBytes(
				Paths.get("stubs/feed/matches/1001.json")), "UTF-8")).getAsJsonObject();
		JsonObject info = feed.getAsJsonObject("matchInfo");
		// Each edit gives a different kind of blank: an empty string, a single space, an empty
		// array or a removed key.
		info.addProperty("state", "preview");
		info.addProperty("tossWon", "");
		info.add("momIds", new JsonArray());
		info.remove("mosIds");
		feed.addProperty("umpire1", " ");
		feed.addProperty("thirdUmpire", "");
		feed.remove("referee");
		// Served as an override, so the launch below reads this edited feed instead of the file.
		server.overrides.put("matches/1001.json", feed.toString());

		View view = FeedServer.launch().get().infoFragment.getView();
		assertEquals("To be decided", text(view, R.id.matchinfo_toss_won));
		// umpire1 is a single space, so it counts as blank and only the second umpire is listed.
		assertEquals("Brian Shaw", text(view, R.id.matchinfo_umpires));
		for (int row : new int[] {R.id.matchinof_row_mom, R.id.matchinof_row_mos,
				R.id.matchinof_row_thirdumpire, R.id.matchinof_row_referee}) {
			assertEquals(View.GONE, view.findViewById(row).getVisibility());
		}
		// 13 names each, the full squads, where after the toss only the eleven show.
		assertEquals(13, text(view, R.id.matchinfo_team1_members).split(", ").length);
		assertEquals(13, text(view, R.id.matchinfo_team2_members).split(", ").length);
	}

	@Test
	public void accentedNamesAndTypographicPunctuationShowUnchanged() throws Exception {
		JSONObject feed = CommentaryTabTest.feed(CommentaryTabTest.MATCH);
		feed.getJSONObject("players").getJSONObject("101").put("name", "Zoë Müller");
		// Non-ASCII text passes through the server's UTF-8 encoding and the app's decoding in
		// three places: the info tab, a commentary ball and the player page.
		server.overrides.put(CommentaryTabTest.MATCH, feed.toString());
		JSONObject commentary = CommentaryTabTest.commentaryFeed();
		commentary.getJSONObject("commentary").getJSONObject("44.2").put("text", "Müller to Ortiz – four, through point’s left");
		server.overrides.put(CommentaryTabTest.COMMENTARY, commentary.toString());
		server.overrides.put("players/101.json", CommentaryTabTest.feed("players/101.json").put("name", "Zoë Müller").toString());

		AllCommentaryActivity match = FeedServer.launch().get();
		assertTrue(text(match.infoFragment.getView(), R.id.matchinfo_team1_members).startsWith("Zoë Müller (c), "));
		server.openCommentary(match);
		// Row 5 of the table holds ball 44.2 in this feed, with its text in cell 1.
		TableRow ball = (TableRow) ((TableLayout) match.findViewById(R.id.commentary_commdata)).getChildAt(5);
		assertEquals("Müller to Ortiz – four, through point’s left", ((TextView) ball.getChildAt(1)).getText().toString());
		match.findViewById(R.id.OvS_bowler1_row).performClick();
		// Tapping the bowler row only records the started intent; the page is built from it here,
		// and quiet lets its players/101.json request be answered.
		ALGNPlayerInfoPage2 page = Robolectric.buildActivity(ALGNPlayerInfoPage2.class,
				shadowOf(match).getNextStartedActivity()).setup().get();
		FeedServer.quiet();
		assertEquals("Zoë Müller", text(page.findViewById(R.id.player_content), R.id.playerinfo_name));
	}

	@Test
	public void recreatingTheScreenKeepsOnePairOfTabsAndTheTabShown() {
		ActivityController<AllCommentaryActivity> controller = FeedServer.launch();
		AllCommentaryActivity match = controller.recreate().get();
		// Two children mean that recreate did not add a second pair of tab fragments to the pair
		// already restored.
		assertEquals(2, ((ViewGroup) match.findViewById(R.id.tab_content)).getChildCount());
		assertEquals(View.VISIBLE, match.infoFragment.getView().getVisibility());
		server.openCommentary(match);
		match = controller.recreate().get();
		assertEquals(2, ((ViewGroup) match.findViewById(R.id.tab_content)).getChildCount());
		assertEquals(View.GONE, match.infoFragment.getView().getVisibility());
		assertEquals(View.VISIBLE, match.commentaryFragment.getView().getVisibility());
		// The commentary key exists by now because openCommentary waited for its first hit, so
		// unboxing the result of get never meets null. The second hit is the recreated screen's
		// own load.
		FeedServer.waitFor(() -> server.hits.get(CommentaryTabTest.COMMENTARY) == 2 && !ElmeTecFragment.loadingCommentary);
		// Moving the looper clock 15 s on makes the shown commentary fetch once more, which gives
		// the third hit.
		ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
		FeedServer.waitFor(() -> server.hits.get(CommentaryTabTest.COMMENTARY) == 3 && !ElmeTecFragment.loadingCommentary);
		assertEquals("245/7", text(match.commentaryFragment.getView(), R.id.miniscore_team1_score));
		// Tapping the info tab after a recreate still swaps which fragment is visible.
		match.findViewById(R.id.tab_info).performClick();
		assertEquals(View.VISIBLE, match.infoFragment.getView().getVisibility());
		assertEquals(View.GONE, match.commentaryFragment.getView().getVisibility());
	}

	static String text(View root, int id) {
		// Throws ClassCastException if the view is not a TextView, and NullPointerException if
		// root has no view with that id.
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
