/*
 * Renders one player's information page from the shared Session.playerProfile. onCreateView
 * inflates the layout and sets the cover image to a third of the screen height. It then starts
 * Volley image requests, whose listeners fill the image views later on their own schedule. Next it
 * fills five detail rows, hiding each row whose value is null or empty, and finishes with
 * populateRankings, which clears and rebuilds up to three ranking rows through bindRankRow.
 * populateRankings reads the layoutInflater field that onCreateView stores, so onCreateView has to
 * run first, and exceptions inside the two try blocks are printed and swallowed so the inflated
 * view is returned either way.
 */
package app.playerprofile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.client.core.localization.Localizer;
import app.network.image.ImageLoaderFactory;
import app.settings.AppSettings;

import com.expert.sports11d.R;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.HashMap;

/**
 * A Fragment that builds its whole view in onCreateView and reads no arguments Bundle. All player
 * data comes from the static Session.playerProfile, so that object has to be populated before the
 * fragment creates its view. The two public fields are set anew on each onCreateView call.
 */
public class PlayerInfoFragment extends Fragment {
	/**
	 * Holds the inflater passed to the latest onCreateView call. populateRankings inflates each
	 * rank row with it, so until onCreateView has run this is null, and a populateRankings call
	 * that reaches a rank row would throw a NullPointerException at the inflate.
	 */
	public LayoutInflater layoutInflater;
	/**
	 * Replaced with a fresh loader from ImageLoaderFactory on each onCreateView call, and the
	 * cover and player photo requests of that call go through it. Nothing else in this class reads
	 * it after those requests are started.
	 */
	public ImageLoader imageLoader;

	/**
	 * Builds and returns the player info view. After inflation, a first try block sizes and loads
	 * the images. Only when a cover photo id exists does it also run the detail pass that ends in
	 * populateRankings and returns. Without a cover photo, or after an exception in that block, a
	 * second try block runs the same detail pass. Inflation and the loader setup sit outside both
	 * try blocks, so a failure there propagates to the caller; any later exception is printed and
	 * the view is still returned. WrongConstant lint warnings are suppressed for the whole method.
	 */
	@Override
	@SuppressLint("WrongConstant")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Stored before any populateRankings call below, because that method reads this field when
		// it inflates rank rows. Moving this assignment after the detail pass would leave the
		// field null on the first creation.
		this.layoutInflater = inflater;
		// A new loader for each created view. The requests started below are issued through this
		// instance, and their listeners may run after this method has returned.
		this.imageLoader = ImageLoaderFactory.getInstance().createImageLoader();

		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself, while passing container still lets the layout root's layout_ attributes resolve
		// against it. Every lookup below searches this view, not the activity.
		View view = inflater.inflate(R.layout.playerprofile_info, container, false);

		// Covers image sizing, both image requests and the name, plus the whole detail pass for
		// profiles with a cover photo id. An exception anywhere inside skips straight to the catch
		// below and then on to the second detail pass.
		try {
			// Both image views are final because the anonymous Volley listeners below capture them
			// and use them after this method may have returned.
			final ImageView playerPhoto = (ImageView) view.findViewById(R.id.Playerinfo_playerphoto);
			final ImageView coverPhoto = (ImageView) view.findViewById(R.id.Playerinfo_player_cover_photo);


			//Resizing the cover photo to a third of the screen height

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) coverPhoto.getLayoutParams();
			// getMetrics fills this object in place. Only heightPixels is read, which is the
			// display height in pixels at the time the view is created.
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// getActivity() is the hosting activity during onCreateView, and its window manager's
			// default display supplies the size.
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			// Integer division drops any remainder: a 2340-pixel-high display gives 780, and a
			// 1001-pixel one gives 333 with one pixel lost.
			int height = displaymetrics.heightPixels/3;
			// Only the height changes, and width and weights from the layout XML stay as inflated.
			// The cast above needs coverPhoto's params to be LinearLayout.LayoutParams, as they
			// are when its parent is a LinearLayout; otherwise a ClassCastException lands in the
			// catch and the cover keeps its XML size.
			params.height = height;
			// Setting the params back makes the view request a new layout pass, and that pass is
			// when the new height takes effect.
			coverPhoto.setLayoutParams(params);


