/*
 * Turns a spinner selection into a page update: it shows the progress indicator, has the page
 * select the chosen position, then hides the page's status view; clearing the selection does
 * nothing.
 */
package app.playerprofile;

import android.view.View;
import android.widget.AdapterView;

import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{

	public final ALGNPlayerInfoPage2 page;
	
	
	public SpinnerSelectionListener(ALGNPlayerInfoPage2 page) {
		
		this.page = page;
	}
	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, 
			View view, int pos, long id) {
		page.setProgressBarIndeterminateVisibility(true);
		page.selectItem(pos);
		page.statusView.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{//no action
	}

}
