/*
 * Receives callbacks from the fallback request that NativeAdHandler.onError sets up: t, given an
 * error code, logs a line and reveals the startappnative view in the fragment's rootView, while A
 * and r do nothing.
 */
package app.elmetec;

import android.util.Log;
import android.view.View;

import com.expert.sports11d.R;

public class StartAppFallbackListener extends i.e.b.a.a.c {

	public final MatchInfoFragment fragment;

	public StartAppFallbackListener(MatchInfoFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void t( int errorCode ) {
		Log.e( "ghgh", "no" );
        fragment.rootView.findViewById( R.id.startappnative ).setVisibility( View.VISIBLE );
	}

	@Override
	public void A() {
	}

	@Override
	public void r() {
	}

}
