/*
 * Fills the ad_unified layout from a k_2 delivered through o and places it in the fragment's
 * native_main_container_setc, replacing anything already there. The headline text is always set.
 * Every other asset is filled and shown when its getter, or field c for the icon, is non-null, and
 * hidden otherwise. The fragment's rootView and activity must still be set when o runs, since both
 * are used to find the container and to inflate the view.
 */
package app.elmetec;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.expert.sports11d.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import i.e.b.a.a.x.k_2;
import i.e.b.a.e.a.e5;

public class UnifiedAdPopulator implements k_2.a {


	public final MatchInfoFragment fragment;

	public UnifiedAdPopulator(MatchInfoFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void o( final k_2 unifiedAd) {
		// a() is called on the k_2 kept from an earlier call before the new one replaces it in
		// fragment.unifiedAd.
		if (fragment.unifiedAd != null) {
			fragment.unifiedAd.a();
		}
		fragment.unifiedAd = unifiedAd;
		final LinearLayout container =
				 fragment.rootView.findViewById(R.id.native_main_container_setc);
		// Inflated with no parent, then added to container at the end.
		final UnifiedNativeAdView adView = (UnifiedNativeAdView) fragment.activity.getLayoutInflater()
				.inflate(R.layout.ad_unified, null);

		// Bind the asset views of the layout to the ad view.
		adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		adView.setBodyView(adView.findViewById(R.id.ad_body));
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		adView.setPriceView(adView.findViewById(R.id.ad_price));
		adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		adView.setStoreView(adView.findViewById(R.id.ad_store));
		adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

		((TextView) adView.getHeadlineView()).setText(unifiedAd.e());

		// Assets the ad does not provide are hidden.
		if (unifiedAd.c() == null) {
			// Missing text assets are set INVISIBLE, which keeps their space, while a missing icon
			// below uses GONE and frees its space.
			adView.getBodyView().setVisibility(View.INVISIBLE);
		} else {
			adView.getBodyView().setVisibility(View.VISIBLE);
			((TextView) adView.getBodyView()).setText(unifiedAd.c());
		}

		if (unifiedAd.d() == null) {
			adView.getCallToActionView().setVisibility(View.INVISIBLE);
		} else {
			adView.getCallToActionView().setVisibility(View.VISIBLE);
			((Button) adView.getCallToActionView()).setText(unifiedAd.d());
		}

		// The icon is read from field c of e5, so the k_2 passed in must have that runtime type or
		// the cast throws ClassCastException.
		e5 adImpl = (e5) unifiedAd;
		if (adImpl.c == null) {
			adView.getIconView().setVisibility(View.GONE);
		} else {
			((ImageView) adView.getIconView()).setImageDrawable(adImpl.c.b_3);
			adView.getIconView().setVisibility(View.VISIBLE);
		}

		if (unifiedAd.f() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(unifiedAd.f());
		}

		if (unifiedAd.h() == null) {
			adView.getStoreView().setVisibility(View.INVISIBLE);
		} else {
			adView.getStoreView().setVisibility(View.VISIBLE);
			((TextView) adView.getStoreView()).setText(unifiedAd.h());
		}

		if (unifiedAd.g() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView()).setRating(unifiedAd.g().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		if (unifiedAd.b() == null) {
			adView.getAdvertiserView().setVisibility(View.INVISIBLE);
		} else {
			((TextView) adView.getAdvertiserView()).setText(unifiedAd.b());
			adView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

		// The ad is attached only after every asset view is bound and filled. Clearing container
		// first keeps a single ad view in it.
		adView.setNativeAd(unifiedAd);
		container.removeAllViews();
		container.addView(adView);

	}
}
