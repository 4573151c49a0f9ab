/*
 * Fetches one match's commentary from a URL built from the shared
 * AllCommentaryActivity.commentaryData and the "match_ID" argument, then redraws a summary map for
 * the miniscore child and a table of commentary rows. A load can start from a pull (onRefresh),
 * from the page becoming visible (setUserVisibleHint then scheduleRefresh), or from handler
 * messages, and always goes through fetchCommentary. Its answer comes back in onDataLoaded or
 * onError, which clear the static loadingCommentary flag and queue the next message 2.
 * updateScoreViews reads matchData into summaryValues and the table. After a pull-driven update,
 * showTicker and a one-second timer block further pulls for matchData.tickerSeconds ticks.
 */
package app.elmetec;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.expert.sports11d.ALGNSplashScreen;
import com.expert.sports11d.R;
import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.expert.sports11d.scrolltorefresh_latest.PullToRefreshScrollView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.AppConstants;
import app.client.core.localization.Localizer;
import app.commentary.TeamInfo;
import app.data.BallSummary;
import app.data.CommentaryItem;
import app.data.InningsList;
import app.data.PrefsUtil;
import app.model.MatchData;
import app.refresh.RefreshableView;
import app.settings.AppSettings;
import app.util.Utils;
import app.util.ViewHelper;
import app.util.net.CommentaryCallback;
import app.util.net.CommentaryLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Shows the ball-by-ball commentary for one match, with a miniscore child fragment and, once the
 * match has started, a scorecard child fragment. It refreshes through CommentaryHandler message 2, on
 * a pull, and on a timer after each successful load.
 */
public class ElmeTecFragment extends Fragment implements RefreshableView.OnRefreshListener<ScrollView>, CommentaryCallback {
	/**
	 * Static, so it is shared by every instance. fetchCommentary sets it, and onDataLoaded and
	 * onError clear it. While it is true, neither onRefresh nor scheduleRefresh starts another
	 * fetch.
	 */
	public static Boolean loadingCommentary = false;
	public View rootView = null;
	public TextView headerText;
	public Activity activity;
	public Timer scrollTimer;
	public MiniscoreFragment miniscoreFragment;
	public CommentaryScorecardFragment scorecardFragment;
	public Handler handler;
	public String matchStatus;
	/**
	 * The minimum number of seconds since lastRefreshTime before a pull may fetch, read from the
	 * "pull_to_refresh_disable" setting. If the setting is missing it stays 0, so every pull is
	 * allowed.
	 */
	public int refreshDisableSeconds;
	/**
	 * Set only at the end of updateScoreViews while showTicker is true, that is after a
	 * pull-driven update. Its initial 0 lets the first pull through.
	 */
	public long lastRefreshTime;
	public boolean destroyed;
	/**
	 * Rebuilt on each updateScoreViews call. The keys used are status, team1_score, team1_overs,
	 * team1_teamName, crr, rrr, target, team2_score, team2_overs, team2Available and
	 * team2_teamName. onResume and onDataLoaded hand this map to the miniscore.
	 */
	public HashMap<String, String> summaryValues;
	public MatchData matchData;
	/**
	 * Never reset, so the alternating row colour continues its parity from the previous rebuild of
	 * the table.
	 */
	public int rowCount;
	public LinearLayout mainLayout;
	public Boolean userVisible = false;
    public PullToRefreshScrollView pullToRefresh;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public NativeAd nativeAd;
    public i.e.b.a.a.x.k_2 nativeAdContent;
    public String commentaryUrl=null;
    /**
     * True until the first onResume. While it is true, becoming visible schedules a load only if
     * AllCommentaryActivity.autoLoad or Session.loadCommentary is set.
     */
    public boolean firstLoad=true;
    /**
     * True from the start of a pull-driven fetch until the timer in updateScoreViews has counted
     * matchData.tickerSeconds. While it is true, a new pull just ends its spinner.
     */
    public Boolean showTicker=false;
    public int tickCount=0;
    /**
     * The log tag is the simple name of ALGNSplashScreen, not of this class.
     */
    public final String TAG = ALGNSplashScreen.class.getSimpleName();
	public View audioLayout;
	public static long audioStartTime;
	@SuppressWarnings("ConstantConditions")
	public final TeamInfo getInningsFor(String key) {
		TeamInfo inf = null;
		if (key.equals(""+AllCommentaryActivity.commentaryData.matchInfo.team1.id)) {
			inf = AllCommentaryActivity.commentaryData.matchInfo.team1;
		} else {
			inf = AllCommentaryActivity.commentaryData.matchInfo.team2;
		}
		return inf;
	}
	@SuppressWarnings("ConstantConditions")
	public final TeamInfo getOtherInnings(String key) {
		TeamInfo inf = null;
		if (!key.equals(""+AllCommentaryActivity.commentaryData.matchInfo.team1.id)) {
			inf = AllCommentaryActivity.commentaryData.matchInfo.team1;
		} else {
			inf = AllCommentaryActivity.commentaryData.matchInfo.team2;
		}
		return inf;
	}

