/*
 * Feeds career summary rows from Session into a list, with msg picking batting (mode 1) or bowling
 * (mode 2). The row count is the size of the label list. Each row shows its label plus up to five
 * stats, looked up through a row key list that runs parallel to the labels. Blank stats show as
 * "0", and row views are reused through a ViewHolder kept as the view's tag.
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

public class SummaryListAdapter extends BaseAdapter{

	/**
	 * 0 when msg matches neither word, which makes getCount return 0.
	 */
	public int mode;
	public LayoutInflater inflater = null;
	
	public SummaryListAdapter(Activity a, String msg) 
	{
		inflater = (LayoutInflater)a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(msg.equalsIgnoreCase("Batting"))
			mode = 1;
		else if(msg.equalsIgnoreCase("Bowling"))
			mode = 2;
	}
	
	@Override
	public int getCount() 
	{
		if(mode == 1)
		{
			// A null label list means no rows rather than an exception.
			if(Session.battingRowLabels == null)
				return 0;
			return Session.battingRowLabels.size();
		}
		else if(mode == 2)
		{
			if(Session.bowlingRowLabels == null)
				return 0;
			return Session.bowlingRowLabels.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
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
		
		String header = "";
		ArrayList<String> stats = null;
		
		if(mode == 1)
		{
			header = Session.battingRowLabels.get(position);
			// Position indexes the label and key lists alike, so both must share one order and
			// hold at least getCount entries; a key with no stats list leaves only the label
			// shown.
			stats = Session.battingStatsByKey.get(Session.battingRowKeys.get(position));
		}
		else if(mode == 2)
		{
			header = Session.bowlingRowLabels.get(position);
			stats = Session.bowlingStatsByKey.get(Session.bowlingRowKeys.get(position));
		}
	
		
		holder.header.setVisibility(View.VISIBLE);
		holder.header.setText(header);
		
		// The cells start hidden, as in a new row, so a recycled view shows none of the previous
		// row's values.
		for (TextView cell : new TextView[] {holder.detail1, holder.detail2, holder.detail3, holder.detail4, holder.detail5})
			cell.setVisibility(View.GONE);
		if(stats != null)
		{
			int i = 0; 
			for(String stat : stats)
			{
				i++;
				// The sixth stat ends the loop, so at most five cells are filled.
				if(i == 6) 
					break;
				
				// Null or blank stats show as "0": stats [" ", "45", null] fill detail1 to detail3
				// with "0", "45", "0" and leave detail4 and detail5 hidden.
				if(stat == null || stat.trim().length() <= 0)
					stat = "0";
				
				switch(i)
				{
				case 1:
				{
					holder.detail1.setVisibility(View.VISIBLE);
					holder.detail1.setText(stat);
				}
				break;
				case 2:
				{
					holder.detail2.setVisibility(View.VISIBLE);
					holder.detail2.setText(stat);
				}
				break;
				case 3:
				{
					holder.detail3.setVisibility(View.VISIBLE);
					holder.detail3.setText(stat);
				}
				break;
				case 4:
				{
					holder.detail4.setVisibility(View.VISIBLE);
					holder.detail4.setText(stat);
				}
				break;
				case 5:
				{
					holder.detail5.setVisibility(View.VISIBLE);
					holder.detail5.setText(stat);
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
