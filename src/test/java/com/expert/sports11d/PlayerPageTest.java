/*
 * Tests the player page, ALGNPlayerInfoPage2, against the FeedServer rule's feeds. Before each
 * test the match screen is launched, which the players-list test needs for
 * AllCommentaryActivity.commentaryData and match.onCommentaryRefresh. open then builds a page for
 * one player, with a fixed series in its intent, and waits for its feeds with quiet. Spinner
 * positions pick what player_content shows: 0 is the view shown on open, 1 and 2 the career
 * tables, 3 and 4 the series tables and 5 the players list. The helpers read the shown fragment's
 * cells as lists of strings, so whole rows can be compared.
 */
package com.expert.sports11d;

import static com.expert.sports11d.MatchScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.model.PlayerEntry;
import app.playerprofile.CareerBatBowlFragment;
import app.playerprofile.CareerSeriesFragment;
import app.playerprofile.PlayerInfoFragment;
import app.playerprofile.PlayerListFragment;
import app.util.net.CommentaryLoader;

@RunWith(RobolectricTestRunner.class)
public class PlayerPageTest {

	@Rule
	public final FeedServer server = new FeedServer();
	/**
	 * The match screen opened before each test; only the players-list test uses it, to refetch the
	 * match feed.
	 */
	AllCommentaryActivity match;

	@Before
	public void start() throws Exception {
		// Rules wrap @Before methods, so the server is already running here.
		match = FeedServer.launch().get();
	}

	ActivityController<ALGNPlayerInfoPage2> open(String playerId) {
		// setup takes the page through create, start and resume, which sends its feed requests;
		// quiet returns once they are answered.
		ActivityController<ALGNPlayerInfoPage2> page = Robolectric.buildActivity(ALGNPlayerInfoPage2.class, intent(playerId)).setup();
		FeedServer.quiet();
		return page;
	}

	static Intent intent(String playerId) {
		return new Intent(RuntimeEnvironment.getApplication(), ALGNPlayerInfoPage2.class)
				.putExtra("player_id", playerId).putExtra("SeriesID", "77").putExtra("SeriesName", "Coastal Cup 2026");
	}

	static Fragment choose(ALGNPlayerInfoPage2 page, int pos) {
		// The selection callback and the fragment change both run on the main looper, so one idle
		// is needed before shown can see the new fragment.
		page.spinner.setSelection(pos);
		ShadowLooper.idleMainLooper();
		return shown(page);
	}

	static Fragment shown(ALGNPlayerInfoPage2 page) {
		// Null while the page has put nothing in player_content, as after a failed load.
		return page.getFragmentManager().findFragmentById(R.id.player_content);
	}

	static int visibility(View root, int id) {
		return root.findViewById(id).getVisibility();
	}

