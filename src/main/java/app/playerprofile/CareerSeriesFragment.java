/*
 * Shows a batting or bowling view of the current series: the series name, then a format table with
 * up to five column titles and up to three rows, then an innings list. The innings list puts its
 * first heading in a fixed view and its next five in added cells. The "msg" argument picks the
 * batting or bowling lists held statically in CareerData. hdrTV and the two params fields are
 * shared with addStatRow, which relies on onCreateView having set rparams and rparams1 first.
 * Exceptions are printed and the view is returned as far as it was built.
 */
package app.playerprofile;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.client.core.localization.Localizer;

import com.expert.sports11d.R;
import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;

import java.util.ArrayList;
import java.util.HashMap;

public class CareerSeriesFragment extends Fragment{
	
	/**
	 * Scratch reference reassigned to each text cell as it is made; after a build it holds the
	 * last cell added.
	 */
	public TextView hdrTV;
	/**
	 * rparams1 lays out the label cell of a format row with weight 85; rparams lays out header and
	 * value cells with weight 95 and a one-pixel left margin. Each instance is shared by all views
	 * that use it.
	 */
	public LinearLayout.LayoutParams rparams1, rparams;
	
	@Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
			View view = inflater.inflate(R.layout.playerprofile_carrer_bat_bowl_currentseries, container, false);
		
