/*
 * Fills a cricket scorecard panel in the commentary screen from one match snapshot. onAttach keeps
 * the host activity, and onCreateView inflates the layout, stores each widget in a public field
 * and takes the shared image loader. The bind methods write straight into those fields, so they
 * must run after onCreateView. bindSummary takes a MatchData, and bindSummaryWithView takes an
 * OverData plus a ready-made mini-scorecard view; both branch on status.state. Player names,
 * images, team names and series details all come from the static
 * AllCommentaryActivity.commentaryData, which must be loaded before binding, and tapping a player
 * row opens that player's page with the series details.
 */
package app.elmetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.expert.sports11d.R;
import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.settings.AppSettings;
import app.model.MatchData;
import app.data.OverData;
import app.commentary.TeamInfo;
import app.model.BowlerScore;
import app.client.core.localization.Localizer;
import app.network.image.ImageLoaderFactory;

/**
 * Widgets are public fields assigned once in onCreateView and rewritten on each bind. Between
 * binds nothing clears their text; the visibility calls decide what stays on screen, so a value
 * from an earlier snapshot remains until a later bind overwrites it.
 */
public class CommentaryScorecardFragment extends Fragment {


    /**
     * Root of the inflated fragment_comm_scorecard layout; the bind methods look several row views
     * up from it again by id.
     */
    public View rootView;
    /**
     * Host activity saved in onAttach and used as the Context for every player-page Intent; it is
     * null until the fragment is attached.
     */
    public Activity activity;
    /**
     * Volley loader taken from ImageLoaderFactory in onCreateView and passed to every
     * NetworkImageView.setImageUrl call in this class.
     */
    public ImageLoader imageLoader;


    /**
     * Photos for the two batsman rows and the two bowler rows. Each gets a URL only when
     * AppSettings.imageBaseUrl is set and the image name does not contain "null"; otherwise it
     * keeps whatever it showed before.
     */
    public NetworkImageView batsman1Image;
    public NetworkImageView batsman2Image;
    public NetworkImageView bowler1Image;
    public NetworkImageView bowler2Image;

    /**
     * Photos in the MoM and MoS panels; unlike the row photos, they get a default and an error
     * drawable before their URL is set.
     */
    public NetworkImageView momBatsmanImage;
    public NetworkImageView mosBatsmanImage;


    /**
     * Cells of the first batsman row: name, runs, balls, fours, sixes and strike rate. The name
     * gets a trailing asterisk when that batsman's onStrike is "1".
     */
    public TextView batsman1Name;
    public TextView batsman1Runs;
    public TextView batsman1Balls;
    public TextView batsman1Fours;
    public TextView batsman1Sixes;
    public TextView batsman1StrikeRate;

    /**
     * Cells of the second batsman row, filled from batsmen entry 1 by the same rules as the first
     * row.
     */
    public TextView batsman2Name;
    public TextView batsman2Runs;
    public TextView batsman2Balls;
    public TextView batsman2Fours;
    public TextView batsman2Sixes;
    public TextView batsman2StrikeRate;

    /**
     * Cells of the first bowler row: name, overs shown as a parsed float, maidens, runs, wickets,
     * and economy computed from runs and balls bowled.
     */
    public TextView bowler1Name;
    public TextView bowler1Overs;
    public TextView bowler1Maidens;
    public TextView bowler1Runs;
    public TextView bowler1Wickets;
    public TextView bowler1Economy;

    /**
     * Cells of the second bowler row, filled from bowlers entry 1 by the same rules as the first.
     */
    public TextView bowler2Name;
    public TextView bowler2Overs;
    public TextView bowler2Maidens;
    public TextView bowler2Runs;
    public TextView bowler2Wickets;
    public TextView bowler2Economy;


    /**
     * Value cells for the partnership and last-wicket lines; their text starts with ": " so that
     * it reads on from the label beside it.
     */
    public TextView partnership;
    public TextView lastWicket;

    /**
     * Texts of the two award panels: the localized label, the player's name, and the team name
     * picked by selectTeam from status.teamId.
     */
    public TextView momLabel;
    public TextView momPlayerName;
    public TextView momTeamName;
    public TextView mosLabel;
    public TextView mosPlayerName;
    public TextView mosTeamName;

    /**
     * Labels paired with partnership and lastWicket; each label is shown or hidden together with
     * its value cell.
     */
    public TextView partnershipText;
    public TextView lastWicketLabel;





    /**
     * Column headers of the batting and bowling tables, filled by setBattingHeaders from short
     * Localizer keys.
     */
    public TextView batsmanText;
    public TextView batsmanRunsLabel;
    public TextView ballsText;
    public TextView foursText;
    public TextView sixesText;
    public TextView strikeRateText;
    public TextView bowlerText;
    public TextView oversText;
    public TextView maidenText;
    public TextView bowlerRunsLabel;
    public TextView wicketsText;
    public TextView ecoText;

    /**
     * Batsman rows cached here for bindSummary; bindSummaryWithView instead looks up the same ids
     * from rootView on every call.
     */
    public View batsman1Row;
    public View batsman2Row;

    /**
     * oversBallsLayout hosts the mini-scorecard view that bindSummaryWithView receives.
     * batsmanLayout and bowlerLayout wrap the two tables and are hidden in the mom and complete
     * states.
     */
    public LinearLayout oversBallsLayout;
    public LinearLayout batsmanLayout;
    public LinearLayout bowlerLayout;

    /**
     * Award panels. A panel is made visible only when the state is mom and its id list is present.
     */
    public RelativeLayout momLayout;
    public RelativeLayout mosLayout;





