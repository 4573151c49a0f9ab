/*
 * Routes messages to the player info page and drops all of them while page.stopped is set.
 * Messages 12 and 95 hide the progress indicator and call onStatsReady or onDetailsReady. Message
 * 2 sets statsType to "currentStats" unless it is "playerStats", and any other message does
 * nothing.
 */
package app.playerprofile;

import android.os.Handler;
import android.os.Message;

import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;

public class PageMessageHandler extends Handler{

	public final ALGNPlayerInfoPage2 page;
	
	public PageMessageHandler(ALGNPlayerInfoPage2 page) {
		this.page = page;
	}
	
	@Override 
	public void dispatchMessage(Message msg) {
		int what = msg.what;
		if (page.stopped) {
			return;
		}
		
		if (what == 12) {
			page.setProgressBarIndeterminateVisibility(false);
			page.onStatsReady();
		} else if (what == 95) {
			page.setProgressBarIndeterminateVisibility(false);
			page.onDetailsReady();
		} else if (what == 25 
				|| what == 24)  {
			
		} else if(what == 2) {
			if (!page.statsType.equalsIgnoreCase("playerStats")) {
				page.statsType = "currentStats";
			}
		}
	}	
}