			//COVER PHOTO
			if (Session.playerProfile.getCoverPhotoId() != null 
					&& !Session.playerProfile.getCoverPhotoId().equals("")) {
				// Reached only when the cover photo id is neither null nor the empty string;
				// either of those sends control to the else branch, which shows the player photo
				// in the cover slot instead. The null test has to come first, since calling equals
				// on a null id would throw.
				String playerPhotoUrl;
				// Plain concatenation of base and id with no separator added, so the AppSettings
				// base value has to carry any path separator the server expects.
				playerPhotoUrl = AppSettings.coverPhotoBaseUrl + Session.playerProfile.getCoverPhotoId();


				// The anonymous callback holds the final coverPhoto reference and may run after
				// this method has returned. Its onErrorResponse is empty, so on an error the view
				// keeps the image it already has.
				imageLoader.get(playerPhotoUrl, new ImageLoader.ImageListener() {

					// Volley calls onResponse right away with isImmediate true, carrying the
					// cached bitmap or null. If nothing was cached, it calls again with the loaded
					// bitmap when the request completes, so a cached image appears without waiting
					// for the network.
					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
						// setImageBitmap accepts null, so on a cache miss the first immediate call
						// clears whatever the view showed until the network bitmap arrives in the
						// second call.
						coverPhoto.setImageBitmap(response.getBitmap());
					}

					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});



				// The cover request above has already been handed its URL string, so reusing the
				// local variable for the player photo URL leaves that request untouched.
				playerPhotoUrl = AppSettings.playerPhotoBaseUrl + Session.playerProfile.getPhotoId();

