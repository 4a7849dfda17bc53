/*
 * Shows the about page with a banner ad. When a connection is detected, it first shows a blocking
 * progress dialog and polls once a second for an interstitial ad. If the ad loads, it is shown and
 * the page is built when it closes; if the wait runs out, the page is built without it. Offline,
 * the page is built at once.
 */
package com.fenrevex.maharashtranews;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class AboutActivity extends Activity {
	private AdView mAdView;
	ConnectionDetector detect_connection;
	InterstitialAd mInterstitialAd;
	Timer timer;
	Handler handler;
	ProgressDialog dialog;
	/**
	 * Count of polling ticks handled on the main thread, reset by startTimer.
	 */
	int elapsed = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		detect_connection = new ConnectionDetector(AboutActivity.this);
		if (detect_connection.isConnectingToInternet()) {

			// Each tick reaches the main thread only through the handler, so it runs after
			// onCreate returns, when mInterstitialAd is already assigned.
			startTimer();
			mInterstitialAd = new InterstitialAd(this);

			mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
			mInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();

					// The layout is set only here, so the page appears only after the interstitial
					// is dismissed.
					setContentView(R.layout.activity_about);
					IntializingWidgets();

				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}

			});
		} else {

			setContentView(R.layout.activity_about);
			IntializingWidgets();
		}

	}

	public void IntializingWidgets() {

		mAdView = findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	// Polls once a second for the interstitial; after more than 10 ticks
	// gives up and shows the page without it.
	private void startTimer() {
		dialog = ProgressDialog.show(AboutActivity.this, null, "please wait...", false, false);
		timer = new Timer();
		elapsed = 0;
		handler = new Handler();

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Ticks start at 0 ms and repeat every 1000 ms, so elapsed first exceeds
						// 10 on the 11th tick, about ten seconds in.
						elapsed++;
						if (mInterstitialAd.isLoaded()) {
							mInterstitialAd.show();
							if (timer != null) {
								timer.cancel();
								timer = null;
								dialog.dismiss();
							}
						}
						if (elapsed > 10) {
							if (timer != null) {
								timer.cancel();
							}
							timer = null;
							dialog.dismiss();
							setContentView(R.layout.activity_about);

							IntializingWidgets();
						}
					}
				});
			}
		}, 0, 1000);
	}

	@Override
	protected void onDestroy() {
		// A non-null timer means polling is still running and the dialog is still up, so both must
		// be stopped before the activity goes.
		if (timer != null) {
			timer.cancel();
			handler.removeCallbacksAndMessages(null);
			dialog.dismiss();
		}
		super.onDestroy();
	}

}
