/*
 * Copies the open match's players into a list when it is constructed and serves them as one-line
 * rows that show each player's name. Later changes to AllCommentaryActivity.commentaryData take
 * effect only in a newly built adapter.
 */
package app.playerprofile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.expert.sports11d.commentary.AllCommentaryActivity;

import java.util.ArrayList;

import app.model.PlayerEntry;

/** One row per player of the open match, with his name; no rows when no match is open. */
public class PlayerListAdapter extends BaseAdapter {

	public final LayoutInflater inflater;
	public final ArrayList<PlayerEntry> players = new ArrayList<PlayerEntry>();

	public PlayerListAdapter(Activity a) {
		inflater = LayoutInflater.from(a);
		if (AllCommentaryActivity.commentaryData != null && AllCommentaryActivity.commentaryData.players != null) {
			// The row order follows the HashMap's iteration order, which is not defined.
			players.addAll(AllCommentaryActivity.commentaryData.players.values());
		}
	}

	@Override
	public int getCount() {
		return players.size();
	}

	@Override
	public Object getItem(int position) {
		return players.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids. The list never changes after construction, so the ids stay
		// stable.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given. simple_list_item_1 contains a single TextView
		// with the id text1.
		View row = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) row.findViewById(android.R.id.text1)).setText(players.get(position).name);
		return row;
	}
}
