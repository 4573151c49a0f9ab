package com.expert.sports11d;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.expert.sports11d.commentary.AllCommentaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatchScreenTest {

	FeedServer server;

	@Before
	public void start() throws Exception {
		server = new FeedServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void launcherOpensTheMatchOnItsInfoTab() {
		AllCommentaryActivity match = FeedServer.launch().get();
		assertEquals(1001, match.matchId);
		View info = match.infoFragment.getView();
		assertEquals(View.VISIBLE, info.getVisibility());
		assertEquals(View.GONE, match.commentaryFragment.getView().getVisibility());
		assertEquals("Coastal Cup 2026", text(info, R.id.matchinfo_series_name));
		assertEquals("Alan Reed, Brian Shaw", text(info, R.id.matchinfo_umpires));
		assertEquals("Harbour Oval, Northport", text(info, R.id.matchinfo_venue));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
