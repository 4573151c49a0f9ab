package com.expert.sports11d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.expert.sports11d.commentary.AllCommentaryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
	public void launcherOpensTheMatchAndItsInfoTab() {
		ALGNSplashScreen splash = Robolectric.buildActivity(ALGNSplashScreen.class).setup().get();
		FeedServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(1001, intent.getIntExtra("match_ID", 0));
		AllCommentaryActivity match = Robolectric.buildActivity(AllCommentaryActivity.class, intent).setup().get();
		FeedServer.waitFor(() -> match.infoFragment != null);
		View info = match.infoFragment.getView();
		assertEquals("Coastal Cup 2026", text(info, R.id.matchinfo_series_name));
		assertEquals("Alan Reed, Brian Shaw", text(info, R.id.matchinfo_umpires));
		assertEquals("Harbour Oval, Northport", text(info, R.id.matchinfo_venue));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
