/*
 * Runs AboutActivity under Robolectric to check that the page appears after an ad, after a wait,
 * and at once when offline. A page counts as shown when adView2 has a background, which the stub
 * AdView sets only in loadAd.
 */
package com.fenrevex.maharashtranews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	private AboutActivity create() {
		return Robolectric.buildActivity(AboutActivity.class).create().get();
	}

	private void assertPageShown(AboutActivity activity) {
		assertNotNull(activity.findViewById(R.id.adView2).getBackground());
	}

	@Test
	public void showsPageAfterAdOrWaitOrAtOnceOffline() throws Exception {
		AboutActivity ad = create(), wait = create();
		// A fresh stub ad has had no loadAd call, so its isLoaded stays false.
		wait.mInterstitialAd = new InterstitialAd(wait);
		assertTrue(ad.dialog.isShowing());
		while (wait.elapsed <= 10) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(ad.elapsed >= 10 || ad.dialog.isShowing() || wait.dialog.isShowing());
		assertPageShown(ad);
		assertPageShown(wait);
		// With no active network ConnectionDetector reports offline, and no dialog is then
		// expected.
		shadowOf(ad.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		AboutActivity offline = create();
		assertNull(offline.dialog);
		assertPageShown(offline);
	}
}
