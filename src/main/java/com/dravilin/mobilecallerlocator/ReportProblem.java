/*
 * Shows a screen that lets the user email a problem report, with Facebook and AdMob ads around it.
 * onCreate initialises StartApp and starts a Facebook interstitial that shows itself on load or
 * falls back to AdMob through onError. It also loads a Facebook banner, which is added to the
 * add_banner container on success or replaced by the layout's AdMob banner on failure. The mail
 * button shows a StartApp ad and opens a share chooser prefilled for a support email. Back-press
 * and lifecycle handling follow the same pattern as RecommendedAppsActivity.
 */
package com.dravilin.mobilecallerlocator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ReportProblem extends Activity implements InterstitialAdListener {
	Button mail;
	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	/**
	 * AdMob banner taken from the layout only when the Facebook banner fails, so it can still be
	 * null at onDestroy.
	 */
	AdView adView;
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	com.facebook.ads.AdView adViewFB;
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Container that the Facebook banner is attached to once it loads.
	 */
	RelativeLayout layout;

	public static final String nativeFBad = "YOUR_FB_NATIVE_PLACEMENT_ID", bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID", interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	/**
	 * Creates and loads the Facebook interstitial with this activity as listener. onAdLoaded shows
	 * it, and onError turns to AdMob.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(),
				interstitialIDFB);
		interstitialAd_fb
				.setAdListener(ReportProblem.this);
		interstitialAd_fb.loadAd();
	}

	protected void onCreate(Bundle savedInstanceState) {
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_report);

		loadInterstitialAdFB();
		// Facebook banner 50 high, created in code. It is added to the view tree only in
		// onAdLoaded, so nothing shows until it loads.
		adViewFB = new com.facebook.ads.AdView(this,
				bannerIDFB, AdSize.BANNER_HEIGHT_50);
		adViewFB.setAdListener(new com.facebook.ads.AdListener() {

			// Falls back to the AdMob banner when the Facebook banner fails.
			@Override
			public void onError(Ad ad, AdError error) {
				adView = (AdView) findViewById(R.id.adView);
				com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
						.build();
				adView.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				layout = (RelativeLayout) findViewById(R.id.add_banner);
				layout.addView(adViewFB);
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		});
		adViewFB.loadAd();

		mail = (Button) findViewById(R.id.mail);

		mail.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The StartApp ad is shown and reloaded on every tap, before the email chooser is
				// built.
				startAppAd.showAd();
				startAppAd.loadAd();
				try {
					Intent intmail = new Intent();
					// ACTION_SEND with type text/plain and an EXTRA_EMAIL array lets any mail or
					// sharing app handle the report, and the chooser lists them. The body is empty
					// for the user to fill in. Any exception while building or starting the
					// chooser is caught and ignored, which leaves the screen as it was.
					intmail.setAction(Intent.ACTION_SEND);
					intmail.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "support@studio.example" });
					intmail.putExtra(Intent.EXTRA_SUBJECT, "Caller Location Tracker Problem");
					intmail.putExtra(Intent.EXTRA_TEXT, "");
					intmail.setType("text/plain");
					
					startActivity(Intent
							.createChooser(intmail, "Send Via"));
				} catch (Exception e) {
				}
			}
		});

	}

	@Override
	public void onResume() {
		startAppAd.onResume();
		super.onResume();
	}

	@Override
	public void onPause() {
		startAppAd.onPause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// adViewFB and interstitialAd_fb are always created in onCreate. adView is null-checked
		// because it is only looked up in the banner's onError.
		adViewFB.destroy();
		interstitialAd_fb.destroy();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// A new AdMob interstitial is requested on each back press, and super.onBackPressed runs
		// right after the load starts. The listener shows the ad only once it has loaded.
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getResources().getString(R.string.inter_id));
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		interstitialAd.loadAd(adrequest);

		super.onBackPressed();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The Facebook interstitial is shown as soon as it loads.
		interstitialAd_fb.show();

	}

	// Falls back to an AdMob interstitial when the Facebook one fails to load.
	@Override
	public void onError(Ad ad, AdError error) {
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getResources().getString(R.string.inter_id));
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		interstitialAd.loadAd(adrequest);

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

	/**
	 * Shows the AdMob interstitial only when its load has completed. It is reached only from
	 * listeners registered after interstitialAd was assigned.
	 */
	public void displayInterstitial() {

		if (interstitialAd.isLoaded()) {

			interstitialAd.show();

		}
	}
	
}
