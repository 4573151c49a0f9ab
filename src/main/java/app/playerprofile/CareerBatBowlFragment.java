/*
 * Shows a career summary for batting or bowling. It inflates the layout and adds up to five bold
 * column titles from Session.careerHeaders to the header row. When the "msg" argument is non-empty
 * it attaches a SummaryListAdapter to the list, and a msg of "Batting" or "Bowling", in any case,
 * also shows a localized first-column title. Any exception is printed and the view is still
 * returned, filled up to the step that failed.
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

public class CareerBatBowlFragment extends Fragment{
	
	@Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
			View view = inflater.inflate(R.layout.playerprofile_carrer_bat_bowl, container, false);
		
			try
			{
				final LinearLayout headerTopLayout = (LinearLayout)view.findViewById(R.id.header_layout);
				headerTopLayout.setVisibility(View.VISIBLE);
				// With no arguments bundle this throws, and the catch leaves the header row
				// visible but empty and the list without an adapter.
				final String msg = getArguments().getString("msg");
				final ListView plist = (ListView) view.findViewById(R.id.playerlist);
				
				// One params object serves every title cell, so all get the same weight of 95 and
				// equal widths.
				LinearLayout.LayoutParams rparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,95.0f); 
				rparams.setMargins(1,0,0,0);
				int i=0;
				for(String item : Session.careerHeaders)
				{
					// The count rises before the check, so the sixth title stops the loop: seven
					// titles give five cells.
					i++;
					if(i==6)
						break;
					
					TextView textView = new TextView(getActivity());
					textView.setLayoutParams(rparams);
					textView.setGravity(Gravity.CENTER);
					textView.setTextColor(getResources().getColor(R.color.blue_text));
				    textView.setTextSize(16);
				    SpannableString ss1 = new SpannableString(item);
				    ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, ss1.length(), 0);
	        		textView.append(ss1);
	        		headerTopLayout.addView(textView); 
				}
				
				
				if(msg != null && msg.trim().length() > 0)
				{
					plist.setAdapter(new SummaryListAdapter(getActivity(), msg));
					if(msg.equalsIgnoreCase("Batting"))
					{
						TextView ht = (TextView)view.findViewById(R.id.header1);
						ht.setTextColor(getResources().getColor(R.color.blue_text));
						ht.setText(Localizer.localize("Batsman"));
						ht.setVisibility(View.VISIBLE);
					}
					else if(msg.equalsIgnoreCase("Bowling"))
					{
						TextView ht = (TextView)view.findViewById(R.id.header1);
						ht.setTextColor(getResources().getColor(R.color.blue_text));
						ht.setText(Localizer.localize("Bowler"));
						ht.setVisibility(View.VISIBLE);
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		
		return view;

	}
	

}
