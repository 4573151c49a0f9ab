/*
 * Loads the match feed for the id in the match_ID extra into the static commentaryData. On the
 * first success it adds the two tab fragments under fixed tags and shows one of them. A recreated
 * activity instead finds its fragments by tag and only reloads the feed. showTab shows one
 * fragment, hides the other, flips which tab button is enabled and gives each fragment its
 * visibility hint. autoLoad and commentaryData are static, so the last opened match's values stay
 * visible to other screens.
 */
package com.expert.sports11d.commentary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.expert.sports11d.R;

import app.client.core.localization.Localizer;
import app.elmetec.ElmeTecFragment;
import app.elmetec.MatchInfoFragment;
import app.model.CommentaryData;
import app.util.net.CommentaryLoader;

/**
 * The match screen: loads the match feed into commentaryData, then shows the tabs "Info"
 * (MatchInfoFragment) and "OverByOverCommentary" (ElmeTecFragment, labelled "Commentary").
 */
public class AllCommentaryActivity extends Activity {

	/**
	 * Replaced on every successful load. PlayerListAdapter reads it when it is built, and it stays
	 * null until the first response.
	 */
	public static CommentaryData commentaryData;
	/** Set when the screen opens on the commentary tab (String extra "tab"). */
	public static boolean autoLoad;
	public int matchId;
	public MatchInfoFragment infoFragment;
	public ElmeTecFragment commentaryFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_commentary);
		// Defaults to 0 when the extra is absent, so the request then goes to matches/0.json.
		matchId = getIntent().getIntExtra("match_ID", 0);
		// Decides which tab shows after the first load. Calling equals on the literal also handles
		// a missing extra.
		autoLoad = "OverByOverCommentary".equals(getIntent().getStringExtra("tab"));
		tabButton(R.id.tab_info, "Info", "Info");
		tabButton(R.id.tab_commentary, "Commentary", "OverByOverCommentary");
		((TextView) findViewById(R.id.match_status)).setText(Localizer.localize("Loading..."));
		// A recreated screen gets back its tabs from the system: it keeps them, showing the same one.
		infoFragment = (MatchInfoFragment) getFragmentManager().findFragmentByTag("Info");
		commentaryFragment = (ElmeTecFragment) getFragmentManager().findFragmentByTag("OverByOverCommentary");
		if (infoFragment != null) {
			findViewById(R.id.match_status).setVisibility(View.GONE);
			// Relies on both tabs being restored together, because commentaryFragment is used here
			// without a null check. The tab shown is the one that was not hidden.
			showTab(commentaryFragment.isHidden() ? "Info" : "OverByOverCommentary");
		}
		// The feed is always reloaded, even after a restore. When the tabs already exist, the
		// reply only replaces commentaryData.
		onCommentaryRefresh();
	}

	private void tabButton(int id, String label, final String tab) {
		TextView button = (TextView) findViewById(id);
		button.setText(Localizer.localize(label));
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTab(tab);
			}
		});
	}

	/** Reloads the match feed into commentaryData; the first load also adds the tabs. */
	public void onCommentaryRefresh() {
		CommentaryLoader.load(CommentaryLoader.feedUrl(this, "matches/" + matchId + ".json"), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The feed must contain matchInfo, because the next line dereferences it.
				CommentaryData data = CommentaryLoader.GSON.fromJson(response, CommentaryData.class);
				// Resolved once here, so every reader of commentaryData sees an absolute base URL.
				data.matchInfo.baseUrl = CommentaryLoader.feedUrl(AllCommentaryActivity.this, data.matchInfo.baseUrl);
				commentaryData = data;
				// A null infoFragment means the tabs have not been added yet. isDestroyed stops a
				// reply that arrives after the screen has closed from adding fragments.
				if (infoFragment == null && !isDestroyed()) {
					addTabs();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				((TextView) findViewById(R.id.match_status)).setText(Localizer.localize("Could not load the match"));
			}
		}, Request.Method.GET);
	}

	private void addTabs() {
		findViewById(R.id.match_status).setVisibility(View.GONE);
		infoFragment = new MatchInfoFragment();
		commentaryFragment = new ElmeTecFragment();
		Bundle args = new Bundle();
		args.putInt("match_ID", matchId);
		commentaryFragment.setArguments(args);
		// commitNow runs synchronously, so showTab finds both fragments already added.
		getFragmentManager().beginTransaction()
				.add(R.id.tab_content, infoFragment, "Info")
				.add(R.id.tab_content, commentaryFragment, "OverByOverCommentary")
				.commitNow();
		showTab(autoLoad ? "OverByOverCommentary" : "Info");
	}

	/** Shows the tab "Info" or "OverByOverCommentary", telling each fragment whether it shows. */
	public void showTab(String tab) {
		// Any value other than "OverByOverCommentary" shows Info.
		boolean commentary = "OverByOverCommentary".equals(tab);
		getFragmentManager().beginTransaction()
				.show(commentary ? commentaryFragment : infoFragment)
				.hide(commentary ? infoFragment : commentaryFragment)
				.commitNow();
		// The button of the tab on show is disabled, so only the other button can be tapped.
		findViewById(R.id.tab_info).setEnabled(commentary);
		findViewById(R.id.tab_commentary).setEnabled(!commentary);
		// The hints are sent after the transaction, when each fragment is already shown or hidden.
		infoFragment.setUserVisibleHint(!commentary);
		commentaryFragment.setUserVisibleHint(commentary);
	}

	public void setMatchTitle(String title) {
		setTitle(title);
	}
}
