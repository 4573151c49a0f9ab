/*
 * Inflates the career layout and attaches a PlayerListAdapter to its list; any exception is
 * discarded without a trace, leaving the list with no adapter.
 */
package app.playerprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.expert.sports11d.R;

public class PlayerListFragment extends Fragment{

	@Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
			// Same layout as CareerBatBowlFragment, but its header row is left untouched.
			View view = inflater.inflate(R.layout.playerprofile_carrer_bat_bowl, container, false);
			try
			{
				final ListView plist = (ListView) view.findViewById(R.id.playerlist);
				plist.setAdapter(new PlayerListAdapter(getActivity()));
			}
			catch(Exception e)
			{
			}
		
		return view;

	}

}
