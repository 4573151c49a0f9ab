/*
 * Feeds innings rows from CareerData into a list. The msg given to the constructor picks the
 * batting (mode 1) or bowling (mode 2) records and their key list. Each record is a map, and its
 * first six keys in order fill the header cell and the five detail cells. Row views are reused
 * through a ViewHolder kept as the view's tag.
 */
package app.playerprofile;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.expert.sports11d.R;

import java.util.ArrayList;
import java.util.HashMap;

public class InningsListAdapter extends BaseAdapter{
	
	/**
	 * Stays 0 when msg is neither "Batting" nor "Bowling"; getCount then returns 0 and details and
	 * vNames stay null.
	 */
	public int mode;
	public LayoutInflater inflater=null;
	public ArrayList<String> vNames = null;
	public ArrayList<HashMap<String, String>> details = null;
	
	
	public InningsListAdapter(Activity a, String objMsg) 
	{
		inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(objMsg.equalsIgnoreCase("Batting"))
		{
			mode = 1;
			details = CareerData.battingInnings;
			vNames = CareerData.battingInningsKeys;
		}
		else if(objMsg.equalsIgnoreCase("Bowling"))
		{
			mode = 2;
			details = CareerData.bowlingInnings;
			vNames = CareerData.bowlingInningsKeys;
		}
	}
	
	@Override
	public int getCount() 
	{
		// The count is read from the CareerData field on every call, while getView reads the list
		// captured in the constructor.
		if(mode == 1)
			return CareerData.battingInnings.size();
		if(mode == 2)
			return CareerData.bowlingInnings.size();
		
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// The position itself stands in for the item; no record is returned.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View vi = convertView;
		ViewHolder holder;        
		
		if (convertView == null) {
			vi = inflater.inflate(R.layout.playerprofile_b_b_listdetails, null);
			holder = new ViewHolder();
			holder.header = (TextView) vi.findViewById(R.id.col_header);
			holder.detail1 = (TextView) vi.findViewById(R.id.detail1); 
			holder.detail2 = (TextView) vi.findViewById(R.id.detail2); 
			holder.detail3 = (TextView) vi.findViewById(R.id.detail3);
			holder.detail4 = (TextView) vi.findViewById(R.id.detail4);
			holder.detail5 = (TextView) vi.findViewById(R.id.detail5);
		
			vi.setTag(holder);
		}
		else 
			holder=(ViewHolder)vi.getTag();
		
		// This local hides the details field; a null or empty record skips the fill below.
		final HashMap<String, String> details = this.details.get(position);
		
		if(details != null && details.size() > 0)
		{
			int i=0;
			for(String vName: vNames)
			{
				i++;
				// i counts from 1: key 1 fills the header, keys 2 to 6 fill detail1 to detail5,
				// and a seventh key stops the loop. With eight keys the last two are ignored; a
				// key missing from the record gives a null value.
				if(i >= 7) 
					break;
				
				switch(i)
				{
				case 1:
				{
					holder.header.setVisibility(View.VISIBLE);
					holder.header.setText(details.get(vName));
				}
				break;
				case 2:
				{
					holder.detail1.setVisibility(View.VISIBLE);
					holder.detail1.setText(details.get(vName));
				}
				break;
				case 3:
				{
					holder.detail2.setVisibility(View.VISIBLE);
					holder.detail2.setText(details.get(vName));
				}
				break;
				case 4:
				{
					holder.detail3.setVisibility(View.VISIBLE);
					holder.detail3.setText(details.get(vName));
				}
				break;
				case 5:
				{
					holder.detail4.setVisibility(View.VISIBLE);
					holder.detail4.setText(details.get(vName));
				}
				break;
				case 6:
				{
					holder.detail5.setVisibility(View.VISIBLE);
					holder.detail5.setText(details.get(vName));
				}
				break;
			}
		  }
		}
		return vi;
	}
	
	public class ViewHolder 
	{
		public TextView header;
		public TextView detail1;
		public TextView detail2;
		public TextView detail3;
		public TextView detail4;
		public TextView detail5;
	}

}
