/*
 * One test walks the launch path, the match screen's two tabs and a player page, saving a PNG of
 * each screen. The FeedServer rule serves the data, and each save first waits for the load it
 * pictures.
 */
package com.expert.sports11d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.expert.sports11d.playerinfo.ALGNPlayerInfoPage2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start example (see README): the host's part only. It serves stubs/feed, starts the app from
 * its launcher, goes through the match screen's tabs to a player page, and saves a PNG of each
 * screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Rule
	public final FeedServer server = new FeedServer();

	@Test
	public void start() throws IOException {
		AllCommentaryActivity match = FeedServer.launch().get();
		save(match, "1-match-info");
		server.openCommentary(match);
		save(match, "2-match-commentary");
		// Tapping the batsman row only records the intent, which the next line uses to build the
		// player page.
		match.findViewById(R.id.OvS_batsman1_row).performClick();
		ALGNPlayerInfoPage2 player = Robolectric.buildActivity(ALGNPlayerInfoPage2.class,
				shadowOf(match).getNextStartedActivity()).setup().get();
		// The hidden status text shows that the player loaded; the cover wait makes sure its image
		// is in the picture.
		FeedServer.waitFor(() -> player.statusView.getVisibility() == View.GONE);
		FeedServer.waitForBitmap(player.getWindow().getDecorView(), R.id.Playerinfo_player_cover_photo);
		save(player, "3-player-profile");
	}

	static void save(Activity activity, String name) throws IOException {
		View view = activity.getWindow().getDecorView();
		// A fixed 480 by 800 measure and layout gives every picture the same size, whatever
		// Robolectric's screen settings are.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		// The NATIVE graphics mode set on the class is what makes draw write real pixels into this
		// bitmap.
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// mkdirs gives false when the folder already exists; the result is not needed.
		new File("target/screens").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
			// The quality of 100 is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screens/" + name + ".png");
	}
}
