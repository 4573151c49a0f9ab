/*
 * Starts by fetching settings.json. On success it parses the JSON once into a tree, lets Gson fill
 * the static fields of AppSettings and Localizer from that tree, resolves the three base URLs,
 * hands the match id to AllCommentaryActivity and finishes itself. On failure it stays open, shows
 * a localized error and does not retry.
 */
package com.expert.sports11d;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.expert.sports11d.commentary.AllCommentaryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.client.core.localization.Localizer;
import app.settings.AppSettings;
import app.util.net.CommentaryLoader;

/**
 * The launcher: reads the settings feed into AppSettings and the Localizer, then opens the match
 * given as the int extra match_ID, else the settings' matchId.
 */
public class ALGNSplashScreen extends Activity {

	/**
	 * Read again from the display metrics on every create and kept in a static field for other
	 * code to read.
	 */
	public static float screenDensity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		screenDensity = getResources().getDisplayMetrics().density;
		CommentaryLoader.load(CommentaryLoader.feedUrl(this, "settings.json"), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Parsed once into a JsonObject so that the same tree feeds both Gson reads and
				// the matchId lookup.
				JsonObject settings = JsonParser.parseString(response).getAsJsonObject();
				CommentaryLoader.GSON.fromJson(settings, AppSettings.class);
				// Runs before the next screen opens, so that screen's texts are translated from
				// the start.
				CommentaryLoader.GSON.fromJson(settings, Localizer.class);
				AppSettings.imageBaseUrl = CommentaryLoader.feedUrl(ALGNSplashScreen.this, AppSettings.imageBaseUrl);
				AppSettings.playerPhotoBaseUrl = CommentaryLoader.feedUrl(ALGNSplashScreen.this, AppSettings.playerPhotoBaseUrl);
				AppSettings.coverPhotoBaseUrl = CommentaryLoader.feedUrl(ALGNSplashScreen.this, AppSettings.coverPhotoBaseUrl);
				Intent intent = new Intent(ALGNSplashScreen.this, AllCommentaryActivity.class);
				// The intent's match_ID takes precedence, but the settings' matchId is read first
				// as the default. The feed must therefore carry an int matchId even when the extra
				// is given; otherwise get returns null and this line throws.
				intent.putExtra("match_ID", getIntent().getIntExtra("match_ID", settings.get("matchId").getAsInt()));
				startActivity(intent);
				// finish removes the splash screen from the back stack, so Back from the match
				// screen does not return here.
				finish();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				((TextView) findViewById(R.id.splash_status)).setText(Localizer.localize("Could not reach the data server"));
			}
		}, Request.Method.GET);
	}
}