				// An independent second request. The two can complete in either order because each
				// listener writes only its own captured view.
				imageLoader.get(playerPhotoUrl, new ImageLoader.ImageListener() {

					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
						// Fills the small player photo. As with the cover, an immediate call may
						// pass a null bitmap before the network bitmap arrives.
						playerPhoto.setImageBitmap(response.getBitmap());
					}

					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
				
				
				((TextView) view.findViewById(R.id.playerinfo_name)).setText(Session.playerProfile.getName());
				
				// The detail rows are decided one field at a time, in a fixed order: date of
				// birth, birthplace, batting style, bowling style, teams played. A non-empty value
				// goes into its TextView, and an empty one hides that field's *_layout row. Five
				// yes/no checks give 32 leaves. Each leaf sets the same five labels and returns
				// after populateRankings. A null field counts as empty.
				if (Session.playerProfile.getDateOfBirth() != null && !Session.playerProfile.getDateOfBirth().equals("")) {
					((TextView) view.findViewById(R.id.playerinfo_born)).setText(Session.playerProfile.getDateOfBirth());
					// Date of birth was non-empty and is now shown, and the birthplace decides
					// next between filling playerinfo_birthplace and hiding its row in the else
					// branch. For example, birthplace "" with every other field filled ends in the
					// leaf that has only the birthplace row hidden.
					if (Session.playerProfile.getBirthplace() != null && !Session.playerProfile.getBirthplace().equals("")) {
						((TextView) view.findViewById(R.id.playerinfo_birthplace)).setText(Session.playerProfile.getBirthplace());
						// Batting style check with date and birthplace both shown. Its else branch
						// hides the batting row and then repeats the bowling and teams checks with
						// the same logic.
						if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
							// Bowling style check. A profile whose only empty field is bowling
							// style takes the else branch below and then the teams-present leaf,
							// with just the bowling row hidden.
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								// Teams check at the deepest level of the all-filled path. If it
								// passes, none of the five *_layout rows is hidden and every value
								// TextView holds profile text.
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									// The five row labels are set before the rankings, so the
									// detail block is complete even if populateRankings throws.
									// Such an exception is caught below, and the second detail
									// pass then repeats this work.
									populateRankings(view);
									// Returning here ends onCreateView from inside the first try
									// block, so the second detail pass after the catch is never
									// reached on this path.
									return view;
								}  else {
									// Only the teams row is hidden here, because date, birthplace,
									// batting and bowling all had to be non-empty to reach this
									// else.
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								// Hides add up along a path: each level hides only its own row, so
								// a leaf ends with exactly the rows of its empty fields hidden.
								// With bowling "" and teams "", this hide and the teams hide just
								// below leave two rows hidden.
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									// Reached with date, birthplace and batting shown but bowling
									// and teams empty, so two rows end up hidden: bowling just
									// above and teams here.
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						} else {
							// Batting style is empty while date and birthplace are present. A
							// profile with batting "", a non-empty bowling style and teams "" goes
							// on through the bowling-present branch to its teams else, hiding the
							// batting and teams rows.
							view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								// Teams check after a hidden batting row. With teams "" the else
								// branch hides a second row.
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								// Both style fields are empty on this path and only the teams
								// check remains. The leaf therefore hides two rows, batting and
								// bowling, or three if teams is empty as well.
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						}
					} else {
						// Birthplace is empty with the date shown. The subtree below repeats the
						// batting, bowling and teams decisions of the birthplace-present subtree
						// exactly and differs only in this one hidden row.
						view.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
						// A profile with only date and teams filled hides birthplace here, then
						// batting and bowling further down. It ends in the teams-present leaf with
						// two rows visible.
						if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								// Birthplace and bowling are empty while date and batting are
								// shown. The teams check decides between two hidden rows and
								// three.
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						} else {
							// Birthplace and batting are empty under a shown date of birth. The
							// bowling and teams checks that follow decide whether two, three or
							// four rows end up hidden.
							view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						}
					}

				} else {
					// Date of birth is null or empty, so the born row is hidden, and the whole
					// four-level subtree below mirrors the date-present subtree above. Date of
					// birth therefore never affects which of the other four rows are hidden.
					view.findViewById(R.id.playerinfo_born_layout).setVisibility(View.GONE);
					// Date hidden, birthplace shown. For example, a profile with only birthplace
					// and bowling filled hides born here, then batting and teams further down,
					// leaving two rows visible.
					if (Session.playerProfile.getBirthplace() != null && !Session.playerProfile.getBirthplace().equals("")) {
						((TextView) view.findViewById(R.id.playerinfo_birthplace)).setText(Session.playerProfile.getBirthplace());
						if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						} else {
							view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								// On this path only the birthplace is known to be present. The
								// teams check leaves either two visible rows, birthplace and
								// teams, or the birthplace row alone.
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						}
					} else {
						// Date of birth and birthplace are both empty, so from here the leaves
						// hide between two and five rows.
						view.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
						if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								// With date, birthplace and bowling empty but batting and teams
								// filled, the teams-present leaf below keeps exactly those two
								// rows visible.
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						} else {
							view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							} else {
								view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
								// Four rows are already hidden here, so teams alone decides
								// whether any detail row stays visible.
								if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} else {
									// The all-empty leaf. With every field null or "", the born,
									// birthplace, batting, bowling and teams rows are all hidden
									// along the way, yet populateRankings still runs and the
									// rankings block can still show.
									view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
									((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
									((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
									((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
									((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
									populateRankings(view);
									return view;
								} 
							}
						}
					}
				}
			}else {
				// No cover photo id: the player photo goes into the large cover view instead, and
				// the layout switches to the centred name. This branch has no return, so control
				// falls past the catch into the second detail pass.
				String playerPhotoUrl;
				// The same plain concatenation as the cover URL, this time with the player photo
				// base.
				playerPhotoUrl = AppSettings.playerPhotoBaseUrl + Session.playerProfile.getPhotoId();
				// FIT_CENTER scales the whole bitmap to fit inside the one-third-height box while
				// keeping its aspect ratio, so the full photo stays visible within that box.
				coverPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// This listener writes coverPhoto, not playerPhoto, so the photo fills the
				// enlarged slot sized above.
				imageLoader.get(playerPhotoUrl, new ImageLoader.ImageListener() {

					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
						coverPhoto.setImageBitmap(response.getBitmap());
					}

					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
				// The small photo is hidden because its image now appears in the cover slot.
				playerPhoto.setVisibility(View.GONE);
				// The regular name view is hidden and playerinfo_name_centre takes its place. The
				// cover branch does the opposite: it leaves the centre view untouched and fills
				// playerinfo_name.
				view.findViewById(R.id.playerinfo_name).setVisibility(View.GONE);
				TextView centre_name = (TextView) view.findViewById(R.id.playerinfo_name_centre);
				centre_name.setVisibility(View.VISIBLE);
				centre_name.setText(Session.playerProfile.getName());
			}
		} catch (Exception e) {
			// The exception is printed and swallowed, and control moves on to the second block.
			// That block repeats the detail pass on the same view. Rows already set to GONE stay
			// hidden. Rank rows that populateRankings added before the throw are removed when it
			// runs again.
			e.printStackTrace();
		}

		// Runs for every profile without a cover photo id, since that branch does not return, and
		// for profiles with one only after the first block threw. It applies the same tree of
		// checks to the same view, and in the no-cover case it is the only detail pass.
		try {
			// Same order of checks as the first pass. No image loading or name setting happens
			// here, so on the exception path the name and photos keep whatever the first block
			// managed before it threw.
			if (Session.playerProfile.getDateOfBirth() != null && !Session.playerProfile.getDateOfBirth().equals("")) {
				((TextView) view.findViewById(R.id.playerinfo_born)).setText(Session.playerProfile.getDateOfBirth());
				// Birthplace check under a shown date, matching the first pass's branch for the
				// same case.
				if (Session.playerProfile.getBirthplace() != null && !Session.playerProfile.getBirthplace().equals("")) {
					((TextView) view.findViewById(R.id.playerinfo_birthplace)).setText(Session.playerProfile.getBirthplace());
					if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
						((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							// With all five fields filled the second pass hides nothing. For a
							// profile with no cover photo id and a complete record, this is the
							// leaf that builds the screen.
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								// Returning from inside this try block ends the method, so the
								// trailing return after the catch is not reached on this path.
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					} else {
						view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					}
				} else {
					view.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
					// Same decisions as the matching branch of the first pass. The two passes keep
					// the same branch layout, so a change to one pass's conditions or labels needs
					// the same change in the other for both paths to render alike.
					if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
						((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					} else {
						view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					}
				}

			} else {
				// Date of birth is empty in the second pass. If the first pass already ran and
				// threw, this hide repeats one that is already in effect and changes nothing
				// further.
				view.findViewById(R.id.playerinfo_born_layout).setVisibility(View.GONE);
				// Date empty, birthplace shown, mirroring the first pass's branch for the same
				// case.
				if (Session.playerProfile.getBirthplace() != null && !Session.playerProfile.getBirthplace().equals("")) {
					((TextView) view.findViewById(R.id.playerinfo_birthplace)).setText(Session.playerProfile.getBirthplace());
					if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
						((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					} else {
						view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					}
				} else {
					// Date of birth and birthplace are both empty, and eight leaves follow, one
					// for each combination of the remaining three fields.
					view.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
					if (Session.playerProfile.getBattingStyle() != null && !Session.playerProfile.getBattingStyle().equals("")) {
						((TextView) view.findViewById(R.id.playerinfo_battingstyle)).setText(Session.playerProfile.getBattingStyle());
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					} else {
						view.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if (Session.playerProfile.getBowlingStyle() != null && !Session.playerProfile.getBowlingStyle().equals("")) {
							((TextView) view.findViewById(R.id.playerinfo_bowlingstyle)).setText(Session.playerProfile.getBowlingStyle());
							// With date, birthplace and batting empty but bowling filled, this
							// teams check decides between three hidden rows, when teams is filled,
							// and four, when it is not.
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						} else {
							view.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if (Session.playerProfile.getTeamsPlayed() != null && !Session.playerProfile.getTeamsPlayed().equals("")) {
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor)).setText(Session.playerProfile.getTeamsPlayed());
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} else {
								// The all-empty leaf of the second pass: five rows are hidden in
								// total, and populateRankings is still called below.
								view.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) view.findViewById(R.id.playerinfo_born_text)).setText(Localizer.localize("Date of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_birthplace_text)).setText(Localizer.localize("Place of Birth"));
								((TextView) view.findViewById(R.id.playerinfo_battingstyle_text)).setText(Localizer.localize("Batting Style"));
								((TextView) view.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(Localizer.localize("Bowling Style"));
								((TextView) view.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(Localizer.localize("Teams Played"));
								populateRankings(view);
								return view;
							} 
						}
					}
				}
			}
		} catch (Exception e) {
			// A second failure, such as populateRankings throwing again on the same ranking data,
			// is printed and swallowed, and control then reaches the final return.
			e.printStackTrace();
		}
		// Reached only through the catch above, because each leaf of the second pass returns. The
		// view is handed back with whatever the two passes managed to set before throwing.
		return view;
	}




	/**
	 * Adds one rank_layout row per ranking kind: batting, bowling and all-rounder, in that order.
	 * A row appears only when that kind has at least one non-empty rank among "test", "odi" and
	 * "t20". If no row is added, the whole ranking_layout is hidden. Each of the six maps must
	 * hold all three keys with non-null values, or get(...).equals throws a NullPointerException.
	 * Each call first removes the rank rows of an earlier call.
	 */
	public final void populateRankings(View view) {
		// Works as a yes/no flag: it only ever holds 0 or 1 and becomes 1 as soon as any one of
		// the three rows is added.
		int hasRankings = 0;
		// The cast needs ranking_layout to be a LinearLayout. On a repeat call with two earlier
		// rank rows (four children), removeViews(2, 2) removes them; on the first call with only
		// two children it removes none.
		LinearLayout rankingsLayout = (LinearLayout) view.findViewById(R.id.ranking_layout);
		// The rank rows follow the title and the header row.
		rankingsLayout.removeViews(2, rankingsLayout.getChildCount() - 2);
		// Read once from the static session, so all six maps below come from this same profile
		// object.
		PlayerProfile player = Session.playerProfile;		
		((TextView) view.findViewById(R.id.test_rank_text)).setText(Localizer.localize("Test"));
		((TextView) view.findViewById(R.id.odi_rank_text)).setText(Localizer.localize("ODI"));
		((TextView) view.findViewById(R.id.t20_rank_text)).setText(Localizer.localize("T20"));
		//*************************BATTING RANKINGS
		HashMap<String, String> battingRanking = player.batRankings;
		// Career bests come from the map paired with the same ranking kind and are shown only if
		// that kind's ranking row is added.
		HashMap<String, String> battingCareerBest = player.batCareerBests;
		// The row is added when at least one of the three ranks is not the empty string, and "0"
		// counts as present here. For example, ranks {test "0", odi "", t20 ""} still add a row,
		// which bindRankRow then shows as "- " in every column.
		if (!(battingRanking.get("test").equals("") && battingRanking.get("odi").equals("") && battingRanking.get("t20").equals(""))) {
			// Inflated with a null root, so the rank_layout root's layout_ attributes are not
			// turned into layout params. addView below gives the row the default params that
			// LinearLayout generates.
			View rankView = layoutInflater.inflate(R.layout.rank_layout, null);
			// bindRankRow writes each rank, or "- " when the rank is "" or "0", and sets the icon
			// only on rank_image_test. Each career best is written as the localized "Career Best"
			// label, then " : ", then the value, so a t20 best of "4" ends in " : 4". Null map
			// values throw there as well.
			bindRankRow(rankView, battingRanking, battingCareerBest, R.drawable.cricket_bat);
			// Rows are appended after the title and header in call order, so the visible order is
			// batting, bowling, all-rounder, and kinds without ranks are simply skipped.
			rankingsLayout.addView(rankView);
			hasRankings =1;
		}
		//***********************BOWLING RANKINGS
		HashMap<String, String> bowlingRanking = player.ballRankings;
		// Bowling uses the ballRankings and ballCareerBests maps with the cricket_ball icon, under
		// the same add rule as batting.
		HashMap<String, String> bowlingCareerBest = player.ballCareerBests;
		if (!(bowlingRanking.get("test").equals("") && bowlingRanking.get("odi").equals("") && bowlingRanking.get("t20").equals(""))) {
			View rankView = layoutInflater.inflate(R.layout.rank_layout, null);
			bindRankRow(rankView, bowlingRanking, bowlingCareerBest, R.drawable.cricket_ball);
			rankingsLayout.addView(rankView);
			// Gives the same result as setting 1 outright, since the flag only ever holds 0 or 1.
			if(hasRankings==0)hasRankings =1;
		}
		//***********************ALLROUNDER RANKINGS
		HashMap<String, String> allRounderRanking = player.allRounderRankings;
		// All-rounder ranks and bests, shown with the cricket_bat_ball icon and added under the
		// same rule.
		HashMap<String, String> allRounderCareerBest = player.allRounderCareerBests;
		if (!(allRounderRanking.get("test").equals("") && allRounderRanking.get("odi").equals("") && allRounderRanking.get("t20").equals(""))) {
			View rankView = layoutInflater.inflate(R.layout.rank_layout, null);
			bindRankRow(rankView, allRounderRanking, allRounderCareerBest, R.drawable.cricket_bat_ball);
			rankingsLayout.addView(rankView);
			if(hasRankings==0)hasRankings =1;
		}
		// Nonzero whenever at least one of the three kinds added a row.
		if (hasRankings!=0) {
			// The title is made visible and given its localized text only in this case.
			view.findViewById(R.id.rankings_txt).setVisibility(View.VISIBLE);
			((TextView) view.findViewById(R.id.rankings_txt)).setText(Localizer.localize("ICC Rankings"));
		} else {
			// Hides the whole container, title and header included, when all nine ranks across the
			// three kinds are empty strings, for example when all three maps hold "" for test, odi
			// and t20.
			view.findViewById(R.id.ranking_layout).setVisibility(View.GONE);
		}
	}

	// Fills one ranking row: ranks per format, the row icon and the career bests
	public final void bindRankRow(View view, HashMap<String, String> ranking, HashMap<String, String> careerBest, int iconResId) {
		((TextView) view.findViewById(R.id.test_rank)).setText(ranking.get("test").equals("") || ranking.get("test").equals("0")?"- ":ranking.get("test"));
		((TextView) view.findViewById(R.id.odi_rank)).setText(ranking.get("odi").equals("") || ranking.get("odi").equals("0")?"- ":ranking.get("odi"));
		((TextView) view.findViewById(R.id.t20_rank)).setText(ranking.get("t20").equals("") || ranking.get("t20").equals("0")?"- ":ranking.get("t20"));
		((ImageView) view.findViewById(R.id.rank_image_test)).setImageResource(iconResId);
		((TextView) view.findViewById(R.id.test_rank_cb_text)).setText(Localizer.localize("Career Best")+" : "+(careerBest.get("test").equals("") || careerBest.get("test").equals("0")?"- ":careerBest.get("test")));
		((TextView) view.findViewById(R.id.odi_rank_cb_text)).setText(Localizer.localize("Career Best")+" : "+(careerBest.get("odi").equals("") || careerBest.get("odi").equals("0")?"- ":careerBest.get("odi")));
		((TextView) view.findViewById(R.id.t20_rank_cb_text)).setText(Localizer.localize("Career Best")+" : "+(careerBest.get("t20").equals("") || careerBest.get("t20").equals("0")?"- ":careerBest.get("t20")));
	}


}
