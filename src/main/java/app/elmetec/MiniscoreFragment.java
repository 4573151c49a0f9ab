/*
 * Renders a map of score values into the miniscore layout, pairing each view with one key and an
 * optional localized label. Values can arrive before or after onCreateView: updateScore always
 * stores the map, and onCreateView replays the stored map once the views exist. Each field goes
 * through show, which sets the label plus the value and hides the view when the value is null or
 * empty, so a key missing from the map simply makes its row disappear.
 */
package app.elmetec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.expert.sports11d.R;

import java.util.HashMap;

import app.client.core.localization.Localizer;

/**
 * The score summary above the commentary: both teams' names, scores and overs, the status, the
 * run rates and the target, from the values that ElmeTecFragment works out. A value that is
 * absent is hidden.
 */
public class MiniscoreFragment extends Fragment {

	/**
	 * Null until onCreateView runs. updateScore checks it to decide whether it can draw now or
	 * must wait for onCreateView.
	 */
	public View rootView;
	public HashMap<String, String> values;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment manager attaches the returned view
		// to container itself.
		rootView = inflater.inflate(R.layout.fragment_miniscore, container, false);
		if (values != null) {
			updateScore(values);
		}
		return rootView;
	}

	/** Values that arrive before the view exists are shown when it is created. */
	public void updateScore(HashMap<String, String> values) {
		this.values = values;
		if (rootView == null) {
			return;
		}
		show(R.id.miniscore_status, "", values.get("status"));
		show(R.id.miniscore_team1_name, "", values.get("team1_teamName"));
		show(R.id.miniscore_team1_score, "", values.get("team1_score"));
		// The label shows only together with a value. For example, with team1_overs "12.3" and no
		// translation for "Ov", the text reads "Ov 12.3".
		show(R.id.miniscore_team1_overs, Localizer.localize("Ov") + " ", values.get("team1_overs"));
		show(R.id.miniscore_team2_name, "", values.get("team2_teamName"));
		show(R.id.miniscore_team2_score, "", values.get("team2_score"));
		show(R.id.miniscore_team2_overs, Localizer.localize("Ov") + " ", values.get("team2_overs"));
		show(R.id.miniscore_crr, Localizer.localize("CRR") + " ", values.get("crr"));
		show(R.id.miniscore_rrr, Localizer.localize("RRR") + " ", values.get("rrr"));
		show(R.id.miniscore_target, Localizer.localize("Target") + " ", values.get("target"));
	}

	private void show(int id, String label, String value) {
		// Every id passed in must exist in fragment_miniscore. Otherwise findViewById returns null
		// and the next line throws.
		TextView view = (TextView) rootView.findViewById(id);
		// For a null value the text becomes the label followed by "null", but the next line hides
		// the view, so that text never shows.
		view.setText(label + value);
		view.setVisibility(value == null || value.length() == 0 ? View.GONE : View.VISIBLE);
	}
}