    /**
     * Renders one MatchData snapshot. The state is compared ignoring case, and a null status or
     * state throws before any view changes. In other states, each of the four player rows is
     * filled or hidden on its own, depending on how many entries the batsmen and bowlers lists
     * hold; then the partnership and last-wicket lines are set. Only the image loads and the award
     * block sit inside try blocks. A non-numeric runs, balls or overs value therefore throws
     * NumberFormatException out of this method, and every row after it stays as it was.
     */
    public void bindSummary(final MatchData matchData) {

        String eventType=matchData.status.state;

        // Both finished states hide the tables; only "mom" goes on to fill the award panels.
        if(eventType.equalsIgnoreCase("mom")
                || eventType.equalsIgnoreCase("complete")) {
            batsmanLayout.setVisibility(View.GONE);
            bowlerLayout.setVisibility(View.GONE);

            if(eventType.equalsIgnoreCase("mom")) {
                try {
                    // A null list skips the MoM panel. An empty list makes get(0) throw; the outer
                    // catch logs it, and that also skips the MoS block, which sits in the same
                    // try.
                    ArrayList<Integer> playerIdsList = matchData.status.momPlayerIds;
                    if (playerIdsList != null) {

                        // Setting the default and error drawables before the URL makes the face
                        // drawable show while the image loads and if the download fails.
                        String momImage = getPlayerImage(matchData.status.momPlayerIds.get(0).toString());
                        if (AppSettings.imageBaseUrl != null && !momImage.contains("null")) {
                            momBatsmanImage.setDefaultImageResId(R.drawable.de_faceinage);
                            momBatsmanImage.setErrorImageResId(R.drawable.de_faceinage);
                            momBatsmanImage.setImageUrl(AppSettings.imageBaseUrl + momImage, imageLoader);
                        }

                        momLabel.setText(Localizer.localize("MoM"));
                        momPlayerName.setText(getPlayerName(matchData.status.momPlayerIds.get(0)
                                .toString()));

                        // The team comes from status.teamId, not from the player record;
                        // selectTeam returns team2 for any id that does not equal team1's.
                        momTeamName.setText(selectTeam(String.valueOf(matchData.status.teamId)).name);


                        momLayout.setVisibility(View.VISIBLE);

                        // The listener reads momPlayerIds through the captured matchData when
                        // tapped, so it uses the list as it is at tap time, not as it was at bind
                        // time.
                        momLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                try {
                                    // Opens the player page with the id as a string plus the
                                    // series id and name from the shared commentary data. Any
                                    // failure, such as a null commentaryData, is printed and the
                                    // tap does nothing.
                                    Intent listintent = new Intent(activity,
                                            ALGNPlayerInfoPage2.class);
                                    listintent
                                            .putExtra(
                                                    "player_id",
                                                    matchData.status.momPlayerIds.get(0).
                                                            toString());
                                    // Appending "" turns the series id into a String extra,
                                    // whatever its declared type.
                                    listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                                    listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                                    startActivity(listintent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });
                    }

                    // Same steps as the MoM panel, using the first MoS id; this block still runs
                    // when momPlayerIds is null.
                    ArrayList<Integer> bestPlayerIdsList = matchData.status.mosPlayerIds;
                    if (bestPlayerIdsList != null) {

                        String mosImage = getPlayerImage(matchData.status.mosPlayerIds.get(0).toString());
                        if (AppSettings.imageBaseUrl != null && !mosImage.contains("null")) {
                            mosBatsmanImage.setDefaultImageResId(R.drawable.de_faceinage);
                            mosBatsmanImage.setErrorImageResId(R.drawable.de_faceinage);
                            mosBatsmanImage.setImageUrl(AppSettings.imageBaseUrl + mosImage, imageLoader);
                        }

                        mosLabel.setText(Localizer.localize("MoS"));
                        mosPlayerName.setText(getPlayerName(matchData.status.mosPlayerIds.get(0)
                                .toString()));

                        // Uses the same status.teamId as the MoM panel, so both panels show the
                        // same team name.
                        mosTeamName.setText(selectTeam(String.valueOf(matchData.status.teamId)).name);


                        mosLayout.setVisibility(View.VISIBLE);

                        // Same tap handling as the MoM panel, reading the first entry of
                        // mosPlayerIds at tap time.
                        mosLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent listintent = new Intent(activity,
                                            ALGNPlayerInfoPage2.class);
                                    listintent
                                            .putExtra(
                                                    "player_id",
                                                    matchData.status.mosPlayerIds.get(0).
                                                            toString());
                                    listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                                    listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                                    startActivity(listintent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });
                    }


                } catch (Exception e) {
                    // Logs and swallows any failure in either panel, leaving each panel's
                    // visibility as it was when the exception occurred.
                    e.printStackTrace();
                }
            } else {
                // In the complete state, only the MoM panel is hidden; mosLayout keeps whatever
                // visibility it already had.
                momLayout.setVisibility(View.GONE);
            }

        } else {
            // Other states show both tables and hide the MoM panel before filling rows.
            batsmanLayout.setVisibility(View.VISIBLE);
            bowlerLayout.setVisibility(View.VISIBLE);
            momLayout.setVisibility(View.GONE);


            // Formats to one decimal with at least one integer digit: 150 becomes "150.0" and 7.49
            // becomes "7.5".
            DecimalFormat df = new DecimalFormat("#0.0");


            // Headers are rewritten on every bind in this branch, before any row is filled.
            setBattingHeaders();


            //batman1 Details
            if (matchData.batsmen != null && matchData.batsmen.size() > 0) {

                String batsman1Name = getPlayerName(matchData.batsmen.get(0).playerId);

                // onStrike is compared with the string "1"; any other value, including null, shows
                // the plain name.
                if (matchData.batsmen.get(0).onStrike != null && matchData.batsmen.get(0).onStrike.equals("1"))
                    this.batsman1Name.setText(batsman1Name + "*");
                else
                    this.batsman1Name.setText(batsman1Name);

                // A failed lookup already comes back as an empty string, so the try below guards
                // only the view call.
                String bat1_img = getPlayerImage(matchData.batsmen.get(0).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bat1_img.contains("null"))
                        batsman1Image.setImageUrl(AppSettings.imageBaseUrl + bat1_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs and balls are parsed to int for the strike rate, and String.valueOf writes
                // them back, so "07" shows as "7".
                int bat1_runs = Integer.parseInt(matchData.batsmen
                        .get(0).runs);
                int bat1_balls = Integer.parseInt(matchData.batsmen
                        .get(0).balls);
                batsman1Runs.setText(String.valueOf(bat1_runs));
                batsman1Balls.setText(String.valueOf(bat1_balls));
                // Fours and sixes are written as the raw strings, with no parsing and no fallback
                // for null.
                batsman1Fours
                        .setText(matchData.batsmen.get(0).fours);
                batsman1Sixes
                        .setText(matchData.batsmen.get(0).sixes);

                float striketate;

                // Strike rate is runs per hundred balls: 45 runs off 30 balls gives 4500 / 30 =
                // 150.0. With zero balls the division is skipped and the fixed text "0.00" is
                // shown.
                if (bat1_balls > 0) {
                    striketate = ((bat1_runs * 100.0f) / bat1_balls);
                    batsman1StrikeRate.setText(df.format(striketate));
                } else
                    batsman1StrikeRate.setText("0.00");


                // The row is made visible whenever it has data, which undoes a GONE set by an
                // earlier bind that had fewer batsmen.
                batsman1Row.setVisibility(View.VISIBLE);

                // Each bind replaces the previous listener. The click reads batsmen.get(0) when
                // tapped, so it follows the list at that moment.
                batsman1Row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Builds the player-page Intent with the batsman's id and the series
                            // extras; failures are printed and ignored.
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.batsmen.get(0).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else
                this.rootView.findViewById(R.id.OvS_batsman1_row).setVisibility(View.GONE);


            //batsman2 details
            if (matchData.batsmen != null && matchData.batsmen.size() > 1) {
                // This row needs at least two entries; a list with one batsman leaves the row
                // hidden through the else branch.
                String batsman2Name = getPlayerName(matchData.batsmen.get(1).playerId);

                // Same strike marker rule as the first row; both rows can carry an asterisk if the
                // data marks both.
                if (matchData.batsmen.get(1).onStrike != null && matchData.batsmen.get(1).onStrike.equals("1"))
                    this.batsman2Name.setText(batsman2Name + "*");
                else
                    this.batsman2Name.setText(batsman2Name);


                // Same image rule as the first row.
                String bat2_img = getPlayerImage(matchData.batsmen.get(1).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bat2_img.contains("null"))
                        batsman2Image.setImageUrl(AppSettings.imageBaseUrl + bat2_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same parsing as the first batsman; a non-numeric value stops the method here.
                int bat2_runs = Integer.parseInt(matchData.batsmen
                        .get(1).runs);
                int bat2_balls = Integer.parseInt(matchData.batsmen
                        .get(1).balls);
                batsman2Runs.setText(String.valueOf(bat2_runs));
                batsman2Balls.setText(String.valueOf(bat2_balls));
                batsman2Fours
                        .setText(matchData.batsmen.get(1).fours);
                batsman2Sixes
                        .setText(matchData.batsmen.get(1).sixes);

                float striketate;

                // Same strike-rate rule as the first batsman, including the "0.00" text for zero
                // balls.
                if (bat2_balls > 0) {
                    striketate = ((bat2_runs * 100.0f) / bat2_balls);
                    batsman2StrikeRate.setText(df.format(striketate));
                } else
                    batsman2StrikeRate.setText("0.00");

                // Shown again in case an earlier bind hid it.
                batsman2Row.setVisibility(View.VISIBLE);


                // Taps read batsmen.get(1) when they happen.
                batsman2Row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.batsmen.get(1).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else
                this.rootView.findViewById(R.id.OvS_batsman2_row).setVisibility(View.GONE);




            //bowler1 details

            if (matchData.bowlers != null && matchData.bowlers.size() > 0) {
                // Bowler rows use bowlers entry 0 for the first row and entry 1 for the second.
                BowlerScore bowler1 = matchData.bowlers.get(0);
                String bowler1Name = getPlayerName(bowler1.playerId);
                this.bowler1Name.setText(bowler1Name);


                // Same image rule as the batsman rows: a base URL must exist and the name must not
                // contain "null".
                String bowl1_img = getPlayerImage(matchData.bowlers.get(0).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bowl1_img.contains("null"))
                        bowler1Image.setImageUrl(AppSettings.imageBaseUrl + bowl1_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Overs are parsed as a float in overs.balls form and shown through
                // String.valueOf, so "4" displays as "4.0" and "3.2" as "3.2".
                float bowl1_over = Float.parseFloat(bowler1.overs);
                bowler1Overs.setText(String.valueOf(bowl1_over));
                bowler1Maidens.setText(bowler1.maidens);
                // Runs must be an integer string; parseInt throws on anything else, before the
                // economy is computed.
                int bowl1_run = Integer.parseInt(bowler1.runs);
                bowler1Runs.setText(String.valueOf(bowl1_run));
                bowler1Wickets.setText(bowler1.wickets);
                float economics;
                // Runs are scaled by six so that dividing by balls bowled gives runs per six-ball
                // over.
                int bowl1_run_temp = bowl1_run * 6;
                // overs come as "overs.balls"; turn them into balls bowled
                int o = (int) bowl1_over;
                // Example: "3.2" parses to about 3.2, o is 3 and dot is about 2, so the ball count
                // is 20. With 25 runs, the economy is 150 / 20 = 7.5. Float rounding can leave dot
                // a hair off a whole number, which the one-decimal format hides.
                float dot = (bowl1_over - o) * 10;
                bowl1_over = (o * 6) + dot;
                // A bowler with no balls yet shows "0.00" instead of dividing by zero.
                if (bowl1_over > 0) {
                    economics = (bowl1_run_temp / bowl1_over);
                    bowler1Economy.setText(df.format(economics));
                } else
                    bowler1Economy.setText("0.00");

                // Unlike the batsman rows, bowler rows are looked up by id on each bind rather
                // than held in fields.
                View bowlerRow1 = rootView.findViewById(R.id.OvS_bowler1_row);
                bowlerRow1.setVisibility(View.VISIBLE);

                // Taps read bowlers.get(0) at that moment and open that bowler's page with the
                // series extras.
                bowlerRow1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.bowlers.get(0).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else
                rootView.findViewById(R.id.OvS_bowler1_row).setVisibility(View.GONE);

            //bowler2 details

            if (matchData.bowlers != null && matchData.bowlers.size() > 1) {
                // The second bowler row needs at least two entries in bowlers.
                BowlerScore bowler2 = matchData.bowlers.get(1);
                String bowler2Name = getPlayerName(bowler2.playerId);
                this.bowler2Name.setText(bowler2Name);

                String bowl2_img = getPlayerImage(matchData.bowlers.get(1).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bowl2_img.contains("null"))
                        bowler2Image.setImageUrl(AppSettings.imageBaseUrl + bowl2_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same overs parsing as the first bowler.
                float bowl2_over = Float.parseFloat(bowler2.overs);
                bowler2Overs.setText(String.valueOf(bowl2_over));
                bowler2Maidens.setText(bowler2.maidens);
                int bowl2_run = Integer.parseInt(bowler2.runs);
                bowler2Runs.setText(String.valueOf(bowl2_run));
                bowler2Wickets.setText(bowler2.wickets);

                float economics;

                // Same six-ball scaling as the first bowler.
                int bowl2_run_temp = bowl2_run * 6;
                // overs come as "overs.balls"; turn them into balls bowled
                int o = (int) bowl2_over;
                // Example: "4" gives o 4, dot 0 and 24 balls; with 30 runs the economy is 180 / 24
                // = 7.5.
                float dot = (bowl2_over - o) * 10;
                bowl2_over = (o * 6) + dot;
                if (bowl2_over > 0) {
                    economics = (bowl2_run_temp / bowl2_over);
                    bowler2Economy.setText(df.format(economics));
                } else
                    bowler2Economy.setText("0.00");

                // Shown again in case an earlier bind hid it.
                View bowlerRow2 = rootView.findViewById(R.id.OvS_bowler2_row);
                bowlerRow2.setVisibility(View.VISIBLE);
                // Taps read bowlers.get(1) at that moment.
                bowlerRow2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.bowlers.get(1).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else
                rootView.findViewById(R.id.OvS_bowler2_row).setVisibility(View.GONE);


            // A null or blank partnership hides both label and value. Otherwise the label is
            // localized and the value appears after ": ".
            String partnership = matchData.partnership;
            if (partnership != null && partnership.trim().length() > 0) {
                partnershipText.setText(Localizer.localize("Partnership"));
                this.partnership.setText(": " + matchData.partnership);
                this.partnership.setVisibility(View.VISIBLE);
                partnershipText.setVisibility(View.VISIBLE);
            } else {
                this.partnership.setVisibility(View.GONE);
                partnershipText.setVisibility(View.GONE);
            }

            // Both last-wicket views start hidden and become visible only once an id and a
            // non-blank name are found, so an earlier last wicket does not linger.
            lastWicket.setVisibility(View.GONE);
            lastWicketLabel.setVisibility(View.GONE);

            String lastWkt = matchData.lastWicketPlayerId;

            if (lastWkt != null && lastWkt.trim().length() > 0) {

                // getPlayerName returns "" when the id is not numeric or the lookup fails, and
                // null when the player has no name; the check below keeps the line hidden in both
                // cases.
                String batman = getPlayerName(matchData.lastWicketPlayerId);
                if (batman != null && batman.trim().length() > 0) {
                    // The detail is optional. When present, it follows the name after one space:
                    // name X with detail "12(10)" gives ": X 12(10)".
                    String ovBalls = matchData.lastWicketDetail;
                    if((ovBalls!=null && ovBalls.trim().length()>0)) {
                        batman = batman+" "+matchData.lastWicketDetail;
                    }

                    lastWicketLabel.setText(Localizer.localize("Last wkt"));
                    lastWicket.setText(": " + batman);

                    lastWicket.setVisibility(View.VISIBLE);
                    lastWicketLabel.setVisibility(View.VISIBLE);
                }

            }
        }


    }


    /**
     * Renders an OverData snapshot with the same state rules, row filling and formulas as
     * bindSummary, then places miniScoreCardView in oversBallsLayout. Unlike bindSummary, it looks
     * up the batsman rows from rootView on every call instead of using the cached fields. The
     * mini-scorecard step comes after the state branch, so it also runs in the mom and complete
     * states, as long as nothing before it threw out of the method.
     */
    public void bindSummaryWithView(final OverData matchData, View miniScoreCardView) {

        // A null status or state throws here, before any view changes and before the
        // mini-scorecard step.
        String eventType=matchData.status.state;

        // As in bindSummary, "mom" and "complete" hide the tables, and only "mom" fills the award
        // panels.
        if(eventType.equalsIgnoreCase("mom")
                || eventType.equalsIgnoreCase("complete")) {
            batsmanLayout.setVisibility(View.GONE);
            bowlerLayout.setVisibility(View.GONE);

            if(eventType.equalsIgnoreCase("mom")) {
                try {
                    // A null list skips the MoM panel; an empty list throws on get(0), which the
                    // outer catch logs, and the MoS block is skipped too.
                    ArrayList<Integer> playerIdsList = matchData.status.momPlayerIds;
                    if (playerIdsList != null) {

                        // Default and error drawables are set before the URL so the face drawable
                        // covers both loading and failure.
                        String momImage = getPlayerImage(matchData.status.momPlayerIds.get(0).toString());
                        if (AppSettings.imageBaseUrl != null && !momImage.contains("null")) {
                            momBatsmanImage.setDefaultImageResId(R.drawable.de_faceinage);
                            momBatsmanImage.setErrorImageResId(R.drawable.de_faceinage);
                            momBatsmanImage.setImageUrl(AppSettings.imageBaseUrl + momImage, imageLoader);
                        }

                        momLabel.setText(Localizer.localize("MoM"));
                        momPlayerName.setText(getPlayerName(matchData.status.momPlayerIds.get(0)
                                .toString()));

                        // Team name comes from status.teamId through selectTeam, which falls back
                        // to team2.
                        momTeamName.setText(selectTeam(String.valueOf(matchData.status.teamId))
                                .name);


                        momLayout.setVisibility(View.VISIBLE);

                        // Tapping opens the first MoM id's page, reading the list when tapped.
                        momLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent listintent = new Intent(activity,
                                            ALGNPlayerInfoPage2.class);
                                    listintent
                                            .putExtra(
                                                    "player_id",
                                                    matchData.status.momPlayerIds.get(0).
                                                            toString());
                                    listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                                    listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                                    startActivity(listintent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });
                    }

                    // MoS uses the same steps and runs even when there is no MoM list.
                    ArrayList<Integer> bestPlayerIdsList = matchData.status.mosPlayerIds;
                    if (bestPlayerIdsList != null) {

                        String mosImage = getPlayerImage(matchData.status.mosPlayerIds.get(0).toString());
                        if (AppSettings.imageBaseUrl != null && !mosImage.contains("null")) {
                            mosBatsmanImage.setDefaultImageResId(R.drawable.de_faceinage);
                            mosBatsmanImage.setErrorImageResId(R.drawable.de_faceinage);
                            mosBatsmanImage.setImageUrl(AppSettings.imageBaseUrl + mosImage, imageLoader);
                        }

                        mosLabel.setText(Localizer.localize("MoS"));
                        mosPlayerName.setText(getPlayerName(matchData.status.mosPlayerIds.get(0)
                                .toString()));

                        // Same team lookup as the MoM panel, so both panels name the same team.
                        mosTeamName.setText(selectTeam(String.valueOf(matchData.status.teamId))
                                .name);


                        mosLayout.setVisibility(View.VISIBLE);

                        mosLayout.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                try {
                                    Intent listintent = new Intent(activity,
                                            ALGNPlayerInfoPage2.class);
                                    listintent
                                            .putExtra(
                                                    "player_id",
                                                    matchData.status.mosPlayerIds.get(0).
                                                            toString());
                                    listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                                    listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                                    startActivity(listintent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        });
                    }


                } catch (Exception e) {
                    // Failures in either panel are only printed, so the mini-scorecard step below
                    // still runs.
                    e.printStackTrace();
                }
            } else {
                // In the complete state, only the MoM panel is hidden here.
                momLayout.setVisibility(View.GONE);
            }

        } else {
            // In other states, both tables are shown and the MoM panel is hidden.
            batsmanLayout.setVisibility(View.VISIBLE);
            bowlerLayout.setVisibility(View.VISIBLE);
            momLayout.setVisibility(View.GONE);


            // One decimal with at least one integer digit, as in bindSummary.
            DecimalFormat df = new DecimalFormat("#0.0");


            // Headers are refreshed before the rows on every bind in this branch.
            setBattingHeaders();


            //batman1 Details
            if (matchData.batsmen != null && matchData.batsmen.size() > 0) {

                String batsman1Name = getPlayerName(matchData.batsmen.get(0).playerId);

                // An asterisk marks the batsman whose onStrike is exactly "1".
                if (matchData.batsmen.get(0).onStrike != null && matchData.batsmen.get(0).onStrike.equals("1"))
                    this.batsman1Name.setText(batsman1Name + "*");
                else
                    this.batsman1Name.setText(batsman1Name);

                // A failed lookup returns "", and a missing image contains "null"; only the second
                // is filtered here.
                String bat1_img = getPlayerImage(matchData.batsmen.get(0).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bat1_img.contains("null"))
                        batsman1Image.setImageUrl(AppSettings.imageBaseUrl + bat1_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parsing is outside any try, so a bad runs or balls string ends the method and
                // also skips the mini-scorecard step.
                int bat1_runs = Integer.parseInt(matchData.batsmen
                        .get(0).runs);
                int bat1_balls = Integer.parseInt(matchData.batsmen
                        .get(0).balls);
                batsman1Runs.setText(String.valueOf(bat1_runs));
                batsman1Balls.setText(String.valueOf(bat1_balls));
                batsman1Fours
                        .setText(matchData.batsmen.get(0).fours);
                batsman1Sixes
                        .setText(matchData.batsmen.get(0).sixes);

                float striketate;

                // 45 runs off 30 balls gives 150.0; zero balls shows the fixed text "0.00".
                if (bat1_balls > 0) {
                    striketate = ((bat1_runs * 100.0f) / bat1_balls);
                    batsman1StrikeRate.setText(df.format(striketate));
                } else
                    batsman1StrikeRate.setText("0.00");


                // This local lookup shadows the batsman1Row field; both refer to the same id in
                // the layout.
                View  batsman1Row = rootView.findViewById(R.id.OvS_batsman1_row);
                batsman1Row.setVisibility(View.VISIBLE);

                // The click reads batsmen.get(0) when tapped and opens that player's page.
                batsman1Row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.batsmen.get(0).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else
                this.rootView.findViewById(R.id.OvS_batsman1_row).setVisibility(View.GONE);


            //batsman2 details
            if (matchData.batsmen != null && matchData.batsmen.size() > 1) {
                String batsman2Name = getPlayerName(matchData.batsmen.get(1).playerId);

                // Same strike marker rule for the second batsman.
                if (matchData.batsmen.get(1).onStrike != null && matchData.batsmen.get(1).onStrike.equals("1"))
                    this.batsman2Name.setText(batsman2Name + "*");
                else
                    this.batsman2Name.setText(batsman2Name);


                String bat2_img = getPlayerImage(matchData.batsmen.get(1).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bat2_img.contains("null"))
                        batsman2Image.setImageUrl(AppSettings.imageBaseUrl + bat2_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same parsing as the first batsman; a non-numeric value ends the method.
                int bat2_runs = Integer.parseInt(matchData.batsmen
                        .get(1).runs);
                int bat2_balls = Integer.parseInt(matchData.batsmen
                        .get(1).balls);
                batsman2Runs.setText(String.valueOf(bat2_runs));
                batsman2Balls.setText(String.valueOf(bat2_balls));
                batsman2Fours
                        .setText(matchData.batsmen.get(1).fours);
                batsman2Sixes
                        .setText(matchData.batsmen.get(1).sixes);

                float striketate;

                // Same strike-rate rule and zero-ball text as the first batsman.
                if (bat2_balls > 0) {
                    striketate = ((bat2_runs * 100.0f) / bat2_balls);
                    batsman2StrikeRate.setText(df.format(striketate));
                } else
                    batsman2StrikeRate.setText("0.00");

                // Found from rootView again, shadowing the batsman2Row field.
                View  batsman2Row = rootView.findViewById(R.id.OvS_batsman2_row);
                batsman2Row.setVisibility(View.VISIBLE);


                batsman2Row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.batsmen.get(1).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else
                this.rootView.findViewById(R.id.OvS_batsman2_row).setVisibility(View.GONE);




            //bowler1 details

            if (matchData.bowlers != null && matchData.bowlers.size() > 0) {
                // Bowler rows take bowlers entries 0 and 1 in order.
                BowlerScore bowler1 = matchData.bowlers.get(0);
                String bowler1Name = getPlayerName(bowler1.playerId);
                this.bowler1Name.setText(bowler1Name);


                String bowl1_img = getPlayerImage(matchData.bowlers.get(0).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bowl1_img.contains("null"))
                        bowler1Image.setImageUrl(AppSettings.imageBaseUrl + bowl1_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Overs are shown through String.valueOf of the parsed float, so "4" displays as
                // "4.0".
                float bowl1_over = Float.parseFloat(bowler1.overs);
                bowler1Overs.setText(String.valueOf(bowl1_over));
                bowler1Maidens.setText(bowler1.maidens);
                int bowl1_run = Integer.parseInt(bowler1.runs);
                bowler1Runs.setText(String.valueOf(bowl1_run));
                bowler1Wickets.setText(bowler1.wickets);
                float economics;
                // Runs are scaled by six so that dividing by balls bowled gives runs per over.
                int bowl1_run_temp = bowl1_run * 6;
                // overs come as "overs.balls"; turn them into balls bowled
                int o = (int) bowl1_over;
                // Example: "2.3" gives o 2, dot about 3 and 15 balls; with 18 runs the economy is
                // 108 / 15 = 7.2.
                float dot = (bowl1_over - o) * 10;
                bowl1_over = (o * 6) + dot;
                // Zero balls shows "0.00" instead of dividing by zero.
                if (bowl1_over > 0) {
                    economics = (bowl1_run_temp / bowl1_over);
                    bowler1Economy.setText(df.format(economics));
                } else
                    bowler1Economy.setText("0.00");

                // Visible again for this bind, undoing any earlier GONE.
                View bowlerRow1 = rootView.findViewById(R.id.OvS_bowler1_row);
                bowlerRow1.setVisibility(View.VISIBLE);

                bowlerRow1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.bowlers.get(0).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else
                rootView.findViewById(R.id.OvS_bowler1_row).setVisibility(View.GONE);

            //bowler2 details

            if (matchData.bowlers != null && matchData.bowlers.size() > 1) {
                // Needs at least two bowlers; otherwise the else branch hides the row.
                BowlerScore bowler2 = matchData.bowlers.get(1);
                String bowler2Name = getPlayerName(bowler2.playerId);
                this.bowler2Name.setText(bowler2Name);

                String bowl2_img = getPlayerImage(matchData.bowlers.get(1).playerId);
                try {
                    if (AppSettings.imageBaseUrl != null && !bowl2_img.contains("null"))
                        bowler2Image.setImageUrl(AppSettings.imageBaseUrl + bowl2_img, this.imageLoader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same parsing as the first bowler; a bad value ends the method.
                float bowl2_over = Float.parseFloat(bowler2.overs);
                bowler2Overs.setText(String.valueOf(bowl2_over));
                bowler2Maidens.setText(bowler2.maidens);
                int bowl2_run = Integer.parseInt(bowler2.runs);
                bowler2Runs.setText(String.valueOf(bowl2_run));
                bowler2Wickets.setText(bowler2.wickets);

                float economics;

                // Same six-ball scaling as the first bowler.
                int bowl2_run_temp = bowl2_run * 6;
                // overs come as "overs.balls"; turn them into balls bowled
                int o = (int) bowl2_over;
                // Example: "0.4" gives o 0, dot about 4 and 4 balls; with 6 runs the economy is 36
                // / 4 = 9.0.
                float dot = (bowl2_over - o) * 10;
                bowl2_over = (o * 6) + dot;
                // No balls yet gives "0.00".
                if (bowl2_over > 0) {
                    economics = (bowl2_run_temp / bowl2_over);
                    bowler2Economy.setText(df.format(economics));
                } else
                    bowler2Economy.setText("0.00");

                // Row lookup by id, as for the first bowler.
                View bowlerRow2 = rootView.findViewById(R.id.OvS_bowler2_row);
                bowlerRow2.setVisibility(View.VISIBLE);
                bowlerRow2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent listintent = new Intent(activity, ALGNPlayerInfoPage2.class);
                            listintent.putExtra("player_id", matchData.bowlers.get(1).playerId);
                            listintent.putExtra("SeriesID", AllCommentaryActivity.commentaryData.matchInfo.seriesId + "");
                            listintent.putExtra("SeriesName", AllCommentaryActivity.commentaryData.matchInfo.seriesName);
                            startActivity(listintent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            } else
                rootView.findViewById(R.id.OvS_bowler2_row).setVisibility(View.GONE);


            // A blank partnership hides both its label and value.
            String partnership = matchData.partnership;
            if (partnership != null && partnership.trim().length() > 0) {
                partnershipText.setText(Localizer.localize("Partnership"));
                this.partnership.setText(": " + matchData.partnership);
                this.partnership.setVisibility(View.VISIBLE);
                partnershipText.setVisibility(View.VISIBLE);
            } else {
                this.partnership.setVisibility(View.GONE);
                partnershipText.setVisibility(View.GONE);
            }

            // Last-wicket views start hidden, so an earlier value does not stay on screen.
            lastWicket.setVisibility(View.GONE);
            lastWicketLabel.setVisibility(View.GONE);

            String lastWkt = matchData.lastWicketPlayerId;

            if (lastWkt != null && lastWkt.trim().length() > 0) {

                // An empty or null name from getPlayerName keeps the line hidden.
                String batman = getPlayerName(matchData.lastWicketPlayerId);
                if (batman != null && batman.trim().length() > 0) {
                    String ovBalls = matchData.lastWicketDetail;
                    // Appends the optional detail after a single space.
                    if((ovBalls!=null && ovBalls.trim().length()>0)) {
                        batman = batman+" "+matchData.lastWicketDetail;
                    }

                    lastWicketLabel.setText(Localizer.localize("Last wkt"));
                    lastWicket.setText(": " + batman);

                    lastWicket.setVisibility(View.VISIBLE);
                    lastWicketLabel.setVisibility(View.VISIBLE);
                }

            }
        }

         // Runs in its own try, so a failure while attaching the view is logged without touching
         // the scorecard already bound.
         try {

           // The container is made visible even when miniScoreCardView is null, in which case it
           // stays empty.
           oversBallsLayout.setVisibility(View.VISIBLE);

           // Old children are removed first, so repeated binds do not stack one mini-scorecard on
           // another.
           if(oversBallsLayout.getChildCount()>0)
               oversBallsLayout.removeAllViews();




             if(miniScoreCardView!=null) {

                 // Android's addView throws IllegalStateException if the view still has another
                 // parent; the catch below logs it and the container stays empty.
                 oversBallsLayout.addView(miniScoreCardView);
             }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Writes the twelve table headers from Localizer keys; the batting and the bowling runs
     * columns both use the key "R".
     */
    public void setBattingHeaders() {

        batsmanText.setText(Localizer.localize("Batsman"));
        batsmanRunsLabel.setText(Localizer.localize("R"));
        ballsText.setText(Localizer.localize("B"));
        foursText.setText(Localizer.localize("4s"));
        sixesText.setText(Localizer.localize("6s"));
        strikeRateText.setText(Localizer.localize("SR"));
        bowlerText.setText(Localizer.localize("Bowler"));
        oversText.setText(Localizer.localize("Ov"));
        maidenText.setText(Localizer.localize("M"));
        bowlerRunsLabel.setText(Localizer.localize("R"));
        wicketsText.setText(Localizer.localize("W"));
        ecoText.setText(Localizer.localize("Eco"));
    }

    /**
     * Compares the id text with team1.id turned into a String by appending "", so "7" matches a
     * team1 id of 7. Any other value returns team2, even one that matches neither team. Callers
     * pass String.valueOf output, which is never null; a null commentaryData throws
     * NullPointerException.
     */
    public final TeamInfo selectTeam(String teamId) {

        if (teamId.equals(AllCommentaryActivity.commentaryData.matchInfo.team1.id + "")) {
            return AllCommentaryActivity.commentaryData.matchInfo.team1;
        } else {
            return AllCommentaryActivity.commentaryData.matchInfo.team2;
        }
    }


    /**
     * Stores the activity so the row click listeners can build Intents with it. The framework
     * calls this before onCreateView, so activity is set by the time any row can be tapped.
     */
    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        this.activity= activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Inflates the layout without attaching it to the container, which only supplies layout
     * parameters, then stores every widget the bind methods use. Each cast assumes the id names a
     * view of that class in fragment_comm_scorecard; a mismatch throws ClassCastException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_comm_scorecard,
                container, false);

        // Header labels later filled by setBattingHeaders.
        this.batsmanText = (TextView) this.rootView.findViewById(R.id.batman1_text);
        this.batsmanRunsLabel= (TextView) this.rootView.findViewById(R.id.r_text);
        this.ballsText= (TextView) this.rootView.findViewById(R.id.balls_text);
        this.foursText= (TextView) this.rootView.findViewById(R.id.text_4s);
        this.sixesText= (TextView) this.rootView.findViewById(R.id.text_6s);
        this.strikeRateText= (TextView) this.rootView.findViewById(R.id.strikerate_text);
        this.bowlerText= (TextView) this.rootView.findViewById(R.id.bowler_text);
        this.oversText= (TextView) this.rootView.findViewById(R.id.o_text);
        this.maidenText= (TextView) this.rootView.findViewById(R.id.m_text);
        this.bowlerRunsLabel= (TextView) this.rootView.findViewById(R.id.runs_text);
        this.wicketsText= (TextView) this.rootView.findViewById(R.id.wkt_text);
        this.ecoText= (TextView) this.rootView.findViewById(R.id.eco_text);

        // First batsman's cells and photo.
        this.batsman1Name = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman1_name);
        this.batsman1Runs = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman1_run);
        this.batsman1Balls = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman1_balls);
        this.batsman1Fours = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman1_4s);
        this.batsman1Sixes = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman1_6s);
        this.batsman1StrikeRate = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman1_sr);

        this.batsman1Image = (NetworkImageView) this.rootView
                .findViewById(R.id.batsman1_image);

        // Second batsman's cells and photo.
        this.batsman2Name = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman2_name);
        this.batsman2Runs = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman2_run);
        this.batsman2Balls = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman2_balls);
        this.batsman2Fours = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman2_4s);
        this.batsman2Sixes = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman2_6s);
        this.batsman2StrikeRate = (TextView) this.rootView
                .findViewById(R.id.OvS_batsman2_sr);
        this.batsman2Image = (NetworkImageView) this.rootView
                .findViewById(R.id.batsman2_image);

        // First bowler's cells and photo.
        this.bowler1Name = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler1_name);
        this.bowler1Overs = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler1_overs);
        this.bowler1Maidens = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler1_maiden);
        this.bowler1Runs = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler1_runs);
        this.bowler1Wickets = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler1_wicket);
        this.bowler1Economy = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler1_eco);
        this.bowler1Image = (NetworkImageView) this.rootView
                .findViewById(R.id.bowler1_image);

        // Second bowler's cells and photo.
        this.bowler2Name = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler2_name);
        this.bowler2Overs = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler2_overs);
        this.bowler2Maidens = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler2_maiden);
        this.bowler2Runs = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler2_runs);
        this.bowler2Wickets = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler2_wicket);
        this.bowler2Economy = (TextView) this.rootView
                .findViewById(R.id.OvS_bowler2_eco);
        this.bowler2Image = (NetworkImageView) this.rootView
                .findViewById(R.id.bowler2_image);

        // Value cells of the partnership and last-wicket lines; their labels follow.
        this.partnership = (TextView) this.rootView
                .findViewById(R.id.OvS_Partnership);
        this.lastWicket = (TextView) this.rootView
                .findViewById(R.id.OvS_lastWkt);

        partnershipText = (TextView) this.rootView
                .findViewById(R.id.partnership_text);
        lastWicketLabel = (TextView) this.rootView
                .findViewById(R.id.lastWkt_text);


        // Row containers used by bindSummary for visibility and click listeners.
        this.batsman1Row =  this.rootView.findViewById(R.id.OvS_batsman1_row);
        this.batsman2Row =  this.rootView.findViewById(R.id.OvS_batsman2_row);

        // Award panel widgets: photo, label, player name and team name for MoM, then the same four
        // for MoS.
        momBatsmanImage = (NetworkImageView) this.rootView
                .findViewById(R.id.mom_batsman_image);

        momLabel = (TextView) this.rootView
                .findViewById(R.id.mom_textview);

        momPlayerName = (TextView) this.rootView
                .findViewById(R.id.mom_playernametext);

        momTeamName = (TextView) this.rootView
                .findViewById(R.id.mom_teamname);

        mosBatsmanImage = (NetworkImageView) this.rootView
                .findViewById(R.id.mos_batsman_image);

        mosLabel = (TextView) this.rootView
                .findViewById(R.id.mos_textview);

        mosPlayerName = (TextView) this.rootView
                .findViewById(R.id.mos_playernametext);

        mosTeamName = (TextView) this.rootView
                .findViewById(R.id.mos_teamname);

        // Container that receives the mini-scorecard view in bindSummaryWithView.
        oversBallsLayout = (LinearLayout) this.rootView
                .findViewById(R.id.ovs_ballsLayout_overs);

        // Table wrappers hidden in the mom and complete states.
        batsmanLayout = (LinearLayout) this.rootView
                .findViewById(R.id.batsmanLayout);

        bowlerLayout = (LinearLayout) this.rootView
                .findViewById(R.id.bowlerLayout);


        // Award panel roots whose visibility the bind methods switch.
        momLayout = (RelativeLayout) this.rootView
                .findViewById(R.id.mom_layout);

        mosLayout = (RelativeLayout) this.rootView
                .findViewById(R.id.mos_layout);


        // Takes the loader held by the ImageLoaderFactory instance, so every image view in this
        // fragment uses the same loader object.
        imageLoader = ImageLoaderFactory.getInstance().imageLoader;


        return this.rootView;

    }

    /**
     * Looks the player up by numeric id in the shared commentary data. Any exception, including
     * one from a non-numeric id, is logged and gives an empty string. A player whose image is null
     * returns "null", which the callers take as no image.
     */
    public final String getPlayerImage(String playerId) {

        // Integer.parseInt rejects ids such as "" or "12a", which lands in the catch and gives "".
        try{
            return  String.valueOf(AllCommentaryActivity.commentaryData.players.get(Integer.parseInt(playerId)).image);

        }catch(Exception e) {e.printStackTrace(); }
        return  "";
    }

    /**
     * Same lookup as getPlayerImage, but returns the name field as it is, so a player with no name
     * gives null while a failed lookup gives "". The last-wicket code checks both cases; the other
     * callers pass the result straight to setText.
     */
    public final String getPlayerName(String playerId) {

        try{
            // Any exception, including a null commentaryData or players, is printed and falls
            // through to the empty string.
            return  AllCommentaryActivity.commentaryData.players.get(Integer.parseInt(playerId)).name;

        }catch(Exception e) {e.printStackTrace(); }
        return  "";
    }


}
