/*
 * Dispatches numbered messages for an ElmeTecFragment. The messages cover a tab switch, commentary
 * fetches, an auto-refresh bundle that can also send analytics, an audio playtime ticker and
 * native ad setup. Each fetch is skipped while the static loadingCommentary flag is set. Once
 * owner.destroyed is true every message is dropped, which also ends the self-rescheduling message
 * 5.
 */
package app.elmetec;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.expert.sports11d.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Routes messages for ElmeTecFragment. Nothing is handled once the owner is destroyed.
 */
public class CommentaryHandler extends Handler {

	public final ElmeTecFragment owner;

	/**
	 * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
	 * created on a thread that has one, and every dispatch runs on that thread.
	 */
	public CommentaryHandler(ElmeTecFragment owner){
		super();
		this.owner = owner;
	}

	@SuppressLint("NewApi")
	@Override
	public void dispatchMessage(Message msg) {
		if (owner.destroyed)
			return;

		if (msg.what == 12) {
			owner.showTab("OverByOverCommentary");
		} else {
			if (msg.what == 1000) {
				if (!ElmeTecFragment.loadingCommentary) {
					owner.fetchCommentary();
				}

			} else if (msg.getData() != null && msg.getData().getBoolean("auto.refresh")) {
				Bundle msgData = msg.getData();
				if (!ElmeTecFragment.loadingCommentary && msgData.getBoolean("auto.refresh")) {
					owner.fetchCommentary();
				}

				if (msg.getData().getBoolean("send.analytics.on.auto.refresh")) {
					owner.sendRefreshAnalytics();
				}
			} else if (msg.what == 2) {
				if (!ElmeTecFragment.loadingCommentary) {
					owner.fetchCommentary();
				}

			} else if (msg.what != 41
							&& msg.what != 43
							&& msg.what != 42
							&& msg.what != 25
							&& msg.what != 24) {

				// 4: audio is ready to play, 5: refresh the play time once a second
				if (msg.what == 4) {
					owner.audioLayout.findViewById(R.id.commentary_audio_stop).clearAnimation();
					ElmeTecFragment.audioStartTime = System.currentTimeMillis() - ElmeTecFragment.audioStartTime;

					owner.audioLayout.findViewById(R.id.commentary_audio_volume)
								.setVisibility(View.VISIBLE);
					sendEmptyMessage(5);
				} else if (msg.what == 5) {
					( ( ImageView ) owner.audioLayout.findViewById(R.id.commentary_audio_stop) )
								.setImageResource(R.drawable.stop_anim);

					// The elapsed milliseconds are formatted as a Date in GMT so that no local
					// offset is added: 83000 ms shows as 00:01:23.
					long ellapsed = System.currentTimeMillis() - ElmeTecFragment.audioStartTime;
					SimpleDateFormat fm = new SimpleDateFormat("HH:mm:ss");
					fm.setTimeZone(TimeZone.getTimeZone("GMT"));
					( ( TextView ) owner.audioLayout.findViewById(R.id.commentary_audio_playtime) )
								.setText(fm.format(new Date(ellapsed)));

					// Reschedules itself every second; the chain stops once dispatch returns early
					// for a destroyed owner.
					sendEmptyMessageDelayed(5, 1000L);
				} else if(msg.what == 10) {
					owner.setUpNativeAd();
				}
			}
		}
	}
}
