/*
 * Inflates the match info layout, sets localized captions and fills each value row from the static
 * AllCommentaryActivity.commentaryData. Every row has its own try, so one bad value leaves the
 * others filled. The MoM, MoS, umpire, third umpire and referee rows, and their dividers, are made
 * visible only when they have data. After a successful inflate it starts a NativeAd load with
 * NativeAdHandler as listener; that handler and the fallback listeners it creates read rootView,
 * activity and tag, and write nativeAdContainer, adLayout and unifiedAd. onDestroy unbinds the
 * layout's drawables, destroys the ad and drops the activity.
 */
package app.elmetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.expert.sports11d.ALGNSplashScreen;
import com.expert.sports11d.R;
import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.ads.AppConstants;
import app.client.core.localization.Localizer;
import app.model.PlayerEntry;
import app.util.ViewHelper;
import i.e.b.a.a.x.k_2;

import java.util.Map;

/**
 * Shows match details from the static AllCommentaryActivity.commentaryData, then requests a Facebook
 * native ad.
 */
public class MatchInfoFragment extends Fragment
     {

    /**
     * Takes the simple name of ALGNSplashScreen, so this fragment and the ad listeners that log
     * through it write under that name.
     */
    public final String tag = ALGNSplashScreen.class.getSimpleName();
    /**
     * Stays null when inflation fails; the ad listeners look up their containers through it.
     */
    public View rootView = null;
    /**
     * Set in onAttach and cleared in onDestroy; UnifiedAdPopulator inflates its ad view with this
     * activity's layout inflater.
     */
    public Activity activity= null;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adLayout;
    /**
     * Created in each successful onCreateView. NativeAdHandler.onAdLoaded shows an ad only when it
     * is this same instance, and onDestroy destroys it.
     */
    public NativeAd nativeAd;
    /**
     * Written by UnifiedAdPopulator, which first calls a() on the value held here before storing
     * the next one.
     */
    public k_2 unifiedAd;
    /**
     * Static, so every instance shares it. Set true after any onCreateView, even a failed one, and
     * false in onDestroyView().
     */
    public static boolean adsEnabled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Puts nothing into the bundle; every onCreateView rebuilds the rows from the static
     * commentary data instead.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Each caption is the result of Localizer.localize for the English key shown.
     */
    public final void setLabels(View view) {
        (( TextView )view.findViewById(R.id.seriesname_text)).setText( Localizer.localize( "Series Name" ));
        (( TextView )view.findViewById(R.id.toss_text)).setText( Localizer.localize( "Toss" ));
        (( TextView )view.findViewById(R.id.venue_text)).setText( Localizer.localize( "Venue" ));
        (( TextView )view.findViewById(R.id.date_text)).setText( Localizer.localize( "Date" ));
        (( TextView )view.findViewById(R.id.mom_text)).setText( Localizer.localize( "MoM" ));
        (( TextView )view.findViewById(R.id.mos_text)).setText( Localizer.localize( "MoS" ));
        (( TextView )view.findViewById(R.id.umpires_text)).setText( Localizer.localize( "Umpires" ));
        (( TextView )view.findViewById(R.id.third_umpire_text)).setText( Localizer.localize( "Umpire 3" ));
        (( TextView )view.findViewById(R.id.match_referee_text)).setText( Localizer.localize( "Referee" ));
        (( TextView )view.findViewById(R.id.teams_text)).setText( Localizer.localize( "Teams" ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Failures from setLabels or populateMatchInfo are swallowed by the inner catch, so a
        // partly filled view is still returned and the ad is still requested.
        try {
            rootView = inflater.inflate(R.layout.matchinfo, container, false);
            try {
                setLabels(rootView);
                populateMatchInfo(rootView);
            } catch(Exception e){

            }
        } catch ( Exception e ) {
            // On inflation failure null is returned and no ad is requested, but adsEnabled is
            // still set to true.
            rootView = null;

            e.printStackTrace();
            adsEnabled = true;

            return rootView;
        }

        adsEnabled = true;

        // The listener gets this fragment so that onAdLoaded can find rootView and an error can
        // start the fallback loader.
        nativeAd = new NativeAd( getActivity(), AppConstants.facebookPlacementId );
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener( new NativeAdHandler(this) ).build() );

        return rootView;
    }



    /**
     * An exception in one row is printed and the remaining rows still fill. Optional rows and
     * their dividers are made visible only after their text is set, so a row whose data is
     * missing, or whose lookup throws, keeps the visibility the layout gave it.
     */
    public final void populateMatchInfo(View view) {

        {
            try{
                view.findViewById(R.id.matchinfo_scrollview).setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Series Name */
            try{
                ((TextView)view.findViewById(R.id.matchinfo_series_name)).setText(AllCommentaryActivity.commentaryData.matchInfo.seriesName);
            }catch (Exception e){
                e.printStackTrace();
            }

            /*Toss Won By*/
            try{
                TextView textView=(TextView)view.findViewById(R.id.matchinfo_toss_won);
                // The placeholder goes in first, so it stays when tossWon is empty and also when a
                // null tossWon throws on length().
                textView.setText("To be decided");
                if(AllCommentaryActivity.commentaryData.matchInfo.tossWon.length()>0){
                    textView.setText(AllCommentaryActivity.commentaryData.matchInfo.tossWon);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Venue */
            try{
                ((TextView)view.findViewById(R.id.matchinfo_venue)).setText(
                        AllCommentaryActivity.commentaryData.matchInfo.venueName + ", " +AllCommentaryActivity.commentaryData.matchInfo.venueLocation);
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Date */
            try{
                ((TextView)view.findViewById(R.id.matchinfo_date)).setText( AllCommentaryActivity.commentaryData.matchInfo.getDate());
            }catch (Exception e){
                e.printStackTrace();
            }

            /* MoM */
            try{
                TextView mom=(TextView)view.findViewById(R.id.matchinfo_mom);
                Map<Integer, PlayerEntry> players = AllCommentaryActivity.commentaryData.players;
                int[] momIds = AllCommentaryActivity.commentaryData.matchInfo.momIds;
                // Each id is looked up in players; an id with no entry throws on .name before
                // setText, so the row stays as it was. For names A and B, sb holds "A, B, ", and
                // dropping its last two characters gives "A, B".
                if (momIds != null && momIds.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for(int i = 0; i < momIds.length; i++) {
                        sb.append(players.get(momIds[i]).name+", ");
                    }
                    String momNames = sb.substring(0, sb.length() - 2);
                    mom.setText(momNames);
                    view.findViewById(R.id.matchinof_row_mom).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.viewbelowdate).setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            /* MoS */
            try{
                Map<Integer, PlayerEntry> players = AllCommentaryActivity.commentaryData.players;
                TextView mos=(TextView)view.findViewById(R.id.matchinfo_mos);
                // Built the same way as the MoM list above; its row and the divider below MoM are
                // opened only when mosIds is non-empty.
                int mosIds[] = AllCommentaryActivity.commentaryData.matchInfo.mosIds;
                if (mosIds != null && mosIds.length > 0) {
                    StringBuilder sb = new StringBuilder();
                    for(int i = 0; i < mosIds.length; i++) {
                        sb.append(players.get(mosIds[i]).name+", ");
                    }
                    String mosNames = sb.substring(0, sb.length() - 2);
                    mos.setText(mosNames);
                    view.findViewById(R.id.matchinof_row_mos).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.viewbelowmom).setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Umpires */
            try{
                TextView umpires=(TextView)view.findViewById(R.id.matchinfo_umpires);
                String umpire1 = AllCommentaryActivity.commentaryData.umpire1;
                String umpire2 = AllCommentaryActivity.commentaryData.umpire2;
                String umpires_text="";
                // Whitespace-only names count as absent, but a name that is kept is used
                // untrimmed. Both names present gives "X, Y"; only umpire2 gives "Y" with no
                // leading comma.
                if(umpire1!=null && umpire1.trim().length()>0) {
                    umpires_text = AllCommentaryActivity.commentaryData.umpire1;
                }
                if(umpire2!=null && umpire2.trim().length()>0) {
                    if (umpires_text != null && umpires_text.length() > 0) {
                       umpires_text += ", " + AllCommentaryActivity.commentaryData.umpire2;
                    }else{
                        umpires_text+=AllCommentaryActivity.commentaryData.umpire2;
                    }
                }
                // With neither name, nothing is set and no row visibility changes.
                if(umpires_text!=null && umpires_text.length()>0){
                    umpires.setText( umpires_text );
                    view.findViewById(R.id.matchinof_umpires).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.viewbelowmos).setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Third Umpire */
            try{
                TextView umpire3rd=(TextView)view.findViewById(R.id.matchinfo_thirdumpire);
                String thirdumpire= AllCommentaryActivity.commentaryData.thirdUmpire;
                // A blank third umpire leaves the row and its divider untouched.
                if(thirdumpire!=null && thirdumpire.trim().length()>0) {
                    umpire3rd.setText( AllCommentaryActivity.commentaryData.thirdUmpire );
                    view.findViewById(R.id.matchinof_row_thirdumpire).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.viewbelowumpires).setVisibility(View.VISIBLE);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            /* Referee */
            try{
                TextView referee=(TextView)view.findViewById(R.id.matchinfo_referee);
                String Referee=AllCommentaryActivity.commentaryData.referee;
                if(Referee!=null && Referee.trim().length()>0){
                    referee.setText( AllCommentaryActivity.commentaryData.referee );
                    view.findViewById(R.id.matchinof_row_referee).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.viewbellow_thirdumpire).setVisibility(View.VISIBLE);

                }
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Team 1 Squad*/
            try{
                ((TextView)view.findViewById(R.id.matchinfo_team1_squard)).setText(
                        AllCommentaryActivity.commentaryData.matchInfo.team1.name);
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Team 2 Squad*/
            try{
                ((TextView)view.findViewById(R.id.matchinfo_team2_squard)).setText(
                        AllCommentaryActivity.commentaryData.matchInfo.team2.name);
            }catch (Exception e){
                e.printStackTrace();
            }

            /* Team 1 and Team 2 Members */
            try{
                Map<Integer, PlayerEntry> players = AllCommentaryActivity.commentaryData.players;
                StringBuilder team1Members = new StringBuilder();
                StringBuilder team2Members = new StringBuilder();
                // toString() throws on a null tossWon, which skips the whole members block and
                // leaves both member views untouched.
                String tossWon= AllCommentaryActivity.commentaryData.matchInfo.tossWon.toString();
                int team1Ids[] =null;
                int team2Ids[] =null;
                // A preview with no toss winner shows both full squads. Otherwise the playing
                // lists are used when team 1's playing list is non-empty. Team 2 follows that
                // choice without its own length check, so both teams always come from the same
                // kind of list.
                if(AllCommentaryActivity.commentaryData.matchInfo.state.equalsIgnoreCase("preview") && tossWon.length()<=0){
                    team1Ids = AllCommentaryActivity.commentaryData.team1Ids;
                    team2Ids = AllCommentaryActivity.commentaryData.team2Ids;
                }else{
                    if(AllCommentaryActivity.commentaryData.playingTeam1Ids.length>0){
                        team1Ids = AllCommentaryActivity.commentaryData.playingTeam1Ids;
                        team2Ids = AllCommentaryActivity.commentaryData.playingTeam2Ids;
                    }else{
                        team1Ids = AllCommentaryActivity.commentaryData.team1Ids;
                        team2Ids = AllCommentaryActivity.commentaryData.team2Ids;
                    }
                }


                // Both lists are built before either view is set, so one id missing from players
                // throws out of the block and neither team's members are set.
                for(int i = 0; i < team1Ids.length; i++) {
                    team1Members.append(players.get(team1Ids[i]).displayName()+", ");
                }
                for(int i = 0; i < team2Ids.length; i++) {
                    team2Members.append(players.get(team2Ids[i]).displayName()+", ");
                }
                // Strips the final ", ": "A, B, " (length 6) becomes "A, B". An empty id list has
                // nothing to strip and shows no members.
                if (team1Members.length() > 0) {
                    team1Members.delete(team1Members.length()-2,team1Members.length());
                }
                if (team2Members.length() > 0) {
                    team2Members.delete(team2Members.length()-2,team2Members.length());
                }
                ((TextView)view.findViewById(R.id.matchinfo_team1_members ) ).setText(team1Members.toString());
                ((TextView)view.findViewById(R.id.matchinfo_team2_members) ).setText(team2Members.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Static, so destroying this view clears the flag for every instance, even if another
        // instance still has a view.
        adsEnabled = false;

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ViewHelper.unbindDrawables runs on the activity's matchinfo_layout view before the activity
     * reference is dropped, since that view is reached through the activity.
     */
    @Override
    public void onDestroy() {
        if(activity!=null){
            ViewHelper.unbindDrawables(activity.findViewById(R.id.matchinfo_layout));
        }
        // A destroyed ad answers no more, so its listener lets this fragment go.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        activity = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