	public void fetchCommentary() {
        try {
            // A hidden page never requests. setUserVisibleHint sets the flag before it schedules a
            // load.
            if(!userVisible){
                return;
            }

			if (!Utils.isNetworkConnected(activity)) {
				// The early return ends any running pull spinner, so the spinner does not hang, and
				// frees the next pull.
				showTicker = false;
				if (pullToRefresh != null) {
					if (pullToRefresh.isRefreshing())
						pullToRefresh.onRefreshComplete();
				}
				return;
			}
			if(activity != null){
				activity.setProgressBarIndeterminateVisibility(true);
			}

			// Set before the request is sent, so a pull or scheduleRefresh that arrives meanwhile
			// does not start a second load.
			loadingCommentary = true;
			// The result arrives through onDataLoaded or onError.
			if(commentaryUrl!=null) {
				// A new MatchData carries this fragment as the callback for the request. The
				// listeners passed to the loader come from that object.
				MatchData data = new MatchData();
				data.callback = this;
				data.url = commentaryUrl;
				data.tag = "ElmeTecCommentary";
				data.requestTime = System.currentTimeMillis();
				CommentaryLoader.load(data.url, data.successListener, data.errorListener, Request.Method.GET);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Asks the host to refresh on every pull, including pulls that are then blocked. The cast
	 * requires the host to be AllCommentaryActivity.
	 */
	public void refreshActivity(){
		if(activity!=null){
			((AllCommentaryActivity)activity).onCommentaryRefresh();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity a) {
		super.onAttach(a);
		activity = a;
		// The handler is created here, before any lifecycle method that posts to it or clears it.
		handler = new CommentaryHandler(this);
		try{
			// The URL is built as base, a "/" added when missing, the match id, "/" and
			// paths["commentary"]. For example, base "b", id 7 and path "c" give "b/7/c". When the
			// id is 0 or the shared data is absent, commentaryUrl stays null until
			// setUserVisibleHint builds it.
			if(getArguments().getInt("match_ID")!=0) {
				if(AllCommentaryActivity.commentaryData != null && AllCommentaryActivity.commentaryData.paths!=null) {
					String url = AllCommentaryActivity.commentaryData.matchInfo.baseUrl;
					if (url != null) {
						if (!url.endsWith("/")) {
							url += "/";
						}
						url += getArguments().getInt("match_ID") + "/" + AllCommentaryActivity.commentaryData.paths.get("commentary");
						this.commentaryUrl=  url;
						// matchData comes from MatchData.fromUrl for this URL. While it is null,
						// scheduleRefresh fetches directly instead of posting message 2.
						matchData = MatchData.fromUrl(commentaryUrl);
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance keeps matchData across recreation. The child fragments come back
		// under their tags, so they are added only while no child holds the tag.
		setRetainInstance(true);
		destroyed = false;
	}

		@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Display the commentary with the scorecard.
		try{
			rootView = inflater.inflate(R.layout.fragment_ball_by_ball, container, false);
		}catch (Exception e){
			e.printStackTrace();
		}

		if (rootView != null) {
			pullToRefresh = (PullToRefreshScrollView) rootView.findViewById(R.id.pulltorefresh_ball);
			headerText = (TextView) rootView.findViewById(R.id.commentary_header);
			mainLayout = (LinearLayout) rootView.findViewById(R.id.mainLayoutBall);
			audioLayout = rootView.findViewById(R.id.commentary_audio);
		}
		pullToRefresh.setOnRefreshListener(this);
		try {
			// Read inside its own try, so a missing or bad setting leaves the previous value.
			refreshDisableSeconds = AppSettings.intSettings.get("pull_to_refresh_disable");
		}catch (Exception e){
			// Keep the current value when the setting is missing.
		}
		if (AllCommentaryActivity.commentaryData != null) {
			try {
				// The normalized state is read once per view creation. updateScoreViews later
				// compares against this value, not against the freshly loaded state.
				matchStatus = Utils.normalizeState(AllCommentaryActivity.commentaryData.matchInfo.state);
				miniscoreFragment = (MiniscoreFragment) getChildFragmentManager().findFragmentByTag("Miniscore");
				scorecardFragment = (CommentaryScorecardFragment) getChildFragmentManager().findFragmentByTag("BATBALL");
				if (miniscoreFragment == null) {
					miniscoreFragment = new MiniscoreFragment();
					getChildFragmentManager()
							.beginTransaction()
							.add(R.id.score_fragment, miniscoreFragment, "Miniscore").commit();
				}

				// The scorecard is added only when the state is non-empty and not "preview". For
				// example, "preview" shows only the miniscore, while "live" adds both children.
				if(scorecardFragment == null && matchStatus.length()>0 && !matchStatus.equalsIgnoreCase("preview")){
					scorecardFragment = new CommentaryScorecardFragment();
					getChildFragmentManager()
							.beginTransaction()
							.add(R.id.scorecard_fragment, scorecardFragment, "BATBALL").commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		setUpNativeAd();
		return rootView;
	}

	public void setUpNativeAd() {
		// A new ad request is made each time the view is created. It loads in the background and
		// reports to AdLoadListener.
		nativeAd = new NativeAd(getActivity(), AppConstants.nativeAdPlacementId);
		nativeAd.loadAd(nativeAd.buildLoadAdConfig()
				.withAdListener(new AdLoadListener(this)).build());
	}

	public void showTab(String tab) {
		((AllCommentaryActivity) activity).showTab(tab);
	}

	public void sendRefreshAnalytics() {
		// Only writes a log line; nothing is sent anywhere.
		Log.i(TAG, "Auto refresh: commentary of match " + getArguments().getInt("match_ID"));
	}

	@Override
	public void onDestroy() {
		// Marked before cleanup, so anything checking the flag treats the fragment as gone from
		// this point on.
		destroyed = true;
		// The pull block's timer ends with the screen.
		if (scrollTimer != null) {
			scrollTimer.cancel();
		}
		// A destroyed ad answers no more, so its listener lets this fragment go.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		try{
		if(activity!=null) {
			// The view is looked up through the activity, so it is found only while it is still
			// attached there.
			ViewHelper.unbindDrawables(activity.findViewById(R.id.pulltorefresh_ball));
		}
			System.gc();
		}catch (Exception e){e.printStackTrace();}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// A child is removed only if it is still registered under its tag. It is removed at
			// once, so that a view made again adds a new one instead of finding this one.
			if (scorecardFragment != null && getChildFragmentManager().findFragmentByTag("BATBALL") != null) {
				getChildFragmentManager()
						.beginTransaction()
						.remove(scorecardFragment).commitNow();
			}
			if (miniscoreFragment != null && getChildFragmentManager().findFragmentByTag("Miniscore") != null) {
				getChildFragmentManager()
						.beginTransaction()
						.remove(miniscoreFragment).commitNow();
			}
		} catch (Exception e) {
			// The child fragments may already be gone.
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		activity = null;
	}

	@Override
	public void onPause() {
		// Message 2 is the refresh message handled by CommentaryHandler.
		handler.removeMessages(2);
		super.onPause();
	}

	@Override
	public void onRefresh(RefreshableView<ScrollView> refreshView) {
		refreshActivity();
		// A pull that arrives while the block is active falls through to the else branch and only
		// ends its spinner.
		if(!this.showTicker) {
			this.showTicker = true;
			// Whole seconds since the last pull-driven update. For example, with the setting at 30
			// and the last update 12 s ago, 12 < 30, so the spinner ends without a fetch and
			// showTicker is cleared.
			long seconds = (System.currentTimeMillis() - this.lastRefreshTime)/1000;
			if (seconds >= this.refreshDisableSeconds) {
				// If a load is already running, showTicker stays true and the spinner ends when
				// that load reports in onDataLoaded or onError.
				if(!loadingCommentary) {
					fetchCommentary();
				}
			} else {
				this.showTicker = false;
				pullToRefresh.onRefreshComplete();
			}
		}else{
			pullToRefresh.onRefreshComplete();
		}
	}

	@Override
	public void onError(String message) {
		try {
			loadingCommentary = false;
			// A failed pull starts no pull block, so the next pull fetches.
			showTicker = false;
			if (pullToRefresh != null) {
				if (pullToRefresh.isRefreshing())
					pullToRefresh.onRefreshComplete();
			}

			// Clearing pending message 2 first leaves exactly one queued, and it is sent with no
			// delay, so a failure retries at once.
			handler.removeMessages(2);
			handler.sendEmptyMessage(2);
			// getActivity() is null after detach. The resulting exception is caught here.
			getActivity().setProgressBarIndeterminateVisibility(false);
			if(pullToRefresh!=null) {
				pullToRefresh.onRefreshComplete();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared here, so becoming visible after the first resume always schedules a load.
		firstLoad=false;
		// onPause dropped the pending auto refresh, so a shown page fetches again.
		if(userVisible) {
			handler.sendEmptyMessage(1000);
		}

		if(matchData!=null) {
			// Redraws from the matchData already held, without waiting for the network.
			updateScoreViews();
			if(summaryValues!=null && miniscoreFragment!=null) {
				miniscoreFragment.updateScore(summaryValues);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDataLoaded(String message) {
        loadingCommentary = false;
        // An answer that comes after the screen has gone shows nothing and queues no refresh.
        if (getActivity() == null) {
            return;
        }
        // The result is read back through MatchData.fromUrl for the same URL; the message text is
        // not parsed.
        matchData = MatchData.fromUrl(commentaryUrl);
		updateScoreViews();
		if(summaryValues!=null && miniscoreFragment!=null) {
			miniscoreFragment.updateScore(summaryValues);
		}
		getActivity().setProgressBarIndeterminateVisibility(false);
		// Drops any queued message 2, so only the one posted below is pending.
		handler.removeMessages(2);
		try {
			// With the "auto_refresh" preference off, no message 2 is queued and updates come only
			// from pulls or visibility.
			if (PrefsUtil.getBoolean(getActivity(), "auto_refresh", true)) {
				// The "commentary" setting is in seconds. For example, 15 gives 15000 ms, and a
				// preview match waits twice as long, 30000 ms. A complete match queues nothing, so
				// auto refresh stops. A setting of zero or less leaves a wait of 0, so the next
				// refresh is posted at once.
				int waitTime = 0;
				if (AppSettings.intSettings != null && AppSettings.intSettings.get("commentary") > 0) {
					waitTime = AppSettings.intSettings.get("commentary") * 1000;
				}
				String state = Utils.normalizeState(matchData.status.state);
				Message refreshMsg = new Message();
				refreshMsg.what = 2;
				Bundle messageBundle = new Bundle();
				messageBundle.putBoolean("auto.refresh", true);
				messageBundle.putBoolean("send.analytics.on.auto.refresh", true);
				refreshMsg.setData(messageBundle);
				if (!state.equals("complete")) {
					if(state.equals("preview")){
						handler.sendMessageDelayed(refreshMsg, waitTime*2);
					}else{
						handler.sendMessageDelayed(refreshMsg, waitTime);
					}
				}
			}
		}catch (NullPointerException e){
			e.printStackTrace();
		}
		if(pullToRefresh!=null){
			pullToRefresh.onRefreshComplete();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible=true;

			// The path is built on every show, but it is used only when commentaryUrl is still
			// null. It reads commentaryData without a null check.
			StringBuilder url = new StringBuilder().append(getArguments().getInt("match_ID")).append("/")
							.append(AllCommentaryActivity.commentaryData.paths.get("commentary"));
			if(commentaryUrl==null){
				String url1 = AllCommentaryActivity.commentaryData.matchInfo.baseUrl;
				if (!url1.endsWith("/")) {
					url1 = url1 + "/";
				}
				// The base and separator go in front, giving the same base/id/path form as
				// onAttach.
				url.insert(0, url1);
				commentaryUrl=url.toString();
				// Before the first onResume, a show loads only if one of the two flags asks for
				// it. Otherwise onResume and its message 1000 follow.
				if(!firstLoad || AllCommentaryActivity.autoLoad || Session.loadCommentary){
					scheduleRefresh();
				}
			}else{
				if(!firstLoad || AllCommentaryActivity.autoLoad || Session.loadCommentary){
					scheduleRefresh();
				}
			}
        }else{
            userVisible=false;
        }
	}

	/**
	 * Fills summaryValues and rebuilds the commentary table from matchData, and ends any pull
	 * block by starting the tick timer. Each block has its own catch, so a failure in one part
	 * leaves the parts before it done.
	 */
	public final void updateScoreViews() {
		DecimalFormat df = new DecimalFormat("#0.00");
		// Update the ball by ball here.
		TeamInfo innings;
		TeamInfo otherInnings;
		StringBuilder score;
		String runs;
		String wickets;
		String overs;
		Boolean declared;
		Boolean followOn;
		try{
			mainLayout.setVisibility(View.VISIBLE);
			summaryValues = new HashMap<String, String>();
			// Uses resultText when it is non-empty, otherwise statusText. When resultText is null,
			// no status is put.
			if(this.matchData.status.resultText!=null){
				if(this.matchData.status.resultText.length()>0) {
					summaryValues.put("status", this.matchData.status.resultText);
				}else {
					summaryValues.put("status", this.matchData.status.statusText);
				}
			}

			headerText.setText(Localizer.localize("Commentary"));
			innings = getInningsFor(matchData.currentInnings.teamId);
			if (innings != null) {
				score = new StringBuilder();
			try {
				ArrayList<BallSummary> teamScore = this.matchData.currentInnings.scores;
				if (teamScore != null && teamScore.size() > 0) {
					BallSummary sum = teamScore.get(0);
					runs = sum.getRuns();
					wickets = sum.getWickets();
					overs = sum.getOvers();
					declared = sum.isDeclared();
					followOn = sum.isFollowOn();
					// All out shows runs only. For example, "245" with 10 wickets gives "245",
					// while "180" with "6" gives "180/6".
					if (wickets != null && wickets.equals("10")) {
						summaryValues.put("team1_score", runs);
					} else {
						summaryValues.put("team1_score", runs + "/" + wickets);
					}
					summaryValues.put("team1_overs", overs);
					if (wickets != null && wickets.equals("10")) {
						score.append(runs);
					} else {
						score.append(runs + "/" + wickets);
					}
					// Declared adds " d" and follow-on adds " (f/o)", both localized, after the
					// score.
					if (declared) {
						score.append(" " + Localizer.localize("d"));
					}
					if (followOn) {
						score.append(" " + Localizer.localize("(f/o)"));
					}
				}
				// For a complete match, a second innings score is appended after " & " and overs
				// is set to null. For example, "245 & 180/6 d".
				if (matchStatus.equalsIgnoreCase("complete")) {
					if (teamScore != null) {
						if (teamScore.size() > 1) {
							if (teamScore.size() > 1) {
								BallSummary sum = teamScore.get(1);
								runs = sum.getRuns();
								wickets = sum.getWickets();
								declared = sum.isDeclared();
								followOn = sum.isFollowOn();
								score.append(" & ");
								if (wickets != null && wickets.equals("10")) {
									score.append(runs);
								} else {
									score.append(runs + "/" + wickets);
								}
								if (declared) {
									score.append(" " + Localizer.localize("d"));
								}
								if (followOn) {
									score.append(" " + Localizer.localize("(f/o)"));
								}
								summaryValues.put("team1_score", score.toString());
								summaryValues.put("team1_overs", null);
							}
						}
					}
				}
				summaryValues.put("team1_teamName",innings.getName());
				// Formatted to two decimals, so "4.5" gives "4.50". A value that does not parse
				// throws, is caught, and leaves rrr unset.
				summaryValues.put("crr", df.format(Double.parseDouble(this.matchData.currentRunRate)));
				if(this.matchData.requiredRunRate!=null) {
					summaryValues.put("rrr", df.format(Double.parseDouble(this.matchData.requiredRunRate)));
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			}


			if (scorecardFragment != null && matchData!=null) {
				scorecardFragment.bindSummary(matchData);
			}
			// A target is put only when it has non-blank text.
			if(this.matchData.target!=null && this.matchData.target.trim().length()>0) {
				summaryValues.put("target", this.matchData.target);
			}

			InningsList pastInningsList;
			ArrayList<BallSummary> bList;

			// The other team's figures come from previousInnings. team2 entries are added only
			// when that list exists.
			otherInnings = getOtherInnings(matchData.currentInnings.getTeamId());
			if (otherInnings != null) {
				score = new StringBuilder();
			try {
				pastInningsList = this.matchData.previousInnings;
				if(pastInningsList != null) {
					bList = pastInningsList.getScores();
					if (bList != null && bList.size() > 0) {
						BallSummary sum = bList.get(0);
						runs = sum.getRuns();
						wickets = sum.getWickets();
						overs = sum.getOvers();
						declared = sum.isDeclared();
						followOn = sum.isFollowOn();
						if (wickets != null && wickets.equals("10")) {
							summaryValues.put("team2_score", runs);
						} else {
							summaryValues.put("team2_score", runs + "/" + wickets);
						}
						summaryValues.put("team2_overs", overs);
						if (wickets != null && wickets.equals("10")) {
							score.append(runs);
						} else {
							score.append(runs + "/" + wickets);
						}
						if (declared) {
							score.append(" " + Localizer.localize("d"));
						}
						if (followOn) {
							score.append(" " + Localizer.localize("(f/o)"));
						}
					}
					if (matchStatus.equalsIgnoreCase("complete")) {
						if (bList != null) {
							if (bList.size() > 1) {
								if (bList.size() > 1) {
									BallSummary sum = bList.get(1);
									runs = sum.getRuns();
									wickets = sum.getWickets();
									declared = sum.isDeclared();
									followOn = sum.isFollowOn();
									score.append(" & ");
									if (wickets != null && wickets.equals("10")) {
										score.append(runs);
									} else {
										score.append(runs + "/" + wickets);
									}
									if (declared) {
										score.append(" " + Localizer.localize("d"));
									}
									if (followOn) {
										score.append(" " + Localizer.localize("(f/o)"));
									}
									summaryValues.put("team2_score", score.toString());
									summaryValues.put("team2_overs", null);
								}
							}
						}
					}
					// team2Available is set only when previousInnings is non-null. The miniscore
					// gets no such key otherwise.
					summaryValues.put("team2Available","true");
					summaryValues.put("team2_teamName", otherInnings.getName());
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			}
		// The title is set only when both teams were resolved, in the form "A vs B".
		if(innings != null && otherInnings!=null){
			try{
				((AllCommentaryActivity) activity).setMatchTitle(innings.getName()+" vs "+otherInnings.getName());
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The table is cleared and rebuilt from scratch on every update, in the map's
			// insertion order.
			final LinkedHashMap<String, CommentaryItem> listMap = matchData.commentary;
			if (listMap != null && listMap.size()>0) {
				final ArrayList<CommentaryItem> itemList = new ArrayList<CommentaryItem>(
						this.matchData.commentary.values());
				final TableLayout commLayout = (TableLayout) rootView
						.findViewById(R.id.commentary_commdata);
				while (commLayout.getChildCount() > 0) {
					commLayout.removeViewAt(0);
				}
				String type, title, desc;

				TextView rowText;
				TableRow headRow;
				for (int i1 = 0; i1 < this.matchData.commentary.size(); i1++) {
					type = itemList.get(i1).getType();
					title = itemList.get(i1).getTitle();
					desc = itemList.get(i1).getText();
					// Only items with non-empty text get a row.
					if (desc != null && desc.length()>0) {
						rowCount++;
							headRow = new TableRow(activity); // need to add for title
							// Alternates white and the other background colour by the running
							// rowCount.
							if(rowCount % 2 == 0){
								headRow.setBackgroundColor(getResources().getColor(R.color.white));
							}else{
								headRow.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
							}
							headRow.setLayoutParams(new ViewGroup.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
							headRow.setPadding(5, 5, 5, 5);
							// This replaces the padding set just above, depending on screen
							// density.
							if (ALGNSplashScreen.screenDensity >=1.5f) {
								headRow.setPadding(6, 0, 0, 0);
							}else {
								headRow.setPadding(4, 0, 0, 0);
							}
							TextView heading = new TextView(activity);
							heading.setTextColor(getResources().getColor(R.color.black));
							if(title!=null) {
								if(title.length()>0) {
									heading.setText(title + " ");
									heading.setPadding(4, 2, 4, 2);
									// When a type is present, its icon goes under the title in one
									// vertical column. Recognized types are four, six, wicket,
									// wide and noball, and only noball ignores case. Other types
									// get an image view with no picture.
									if(type!=null && type.length()>0){
										LinearLayout linearLayout = new LinearLayout(activity);
										linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
										linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
										linearLayout.setOrientation(LinearLayout.VERTICAL);
										linearLayout.addView(heading);
										ImageView typeImage = new ImageView(activity);
										typeImage.setPadding(0, 0, 0, 3);
										if("four".equals(type)){
											typeImage.setImageResource(R.drawable.four);
										}else if("six".equals(type)){
											typeImage.setImageResource(R.drawable.six);
										}else if ("wicket".equals(type)){
											typeImage.setImageResource(R.drawable.out);
										}else if("wide".equals(type)){
											typeImage.setImageResource(R.drawable.wide);
										}else if("noball".equalsIgnoreCase(type)){
											typeImage.setImageResource(R.drawable.noball);
										}
										typeImage.setLayoutParams(new ViewGroup.LayoutParams(
												ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
										linearLayout.addView(typeImage);
										headRow.addView(linearLayout, new TableRow.LayoutParams(
												TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
									}else {
										headRow.addView(heading, new TableRow.LayoutParams(
												TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
									}
								}
							}
							rowText = new TextView(activity);

							rowText.setPadding(4, 4, 0, 4);
							rowText.setLineSpacing(3f, 1f);
							rowText.setTextSize(17);
							rowText.setTextColor(getResources().getColor(R.color.black));
							// The text is rendered as HTML, so markup in desc appears as styled
							// text.
							Spanned htmlString = Html.fromHtml(desc);
							rowText.setText(htmlString);
							// Titled items share one row of title and text. Untitled text is added
							// alone and coloured by the same parity rule.
							if(title!=null && title.length()>0) {
								headRow.setPadding(0, 10, 0, 10);
								headRow.addView(rowText, new TableRow.LayoutParams(
										TableRow.LayoutParams.WRAP_CONTENT,
										TableRow.LayoutParams.WRAP_CONTENT));
								commLayout.addView(headRow, new TableLayout.LayoutParams(
										TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
							}else{
								rowText.setLayoutParams(new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
								if(rowCount % 2 == 0){
									rowText.setBackgroundColor(getResources().getColor(R.color.white));
								}else{
									rowText.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
								}
								commLayout.addView(rowText, new TableLayout.LayoutParams(
										TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
							}
					} else {
						if(type != null && "over-break".equals(type)){
							// Items without text are not shown.
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs only for a pull-driven update, starting the block that onRefresh checks.
		if(showTicker) {
			pullToRefresh.onRefreshComplete();
			// A timer still counting from an earlier update is replaced.
			if (scrollTimer != null) {
				scrollTimer.cancel();
			}
			this.scrollTimer = new Timer();
			try{
				// Counts the seconds during which pull to refresh stays blocked.
				this.scrollTimer.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// Ticks are skipped once the activity is finishing or detached, so the
						// block then lasts until onDestroy cancels the timer.
						if(activity!=null && !activity.isFinishing()) {
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									try {
										if (tickCount >= matchData.tickerSeconds) {
											scrollTimer.cancel();
											tickCount = 0;
											showTicker = false;
										} else {
											tickCount++;
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
						}
					}
				}, 0, 1000);
			}catch (Exception e){
				this.showTicker=false;
				this.scrollTimer.cancel();
			}

			// Stamps the pull-driven update for the refreshDisableSeconds check in onRefresh.
			this.lastRefreshTime = System.currentTimeMillis();
	}
	}

	/**
	 * Does nothing while a load runs. With data already present it posts message 2 to the handler;
	 * otherwise it fetches directly.
	 */
	public final void scheduleRefresh() {
		try {
			if(loadingCommentary){
				return;
			}
			if (this.matchData != null) {
				handler.sendEmptyMessage(2);
			} else {
				fetchCommentary();
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// No state is saved.
	}
}
