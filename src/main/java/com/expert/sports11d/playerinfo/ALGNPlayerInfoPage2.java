/*
 * Opens a player's page. The details request and the career request start together, and the career
 * request's success starts the series request, so the stats message comes only after both of those
 * feeds. Results land in the static holders Session and CareerData and are announced to
 * PageMessageHandler by message number. The spinner index picks the fragment: 0 is the profile, 1
 * to 4 are stats, 5 is the player list, and an odd stats index means batting. The stopped flag and
 * onStart together make sure that details which arrived while the page was stopped still show.
 */
package com.expert.sports11d.playerinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.expert.sports11d.R;

import app.client.core.localization.Localizer;
import app.playerprofile.CareerBatBowlFragment;
import app.playerprofile.CareerData;
import app.playerprofile.CareerSeriesFragment;
import app.playerprofile.PageMessageHandler;
import app.playerprofile.PlayerInfoFragment;
import app.playerprofile.PlayerListFragment;
import app.playerprofile.PlayerProfile;
import app.playerprofile.Session;
import app.playerprofile.SpinnerSelectionListener;
import app.util.net.CommentaryLoader;

/**
 * The player page, opened with the String extras player_id, SeriesID and SeriesName. It loads the
 * player's details (then message 95) and his career and series stats (then message 12); the
 * spinner chooses what shows.
 */
public class ALGNPlayerInfoPage2 extends Activity {

	/**
	 * selectItem depends on this order. For example, index 3, Series Batting, gives a
	 * CareerSeriesFragment with msg "Batting".
	 */
	public static final String[] ITEMS = {"Profile", "Career Batting", "Career Bowling",
			"Series Batting", "Series Bowling", "Players"};
	/**
	 * Static, so it outlives the activity and holds the last opened page's series name.
	 */
	public static String seriesName;
	/** Set while the page is stopped; PageMessageHandler drops messages then. */
	public boolean stopped;
	/** "playerStats" for the career items, "currentStats" for the series items. */
	public String statsType = "playerStats";
	public TextView statusView;
	public Spinner spinner;
	public PageMessageHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_info);
		statusView = (TextView) findViewById(R.id.player_status);
		statusView.setText(Localizer.localize("Loading..."));
		spinner = (Spinner) findViewById(R.id.player_spinner);
		ArrayAdapter<String> items = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
		// The items are localized only for display; their positions still follow ITEMS.
		for (String item : ITEMS) {
			items.add(Localizer.localize(item));
		}
		items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(items);
		// Created before the loads start, so every listener finds a handler.
		handler = new PageMessageHandler(this);

		final String playerId = getIntent().getStringExtra("player_id");
		final String seriesId = getIntent().getStringExtra("SeriesID");
		seriesName = getIntent().getStringExtra("SeriesName");
		// Cleared so that onStart cannot show a previous player's details before this player's
		// details arrive.
		Session.playerProfile = null;
		load("players/" + playerId + ".json", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Session.playerProfile = CommentaryLoader.GSON.fromJson(response, PlayerProfile.class);
				handler.sendEmptyMessage(95);
			}
		});
		// The series feed is requested only after the career feed succeeds, so a career failure
		// also means no series stats and no message 12.
		load("players/" + playerId + "/career.json", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Gson sets only those Session fields whose keys are present in the career feed.
				CommentaryLoader.GSON.fromJson(response, Session.class);
				load("players/" + playerId + "/series/" + seriesId + ".json", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						CommentaryLoader.GSON.fromJson(response, CareerData.class);
						handler.sendEmptyMessage(12);
					}
				});
			}
		});
	}

	/**
	 * All three loads share this error display, so the status shows the text of the most recent
	 * failure.
	 */
	private void load(String path, Response.Listener<String> listener) {
		CommentaryLoader.load(CommentaryLoader.feedUrl(this, path), listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				setProgressBarIndeterminateVisibility(false);
				statusView.setText(Localizer.localize("Could not load the player") + ": " + error);
				statusView.setVisibility(View.VISIBLE);
			}
		}, Request.Method.GET);
	}

	/** Shows the profile; from now on the spinner chooses. */
	public void onDetailsReady() {
		statusView.setVisibility(View.GONE);
		selectItem(spinner.getSelectedItemPosition());
		// The listener is attached only after the first display, and onStart checks for it to tell
		// whether the details have already been shown.
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
	}

	/** Shows the stats again if a stats item was chosen before they came. */
	public void onStatsReady() {
		int pos = spinner.getSelectedItemPosition();
		// Only indexes 1 to 4 are stats views. Profile and Players do not depend on these feeds.
		if (pos > 0 && pos < 5) {
			selectItem(pos);
		}
	}

	/** Shows the view of spinner item pos (see ITEMS). */
	public void selectItem(int pos) {
		Fragment fragment;
		if (pos == 0) {
			fragment = new PlayerInfoFragment();
		} else if (pos == 5) {
			fragment = new PlayerListFragment();
		} else {
			// Indexes 1 and 2 are career and 3 and 4 are series. statsType records which set of
			// stats the new fragment should read.
			fragment = pos < 3 ? new CareerBatBowlFragment() : new CareerSeriesFragment();
			statsType = pos < 3 ? "playerStats" : "currentStats";
			Bundle args = new Bundle();
			// An odd index means batting: 1 and 3 give Batting, and 2 and 4 give Bowling.
			args.putString("msg", pos % 2 == 1 ? "Batting" : "Bowling");
			fragment.setArguments(args);
		}
		getFragmentManager().beginTransaction().replace(R.id.player_content, fragment).commit();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Cleared before the check below, so the resent message is not dropped.
		stopped = false;
		// Message 95 is dropped while the page is stopped: details that came then show now.
		if (Session.playerProfile != null && spinner.getOnItemSelectedListener() == null) {
			handler.sendEmptyMessage(95);
		}
	}

	@Override
	protected void onStop() {
		// Set before super.onStop, so messages that arrive from this point on are dropped.
		stopped = true;
		super.onStop();
	}
}