	/** The texts of the row's visible TextView cells, or the row's own text if it is a TextView. */
	static List<String> cells(View row) {
		List<String> texts = new ArrayList<>();
		// A row that is itself a TextView gives one cell, as each row of the players list does.
		if (row instanceof TextView) {
			texts.add(((TextView) row).getText().toString());
			return texts;
		}
		for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
			View cell = ((ViewGroup) row).getChildAt(i);
			// Hidden cells and non-text children are skipped, so a row compares only what shows: a
			// label-and-value row gives [Date of Birth, 12 Mar 1994].
			if (cell instanceof TextView && cell.getVisibility() == View.VISIBLE) {
				texts.add(((TextView) cell).getText().toString());
			}
		}
		return texts;
	}

	/** The cells of each list row as the list's adapter builds them. */
	static List<List<String>> rows(View root) {
		ListView list = root.findViewById(R.id.playerlist);
		ListAdapter adapter = list.getAdapter();
		List<List<String>> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build every row afresh, including off-screen
			// ones, independent of what the ListView has laid out.
			rows.add(cells(adapter.getView(i, null, list)));
		}
		return rows;
	}

	@Test
	public void profileShowsNamePhotosDetailsAndRankings() {
		ALGNPlayerInfoPage2 page = open("101").get();
		// A hidden status text means the player's feed loaded.
		assertEquals(View.GONE, page.statusView.getVisibility());
		View v = ((PlayerInfoFragment) shown(page)).getView();
		assertEquals("Arun Mehta", text(v, R.id.playerinfo_name));
		// With a cover, the name shows on it and the centred name stays hidden; player 205 shows
		// the opposite.
		assertEquals(View.GONE, visibility(v, R.id.playerinfo_name_centre));
		assertEquals(List.of("Date of Birth", "12 Mar 1994"), cells(v.findViewById(R.id.playerinfo_born_layout)));
		assertEquals(List.of("Place of Birth", "Northport"), cells(v.findViewById(R.id.playerinfo_birthplace_layout)));
		assertEquals(List.of("Batting Style", "Right-hand bat"), cells(v.findViewById(R.id.playerinfo_battingstyle_layout)));
		assertEquals(List.of("Bowling Style", "Right-arm offbreak"), cells(v.findViewById(R.id.playerinfo_bowlingstyle_layout)));
		assertEquals(List.of("Teams Played", "Northport Gulls, Coastal XI"), cells(v.findViewById(R.id.playerinfo_teamsplayedfor_layout)));
		assertEquals("ICC Rankings", text(v, R.id.rankings_txt));
		ViewGroup rankings = v.findViewById(R.id.ranking_layout);
		// Two fixed children plus one row per ranking kind that has a rank; player 101 has three
		// of them, from child 2 on.
		assertEquals(2 + 3, rankings.getChildCount());
		View bat = rankings.getChildAt(2);
		assertEquals("12", text(bat, R.id.test_rank));
		// A missing rank shows as a dash followed by a space, and so does a missing value after
		// the Career Best label.
		assertEquals("- ", text(bat, R.id.odi_rank));
		assertEquals("- ", text(bat, R.id.t20_rank));
		assertEquals("Career Best : 5", text(bat, R.id.test_rank_cb_text));
		assertEquals("Career Best : - ", text(bat, R.id.t20_rank_cb_text));
		assertEquals("Career Best : - ", text(rankings.getChildAt(3), R.id.odi_rank_cb_text));
		assertEquals("51", text(rankings.getChildAt(3), R.id.t20_rank));
		assertEquals("9", text(rankings.getChildAt(4), R.id.test_rank));
		// The photo waits for face.png, which is 48 wide, and the cover for cover.png, which is 96
		// wide.
		assertEquals(48, FeedServer.waitForBitmap(v, R.id.Playerinfo_playerphoto));
		assertEquals(96, FeedServer.waitForBitmap(v, R.id.Playerinfo_player_cover_photo));
	}

	@Test
	public void profileHidesEmptyFieldsAndCentresTheNameWithoutCover() {
		View v = ((PlayerInfoFragment) shown(open("205").get())).getView();
		// Player 205 gives no birthplace or bowling style, and those rows are hidden rather than
		// shown blank.
		assertEquals(View.GONE, visibility(v, R.id.playerinfo_birthplace_layout));
		assertEquals(View.GONE, visibility(v, R.id.playerinfo_bowlingstyle_layout));
		assertEquals(List.of("Date of Birth", "2 Jul 1998"), cells(v.findViewById(R.id.playerinfo_born_layout)));
		assertEquals(List.of("Batting Style", "Left-hand bat"), cells(v.findViewById(R.id.playerinfo_battingstyle_layout)));
		assertEquals(List.of("Teams Played", "Eastvale Foxes"), cells(v.findViewById(R.id.playerinfo_teamsplayedfor_layout)));
		// Without a cover, the name moves to the centred view and the photo view is hidden.
		assertEquals("Sam Tate", text(v, R.id.playerinfo_name_centre));
		assertEquals(View.VISIBLE, visibility(v, R.id.playerinfo_name_centre));
		assertEquals(View.GONE, visibility(v, R.id.playerinfo_name));
		assertEquals(View.GONE, visibility(v, R.id.Playerinfo_playerphoto));
		// only the batting kind has a rank; the others give no row
		ViewGroup rankings = v.findViewById(R.id.ranking_layout);
		assertEquals(2 + 1, rankings.getChildCount());
		assertEquals("- ", text(rankings.getChildAt(2), R.id.test_rank));
		assertEquals("27", text(rankings.getChildAt(2), R.id.odi_rank));
		// The cover view still gets a bitmap, 48 wide like face.png.
		assertEquals(48, FeedServer.waitForBitmap(v, R.id.Playerinfo_player_cover_photo));
	}

	@Test
	public void profileHidesAbsentFieldsAndShowsTheRest() throws Exception {
		JSONObject profile = CommentaryTabTest.feed("players/101.json");
		// Removing these keys, rather than leaving empty values as player 205 does, must hide the
		// rows the same way, while the other fields and the three ranking rows stay.
		profile.remove("birthplace");
		profile.remove("bowlingStyle");
		server.overrides.put("players/101.json", profile.toString());
		View v = ((PlayerInfoFragment) shown(open("101").get())).getView();
		assertEquals(View.GONE, visibility(v, R.id.playerinfo_birthplace_layout));
		assertEquals(View.GONE, visibility(v, R.id.playerinfo_bowlingstyle_layout));
		assertEquals(List.of("Batting Style", "Right-hand bat"), cells(v.findViewById(R.id.playerinfo_battingstyle_layout)));
		assertEquals(List.of("Teams Played", "Northport Gulls, Coastal XI"), cells(v.findViewById(R.id.playerinfo_teamsplayedfor_layout)));
		assertEquals(2 + 3, ((ViewGroup) v.findViewById(R.id.ranking_layout)).getChildCount());
	}

	@Test
	public void careerItemsShowHeadersAndOneRowPerSummaryRow() {
		ALGNPlayerInfoPage2 page = open("101").get();
		// Position 1 is career batting and sets statsType to playerStats; position 2 below shows
		// the bowling table with the same columns.
		View bat = ((CareerBatBowlFragment) choose(page, 1)).getView();
		assertEquals("playerStats", page.statsType);
		assertEquals(List.of("Batsman", "M", "Inn", "Runs", "Avg", "SR"), cells(bat.findViewById(R.id.header_layout)));
		// One row per format, in the order Test, ODI, T20.
		assertEquals(List.of(List.of("Test", "21", "38", "1540", "44.0", "52.1"),
				List.of("ODI", "60", "58", "2100", "40.4", "85.2"),
				List.of("T20", "30", "29", "700", "28.0", "131.0")), rows(bat));
		View bowl = ((CareerBatBowlFragment) choose(page, 2)).getView();
		assertEquals(List.of("Bowler", "M", "Inn", "Runs", "Avg", "SR"), cells(bowl.findViewById(R.id.header_layout)));
		assertEquals(3, rows(bowl).size());
		assertEquals(List.of("T20", "30", "25", "20", "30.5", "22.1"), rows(bowl).get(2));
	}

	@Test
	public void seriesItemsShowFormatRowsAndInningsList() {
		ALGNPlayerInfoPage2 page = open("101").get();
		View bat = ((CareerSeriesFragment) choose(page, 3)).getView();
		// The series tables set statsType to currentStats, unlike the career ones.
		assertEquals("currentStats", page.statsType);
		assertEquals("Coastal Cup 2026", text(bat, R.id.header_top_text));
		assertEquals(List.of("Format", "Inn", "Runs", "HS", "Avg", "SR"), cells(bat.findViewById(R.id.top_header_layout)));
		// Averages here equal runs over innings, shown with two decimals: 142 / 3 = 47.33 and 55 /
		// 2 = 27.50.
		assertEquals(List.of("ODI", "3", "142", "61", "47.33", "88.7"), cells(bat.findViewById(R.id.top_row1_layout)));
		assertEquals(List.of("T20", "2", "55", "40", "27.50", "137.5"), cells(bat.findViewById(R.id.top_row2_layout)));
		// A format row with nothing to show is hidden, not left blank.
		assertEquals(View.GONE, visibility(bat, R.id.top_row3_layout));
		assertEquals("Innings List", text(bat, R.id.inngs_list));
		assertEquals(List.of("Against", "Runs", "Balls", "4s", "6s", "Date"), cells(bat.findViewById(R.id.Innings_header_layout)));
		assertEquals(List.of(List.of("Eastvale Foxes", "61", "58", "6", "1", "10 Dec 2026"),
				List.of("Westmoor Owls", "40", "44", "3", "0", "12 Dec 2026")), rows(bat));
		View bowl = ((CareerSeriesFragment) choose(page, 4)).getView();
		assertEquals(List.of("Format", "Inn", "Wkts", "Runs", "Econ", "Best"), cells(bowl.findViewById(R.id.top_header_layout)));
		assertEquals(List.of("T20", "1", "0", "28", "7.00", "0/28"), cells(bowl.findViewById(R.id.top_row2_layout)));
		assertEquals(List.of("Against", "Ov", "Runs", "Wkts", "Econ", "Date"), cells(bowl.findViewById(R.id.Innings_header_layout)));
		// Economy here is runs over overs: 30 / 8 = 3.75.
		assertEquals(List.of("Westmoor Owls", "8", "30", "2", "3.75", "12 Dec 2026"), rows(bowl).get(1));
	}

	@Test
	public void playersListsTheMatchsPlayers() {
		ALGNPlayerInfoPage2 page = open("101").get();
		View v = ((PlayerListFragment) choose(page, 5)).getView();
		List<List<String>> expected = new ArrayList<>();
		// The expected names follow the iteration order of the players map, one cell each, so the
		// adapter must keep that order.
		for (PlayerEntry player : AllCommentaryActivity.commentaryData.players.values()) {
			expected.add(List.of(player.name));
		}
		assertTrue(expected.size() > 1);
		assertEquals(expected, rows(v));
		assertTrue(expected.contains(List.of("Arun Mehta")));
		// a match feed without players gives an empty list
		server.overrides.put("matches/1001.json", "{\"matchInfo\": {\"baseUrl\": \"commentary\"}}");
		match.onCommentaryRefresh();
		FeedServer.quiet();
		assertNull(AllCommentaryActivity.commentaryData.players);
		// Selecting 0 first makes the later selection of 5 a change, so a new list fragment is
		// built from the null players and shows no rows.
		choose(page, 0);
		assertEquals(List.of(), rows(((PlayerListFragment) choose(page, 5)).getView()));
	}

	@Test
	public void unknownPlayerLeavesAnErrorInTheStatusText() {
		ALGNPlayerInfoPage2 page = open("999").get();
		// A failed load shows the error in the status text, puts no fragment in place and sends
		// the request only once, with no retry.
		assertEquals(View.VISIBLE, page.statusView.getVisibility());
		assertTrue(page.statusView.getText().toString(), page.statusView.getText().toString().startsWith("Could not load the player: "));
		assertNull(shown(page));
		assertEquals(Integer.valueOf(1), server.hits.get("players/999.json"));
	}

	@Test
	public void messagesAfterThePageStopsChangeNothing() {
		ActivityController<ALGNPlayerInfoPage2> controller = open("101");
		ALGNPlayerInfoPage2 page = controller.get();
		Fragment career = choose(page, 1);
		// Messages sent while the page is stopped leave the career fragment in place.
		controller.pause().stop();
		page.handler.sendEmptyMessage(95);
		page.handler.sendEmptyMessage(12);
		ShadowLooper.idleMainLooper();
		assertSame(career, shown(page));
		controller.restart().resume();
		// After resume, the same message 12 replaces that fragment with a new
		// CareerBatBowlFragment.
		page.handler.sendEmptyMessage(12);
		ShadowLooper.idleMainLooper();
		assertTrue(shown(page) != career && shown(page) instanceof CareerBatBowlFragment);
	}

	@Test
	public void pageStoppedBeforeItsFeedsAnswerShowsThemOnceStartedAgain() {
		// With the queue stopped, the page's requests wait in it while the page is set up and then
		// stopped.
		CommentaryLoader.queue().stop();
		ActivityController<ALGNPlayerInfoPage2> controller = Robolectric.buildActivity(ALGNPlayerInfoPage2.class, intent("205"))
				.setup().pause().stop();
		CommentaryLoader.queue().start();
		// Once the queue starts, the answers arrive while the page is stopped, and nothing is
		// shown until the page resumes.
		FeedServer.quiet();
		ALGNPlayerInfoPage2 page = controller.get();
		assertNull(shown(page));
		controller.restart().resume();
		ShadowLooper.idleMainLooper();
		// After resume, the answers that arrived while stopped show: the profile, and the career
		// table as soon as it is chosen.
		assertEquals(View.GONE, page.statusView.getVisibility());
		assertEquals("Sam Tate", text(((PlayerInfoFragment) shown(page)).getView(), R.id.playerinfo_name_centre));
		assertEquals(List.of("ODI", "25", "24", "810", "36.8", "90.1"), rows(((CareerBatBowlFragment) choose(page, 1)).getView()).get(1));
	}
}
