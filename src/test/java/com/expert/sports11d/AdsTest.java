/*
 * Robolectric tests of which ad lands in which container on the match screen's info and commentary
 * tabs. A test first hands in a stubbed ad, through NativeAdBase.handIn or e5.handIn, and only
 * then launches the activity through FeedServer, because the ads are requested when the views are
 * made. It then polls with FeedServer.waitFor until a container fills, and checks the texts, the
 * visibilities and the StartApp fallback. Helpers find the containers and check the full Facebook
 * layout that both tabs share.
 */
package com.expert.sports11d;

import static com.expert.sports11d.MatchScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TableLayout;

import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdBase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.elmetec.NativeAdHandler;
import i.e.b.a.e.a.e5;
import i.e.b.a.e.a.kl2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * A fresh FeedServer per test; openCommentary below goes through it.
	 */
	@Rule
	public final FeedServer server = new FeedServer();

	@Test
	public void withoutAdsInfoTabShowsStartAppFallback() {
		View info = FeedServer.launch().get().infoFragment.getView();
		View fallback = info.findViewById(R.id.startappnative);
		// The fallback is expected to appear only after the ad requests have answered, so the test
		// polls rather than asserting at once.
		FeedServer.waitFor(() -> fallback.getVisibility() == View.VISIBLE);
		assertEquals(0, container(info, R.id.native_ad_container).getChildCount());
		assertEquals(0, container(info, R.id.native_main_container_setc).getChildCount());
	}

	@Test
	public void withoutAdsCommentaryTabShowsNoAdAndStillLoads() {
		AllCommentaryActivity match = FeedServer.launch().get();
		View comm = openCommentary(match);
		// The commentary table must fill even when no ad arrives, so a missing ad does not block
		// the load.
		assertTrue(((TableLayout) comm.findViewById(R.id.commentary_commdata)).getChildCount() > 0);
		assertEquals(0, container(comm, R.id.native_ad_container).getChildCount());
	}

	@Test
	public void facebookAdShowsOnBothTabs() {
		// Handed in before launch; the same ad is then expected on both tabs, and the commentary
		// tab is checked only after it is opened.
		NativeAdBase.handIn("Acme Bats", "Best bats in town", "12k likes", "Shop now", "Sponsored");
		AllCommentaryActivity match = FeedServer.launch().get();
		View info = match.infoFragment.getView();
		FeedServer.waitFor(() -> container(info, R.id.native_ad_container).getChildCount() > 0);
		assertFacebookAd(info);
		View comm = openCommentary(match);
		assertFacebookAd(comm);
		// Once a Facebook ad is shown, the fallback is GONE and the other container stays empty.
		assertEquals(View.GONE, info.findViewById(R.id.startappnative).getVisibility());
		assertEquals(0, container(info, R.id.native_main_container_setc).getChildCount());
	}

	@Test
	public void facebookAdWithoutCallToActionKeepsButtonSpace() {
		NativeAdBase.handIn("Acme Bats", "Best bats in town", "12k likes", null, "Sponsored");
		View info = FeedServer.launch().get().infoFragment.getView();
		FeedServer.waitFor(() -> container(info, R.id.native_ad_container).getChildCount() > 0);
		// INVISIBLE rather than GONE, so the button keeps its space in the layout.
		assertEquals(View.INVISIBLE, info.findViewById(R.id.native_ad_call_to_action).getVisibility());
	}

	@Test
	public void googleAdShowsAllItsAssetsOnInfoTab() {
		// The arguments feed, in order, headline, body, call to action, icon, price, stars, store
		// and advertiser, as the assertions below read them back.
		e5.handIn(new e5("Fast Pads", "Light and strong", "Install", new ColorDrawable(0xff00ff00), "Free", 4.5,
				"Play Store", "Pads Inc"));
		View info = FeedServer.launch().get().infoFragment.getView();
		ViewGroup box = container(info, R.id.native_main_container_setc);
		FeedServer.waitFor(() -> box.getChildCount() > 0);
		assertEquals("Fast Pads", text(box, R.id.ad_headline));
		assertEquals("Light and strong", text(box, R.id.ad_body));
		assertEquals("Install", text(box, R.id.ad_call_to_action));
		assertEquals("Free", text(box, R.id.ad_price));
		assertEquals("Play Store", text(box, R.id.ad_store));
		assertEquals("Pads Inc", text(box, R.id.ad_advertiser));
		// The rating is a float, so it is compared within 0.01.
		assertEquals(4.5f, ((RatingBar) box.findViewById(R.id.ad_stars)).getRating(), 0.01f);
		assertTrue(((ImageView) box.findViewById(R.id.ad_app_icon)).getDrawable() instanceof ColorDrawable);
		for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store,
				R.id.ad_advertiser, R.id.ad_stars, R.id.ad_app_icon}) {
			assertEquals(View.VISIBLE, box.findViewById(id).getVisibility());
		}
		assertEquals(0, container(info, R.id.native_ad_container).getChildCount());
		assertEquals(View.GONE, info.findViewById(R.id.startappnative).getVisibility());
	}

	@Test
	public void googleAdHidesEachAbsentAsset() {
		// Only a headline: every other asset is null.
		e5.handIn(new e5("Fast Pads", null, null, null, null, null, null, null));
		View info = FeedServer.launch().get().infoFragment.getView();
		ViewGroup box = container(info, R.id.native_main_container_setc);
		FeedServer.waitFor(() -> box.getChildCount() > 0);
		assertEquals("Fast Pads", text(box, R.id.ad_headline));
		for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store,
				R.id.ad_advertiser, R.id.ad_stars}) {
			// Missing text and star assets keep their space as INVISIBLE, while a missing icon
			// below is GONE.
			assertEquals(View.INVISIBLE, box.findViewById(id).getVisibility());
		}
		assertEquals(View.GONE, box.findViewById(R.id.ad_app_icon).getVisibility());
	}

	@Test
	public void googleLoaderThatFailsToBuildLeavesTheInfoTabWithoutAnAd() {
		// With failBuild set, no ad and no fallback are shown, so the tab ends with neither.
		kl2.failBuild(true);
		View info = FeedServer.launch().get().infoFragment.getView();
		// There is no condition to poll for, so one idle of the main looper stands in for waiting.
		ShadowLooper.idleMainLooper();
		assertEquals(0, container(info, R.id.native_main_container_setc).getChildCount());
		assertEquals(View.GONE, info.findViewById(R.id.startappnative).getVisibility());
	}

	@Test
	public void secondGoogleAdDestroysThePreviousOneAndReplacesIt() {
		RecordingAd first = new RecordingAd("First");
		e5.handIn(first);
		AllCommentaryActivity match = FeedServer.launch().get();
		View info = match.infoFragment.getView();
		ViewGroup box = container(info, R.id.native_main_container_setc);
		FeedServer.waitFor(() -> box.getChildCount() > 0);
		RecordingAd second = new RecordingAd("Second");
		e5.handIn(second);
		// The error path on the Facebook handler is what the test relies on to request the next
		// ad, which takes the second one handed in.
		new NativeAdHandler(match.infoFragment).onError(match.infoFragment.nativeAd, new AdError("No fill"));
		// Compared by identity, so only the exact second instance ends the wait.
		FeedServer.waitFor(() -> match.infoFragment.unifiedAd == second);
		// The old ad must be destroyed through a() and its view replaced, not appended, which
		// leaves one child.
		assertTrue(first.destroyed);
		assertFalse(second.destroyed);
		assertEquals(1, box.getChildCount());
		assertEquals("Second", text(box, R.id.ad_headline));
	}

	@Test
	public void message10RequestsANewCommentaryAd() {
		AllCommentaryActivity match = FeedServer.launch().get();
		ViewGroup ads = container(match.commentaryFragment.getView(), R.id.native_ad_container);
		// The ad requested at view creation has already taken its no-fill answer.
		NativeAdBase.handIn("Acme Bats", "Best bats in town", "12k likes", "Shop now", "Sponsored");
		// Message 10 asks the commentary fragment for a fresh ad, which takes the one just handed
		// in.
		match.commentaryFragment.handler.sendEmptyMessage(10);
		FeedServer.waitFor(() -> ads.getChildCount() > 0);
		assertEquals("Acme Bats", text(ads, R.id.native_ad_title));
		// A newer ad takes the place of the one shown.
		NativeAdBase.handIn("Bay Gloves", "Soft hands", "3k likes", "Buy", "Sponsored");
		match.commentaryFragment.handler.sendEmptyMessage(10);
		FeedServer.waitFor(() -> "Bay Gloves".equals(text(ads, R.id.native_ad_title)));
		// Still one child: the newer ad replaces the shown one instead of stacking.
		assertEquals(1, ads.getChildCount());
	}

	/** Taps the commentary tab and waits for the commentary load that showing it starts. */
	View openCommentary(AllCommentaryActivity match) {
		server.openCommentary(match);
		View comm = match.commentaryFragment.getView();
		// VISIBLE confirms that the tab switch really took place.
		assertEquals(View.VISIBLE, comm.getVisibility());
		return comm;
	}

	static ViewGroup container(View root, int id) {
		// The cast throws if the id belongs to a plain View.
		return (ViewGroup) root.findViewById(id);
	}

	/**
	 * Checks the single "Acme Bats" ad: all five texts, a visible call to action and exactly one
	 * AdOptionsView in the choices container.
	 */
	static void assertFacebookAd(View root) {
		ViewGroup ads = container(root, R.id.native_ad_container);
		assertEquals(1, ads.getChildCount());
		assertEquals("Acme Bats", text(ads, R.id.native_ad_title));
		assertEquals("Best bats in town", text(ads, R.id.native_ad_body));
		assertEquals("12k likes", text(ads, R.id.native_ad_social_context));
		assertEquals("Sponsored", text(ads, R.id.native_ad_sponsored_label));
		assertEquals("Shop now", text(ads, R.id.native_ad_call_to_action));
		assertEquals(View.VISIBLE, ads.findViewById(R.id.native_ad_call_to_action).getVisibility());
		ViewGroup choices = container(ads, R.id.ad_choices_container);
		assertEquals(1, choices.getChildCount());
		assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
	}

	/** A Google ad that records being destroyed (a()). */
	static class RecordingAd extends e5 {
		boolean destroyed;

		RecordingAd(String headline) {
			// Only the headline is set, which is enough for the headline check in the replacement
			// test.
			super(headline, null, null, null, null, null, null, null);
		}

		@Override
		public void a() {
			destroyed = true;
		}
	}
}
