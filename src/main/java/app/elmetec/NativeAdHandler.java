/*
 * Listens to the NativeAd that MatchInfoFragment requests. A load that matches fragment.nativeAd
 * is placed into the fragment's ad container through the static showAd. An error starts a second
 * request, built from the i.e.b.a classes with AppConstants.nativeAdUnitId, that wires in a
 * UnifiedAdPopulator and a StartAppFallbackListener for the same fragment. Clicks, impressions and
 * media downloads are only logged under fragment.tag.
 */
package app.elmetec;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.expert.sports11d.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import app.ads.AppConstants;
import app.util.check.Checks;
import i.e.b.a.e.a.bb;
import i.e.b.a.e.a.gn2;
import i.e.b.a.e.a.hn2;
import i.e.b.a.e.a.kl2;
import i.e.b.a.e.a.lk2;
import i.e.b.a.e.a.p5;
import i.e.b.a.e.a.rk2;
import i.e.b.a.e.a.sj2;
import i.e.b.a.e.a.wk2;
import i.e.b.a.e.a.zj2;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHandler implements NativeAdListener {

	
	/**
	 * Supplies the nativeAd being matched, the rootView that receives ads, the tag for logs and
	 * the activity used on error.
	 */
	public final MatchInfoFragment fragment;

	public NativeAdHandler(MatchInfoFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onAdClicked(Ad ad) {
		Log.d(fragment.tag, "Native ad clicked!");
	}

	@Override
	public void onAdLoaded(Ad ad) {
		NativeAd nativeAd = fragment.nativeAd;
		// Only the ad currently held by the fragment is shown
		if (nativeAd == null || nativeAd != ad) {
			return;
		}
		// native_ad_container is looked up in rootView on each load, and the returned layout is
		// kept in adLayout.
		fragment.nativeAdContainer = (NativeAdLayout) fragment.rootView.findViewById(R.id.native_ad_container);
		fragment.adLayout = showAd(nativeAd, fragment.nativeAdContainer);
	}

	/**
	 * Fills R.layout.native_layout from a loaded ad and adds it to container. AdLoadListener shows
	 * the commentary tab's ad through it too.
	 */
	public static LinearLayout showAd(NativeAd nativeAd, NativeAdLayout container) {
		// Unregister the views previously registered with the ad
		nativeAd.unregisterView();

		// Add the Ad view into the ad container.
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		// Inflate the Ad view.
		LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_layout, container, false);
		// container is not cleared first, so every call adds one more layout to whatever it
		// already holds.
		container.addView(adLayout);

				// Add the AdChoices icon
		LinearLayout adChoicesContainer = (LinearLayout) adLayout.findViewById(R.id.ad_choices_container);
		// The options view is bound to this ad and this container. Clearing adChoicesContainer
		// first leaves exactly one options view, at index 0.
		AdOptionsView adOptionsView = new AdOptionsView(container.getContext(), nativeAd, container);
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);

				// Create native UI using the ad metadata.
		MediaView nativeAdIcon = (MediaView) adLayout.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView) adLayout.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = (MediaView) adLayout.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView) adLayout.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) adLayout.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView) adLayout.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);

				// Set the Text.
		nativeAdTitle.setText(nativeAd.getAdvertiserName());
		nativeAdBody.setText(nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
		// INVISIBLE keeps the button's space in the layout when the ad has no call to action.
		nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
		sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

				// Register the Title and CTA button to listen for clicks.
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		// The whole adLayout is registered together with the media and icon views, while only the
		// title and the button are passed as clickable.
		nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
		return adLayout;
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// The fallback uses the fragment's current activity as context and
		// AppConstants.nativeAdUnitId as the unit id.
		Activity context = fragment.getActivity();
        String nativeAdUnitId = AppConstants.nativeAdUnitId;

        Checks.checkNotNull(context, "context cannot be null");
        lk2 adClient = wk2.j.b;
        bb adapterFactory = new bb();
        kl2 adLoaderBuilder = (kl2) new rk2(adClient, context, nativeAdUnitId, adapterFactory).b(context, false);
		// UnifiedAdPopulator is passed to the builder through p5, and StartAppFallbackListener
		// through sj2. A RemoteException from either step is logged and building continues.
		UnifiedAdPopulator unifiedAdListener = new UnifiedAdPopulator(fragment);

        try {
            adLoaderBuilder.Z4(new p5(unifiedAdListener));
        } catch (RemoteException e) {
            i.e.b.a.b.m.a.Y0("Failed to add google native ad listener", e);
        }
		StartAppFallbackListener startAppFallbackListener = new StartAppFallbackListener( fragment );
        try {
            adLoaderBuilder.s0(new sj2(startAppFallbackListener));
        } catch (RemoteException e) {
            i.e.b.a.b.m.a.Y0("Failed to set AdListener.", e);
        }
        i.e.b.a.a.e adLoader;
        try {
            adLoader = new i.e.b.a.a.e(context, adLoaderBuilder.Y3());
        } catch (RemoteException e) {
            i.e.b.a.b.m.a.U0("Failed to build AdLoader.", e);
            adLoader = null;
        }

        // The request is built from requestBuilder after a fixed string is added to its d list.
        gn2 requestBuilder = new gn2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        hn2 request = new hn2(requestBuilder, null);
        try {
            // A loader that failed to build sends no request.
            if (adLoader != null) {
                adLoader.b.T0(zj2.a(adLoader.a_4, request));
            }
        } catch (RemoteException e) {
            i.e.b.a.b.m.a.U0("Failed to load ad.", e);
        }

        // The failure is logged only after the fallback request has been sent or has failed.
        Log.e(fragment.tag, "Native ad failed to load: " + adError.getErrorMessage());
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		Log.d(fragment.tag, "Native ad impression logged!");
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		Log.e(fragment.tag, "Native ad finished downloading all assets.");
	}

}