			try
			{
				TextView seriesTV = (TextView)view.findViewById(R.id.header_top_text);
				seriesTV.setText(ALGNPlayerInfoPage2.seriesName);
				seriesTV.setVisibility(View.VISIBLE);
				
				final LinearLayout headerTopLayout = (LinearLayout)view.findViewById(R.id.top_header_layout);
				headerTopLayout.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
				headerTopLayout.setVisibility(View.VISIBLE);
				
				final String msg = getArguments().getString("msg");
				// Starts empty, so a missing or unmatched msg adds no column titles.
				ArrayList<String> headers = new ArrayList<String>();
				if(msg != null && msg.trim().length() > 0)
				{
					hdrTV = (TextView)view.findViewById(R.id.top_header_text);
					hdrTV.setText(Localizer.localize("Format"));
					hdrTV.setTextColor(getResources().getColor(R.color.blue_text));
					hdrTV.setVisibility(View.VISIBLE);
					if(msg.equalsIgnoreCase("Batting"))
						headers = CareerData.battingFormatHeaders;
					else if(msg.equalsIgnoreCase("Bowling"))
						headers = CareerData.bowlingFormatHeaders;
				}
				
				rparams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,85.0f);
				rparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,95.0f); 
				rparams.setMargins(1,0,0,0);
				int i=0;
				for(String item : headers)
				{
					i++;
					if(i==6)
						break;
					
					hdrTV = new TextView(getActivity());
					hdrTV.setLayoutParams(rparams);
					hdrTV.setGravity(Gravity.CENTER);
					hdrTV.setTextColor(getResources().getColor(R.color.blue_text));
					hdrTV.setTextSize(14);
					SpannableString ss1 = new SpannableString(item);
					ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, ss1.length(), 0);
					hdrTV.append(ss1);
					headerTopLayout.addView(hdrTV); 
				}
				
				// one row per format, at most three
				LinearLayout topRowLayout;
				i=0;
				// The i-th format key is labelled with formatNames.get(i-1), so the two must run
				// in the same order. A fourth or later key matches no branch and is skipped.
				for(String item : CareerData.formatKeys)
				{
					if(++i == 1)
					{
						topRowLayout = (LinearLayout)view.findViewById(R.id.top_row1_layout);
						topRowLayout.setVisibility(View.VISIBLE);
						addStatRow(topRowLayout, item, CareerData.formatNames.get(i-1), msg);
					}
					else if(i == 2)
					{
						topRowLayout = (LinearLayout)view.findViewById(R.id.top_row2_layout);
						topRowLayout.setVisibility(View.VISIBLE);
						addStatRow(topRowLayout, item, CareerData.formatNames.get(i-1), msg);
					}
					if(i == 3)
					{
						topRowLayout = (LinearLayout)view.findViewById(R.id.top_row3_layout);
						topRowLayout.setVisibility(View.VISIBLE);
						addStatRow(topRowLayout, item, CareerData.formatNames.get(i-1), msg);
					}
					
				}
				
				
				seriesTV = (TextView)view.findViewById(R.id.inngs_list);
				seriesTV.setText(Localizer.localize("Innings List"));
				seriesTV.setVisibility(View.VISIBLE);
				
				final LinearLayout inngsHeaderLayout = (LinearLayout)view.findViewById(R.id.Innings_header_layout);
				inngsHeaderLayout.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
				inngsHeaderLayout.setVisibility(View.VISIBLE);
				
				
				// Stays null unless msg is "Batting" or "Bowling"; then the get below throws, and
				// the innings section ends with only its title and header bar shown and no
				// adapter.
				ArrayList<String> inngsHdings = null;
				if(msg != null && msg.trim().length() > 0)
				{
					if(msg.equalsIgnoreCase("Batting"))
						inngsHdings = CareerData.battingInningsHeaders;
					else if(msg.equalsIgnoreCase("Bowling"))
						inngsHdings = CareerData.bowlingInningsHeaders;
				}
				
				hdrTV = (TextView)view.findViewById(R.id.header1);
				hdrTV.setTextColor(getResources().getColor(R.color.blue_text));
				hdrTV.setText(inngsHdings.get(0));
				hdrTV.setVisibility(View.VISIBLE);
				
				
				// Heading 1 is already in header1, so headings 2 to 6 become cells. Reaching a
				// seventh heading attaches the adapter and returns at once: with nine headings,
				// headings 2 to 6 are shown and 8 and 9 are never read.
				i=0;
				for(String item : inngsHdings)
				{
					if(++i == 1)
						continue;
					else if(i == 7)
					{
						final ListView plist = (ListView) view.findViewById(R.id.playerlist);
						if(msg != null && msg.trim().length() > 0)
							plist.setAdapter(new InningsListAdapter(getActivity(), msg));
						return view;
					}
					
					hdrTV = new TextView(getActivity());
					hdrTV.setLayoutParams(rparams);
					hdrTV.setGravity(Gravity.CENTER);
					hdrTV.setTextColor(getResources().getColor(R.color.blue_text));
					hdrTV.setTextSize(14);
					SpannableString ss1 = new SpannableString(item);
					ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, ss1.length(), 0);
					hdrTV.append(ss1);
					inngsHeaderLayout.addView(hdrTV);
				}
				
				// Reached only when there are fewer than seven headings; msg is non-empty here
				// because inngsHdings was set.
				final ListView plist = (ListView) view.findViewById(R.id.playerlist);
				plist.setAdapter(new InningsListAdapter(getActivity(), msg));
			}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return view;

	}
	
	
	/**
	 * Adds one row: a label cell with formatName, then up to five values looked up by key in the
	 * map for format formatKey. A null msg throws before anything is added. Any other msg leaves
	 * keys null, so only the label is added before the loop throws.
	 */
	public final void addStatRow(LinearLayout topRowLayout, String formatKey, String formatName, String msg)
	{
		try
		{
			ArrayList<String> keys = null;
			HashMap<String, String> vals = null;
			if(msg.equalsIgnoreCase("Batting"))
			{
				keys = CareerData.battingStatKeys;
				// If formatKey is not in the map, vals is null, so the label cell is added and the
				// first value lookup throws, leaving the row with only its label.
				vals = CareerData.battingStatsByFormat.get(formatKey);
			}
			else if(msg.equalsIgnoreCase("Bowling"))
			{
				keys = CareerData.bowlingStatKeys;
				vals = CareerData.bowlingStatsByFormat.get(formatKey);
			}
				
			
			
			hdrTV = new TextView(getActivity());
			hdrTV.setLayoutParams(rparams1);
			// rparams1 is shared, so this margin applies to every label cell laid out with it.
			rparams1.setMargins(4,0,0,0);
			hdrTV.setGravity(Gravity.LEFT);
			hdrTV.setPadding(0, 5, 0, 5);
			hdrTV.setTextColor(getResources().getColor(R.color.blue_text));
			hdrTV.setTextSize(14);
			SpannableString ss = new SpannableString(formatName);
			hdrTV.append(ss);
			topRowLayout.addView(hdrTV); 
			
			int j=0;
			for(String key : keys)
			{
				j++;
				// At most five values follow the label: j reaches 6 on the sixth key and the
				// method returns.
				if(j==6)
					return;
			
				hdrTV = new TextView(getActivity());
				hdrTV.setLayoutParams(rparams);
				hdrTV.setGravity(Gravity.CENTER);
				hdrTV.setPadding(0, 8, 0, 8);
				hdrTV.setBackgroundColor(getResources().getColor(R.color.white));
				hdrTV.setTextColor(getResources().getColor(R.color.black));
				hdrTV.setTextSize(14);
				ss = new SpannableString(vals.get(key));
				hdrTV.append(ss);
				topRowLayout.addView(hdrTV); 
				
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	

}
