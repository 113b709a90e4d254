/*
 * Shows the details of one call-log entry passed in through intent extras. The duration, caller
 * description and time appear as text, an icon shows the call type, and an operator logo is picked
 * by matching substrings of the description. Two buttons start a phone call or open an SMS to
 * whatever text the first field holds, and each also shows a StartApp ad. Banner and interstitial
 * ads follow the same scheme as CallerInfoActivity: Facebook first, Google on error.
 */
package com.dravilin.mobilecallerlocator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class Callloginfo extends Activity implements InterstitialAdListener {
	/**
	 * These are static, so every instance of this screen shares them, and each onCreate overwrites
	 * them with the latest intent's extras.
	 */
	static String name, calltype, calltime, calldur;
	TextView t1, t2, t3, t4;
	Intent intent;
	Button call, message;

	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";

	// facebook banner placement
	public static final String bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID";
	// facebook interstitial placement
	public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	// facebook native ad placement
	public static final String nativeFBad = "YOUR_FB_NATIVE_PLACEMENT_ID";

	com.facebook.ads.AdView adViewFB;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;

	AdView adView;
	RelativeLayout layout;
	private InterstitialAd interstitialAd;

	private StartAppAd startAppAd = new StartAppAd(this);

	ImageView iv, iv1;

	/**
	 * The activity is the listener. onAdLoaded shows the ad at once, and onError loads a Google
	 * interstitial instead.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calllogs_click);

		loadInterstitialAdFB();
		t1 = (TextView) findViewById(R.id.tv1);
		t2 = (TextView) findViewById(R.id.tv2);
		t3 = (TextView) findViewById(R.id.tv3);
		t4 = (TextView) findViewById(R.id.tv4);
		iv = (ImageView) findViewById(R.id.icon);
		iv1 = (ImageView) findViewById(R.id.calltype);

		call = (Button) findViewById(R.id.call);
		message = (Button) findViewById(R.id.msg);

		adViewFB = new com.facebook.ads.AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
		// On failure, the AdMob banner in the layout loads instead. On success, the Facebook
		// banner is added to the add_banner container.
		adViewFB.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, com.facebook.ads.AdError adError) {
				// Display a consolation ad.

				adView = (AdView) findViewById(R.id.adView);

				// Create ad request.
				AdRequest adRequest = new AdRequest.Builder().build();

				// Begin loading the AdMob banner.
				adView.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Add the banner to its container
				layout = (RelativeLayout) findViewById(R.id.add_banner);
				layout.addView(adViewFB);
			}

			@Override
			public void onAdClicked(Ad arg0) {
			}
		});

		adViewFB.loadAd();

		// getStringExtra returns null for any extra the intent lacks.
		intent = getIntent();
		name = intent.getStringExtra("CallerInfo");
		calltype = intent.getStringExtra("Calltype");
		calltime = intent.getStringExtra("CallDate");
		calldur = intent.getStringExtra("CallDur");

		// When calltype matches one of the three labels, that label's icon is set; any other value
		// leaves the layout's image. A null calltype makes equals throw, and the catch logs it and
		// leaves the icon unchanged.
		try {
			if (calltype.equals("OUTGOING")) {

				iv1.setImageResource(R.drawable.out);
			}
			if (calltype.equals("INCOMING")) {

				iv1.setImageResource(R.drawable.in);
			}
			if (calltype.equals("MISSED")) {

				iv1.setImageResource(R.drawable.miscall);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// t1 holds the duration extra, and the call and message buttons below read their number
		// from t1's text.
		t1.setText(calldur);
		t2.setText(name);
		t3.setText(calltime);

		// The operator checks run in sequence with no else, so when several substrings match, the
		// last matching check decides the logo. A name matching none keeps the layout's image. For
		// example, "Uninor - Bihar" matches only the Uninor check and gets the uninor drawable.
		if (name.contains("AIRCEL")) {
			iv.setImageResource(R.drawable.aircel);
		}
		if (name.contains("Bharti Airtel")) {
			iv.setImageResource(R.drawable.airtel);
		}
		if (name.contains("BSNL - CellOne CDMA")) {
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		if (name.contains("BSNL - CellOne GSM")) {
			iv.setImageResource(R.drawable.bsnlgsm);
		}
		if (name.contains("Videocon")) {
			iv.setImageResource(R.drawable.videoconmobile);
		}
		if (name.contains("MTNL \ufffd DOLPHIN")) {
			iv.setImageResource(R.drawable.mtnldolphin);
		}
		if (name.contains("Etisalat India")) {
			iv.setImageResource(R.drawable.etisalatindia);
		}
		if (name.contains("IDEA")) {
			iv.setImageResource(R.drawable.idea);
		}
		if (name.contains("Loop Mobile")) {
			iv.setImageResource(R.drawable.loopmobile);
		}
		if (name.contains("PING CDMA (HFCL Infotel Ltd.)")) {
			iv.setImageResource(R.drawable.pingcdma);
		}
		if (name.contains("Reliance Mobile CDMA")) {
			iv.setImageResource(R.drawable.reliancemobilecdma);
		}
		if (name.contains("Reliance Mobile GSM")) {
			iv.setImageResource(R.drawable.reliancemobilegsm);
		}
		if (name.contains("Spice Communications Limited.")) {
			iv.setImageResource(R.drawable.spicecommunications);
		}
		if (name.contains("S Tel")) {
			iv.setImageResource(R.drawable.telenor);
		}
		// These broader BSNL checks come after the CellOne GSM and CDMA ones, so any name
		// containing "BSNL" ends with the bsnlcdma logo.
		if (name.contains("BSNL - CellOne")) {
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		if (name.contains("BSNL")) {
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		if (name.contains("T24 (BIG BAZAAR)")) {
			iv.setImageResource(R.drawable.ttewntyfour);
		}
		if (name.contains("TATA DOCOMO")) {
			iv.setImageResource(R.drawable.tatadocomo);
		}
		if (name.contains("Tata Indicom")) {
			iv.setImageResource(R.drawable.tataindicom);
		}
		if (name.contains("Uninor")) {
			iv.setImageResource(R.drawable.uninor);
		}
		if (name.contains("Virgin Mobile India CDMA")) {
			iv.setImageResource(R.drawable.virginmobilecdma);
		}
		if (name.contains("Virgin Mobile India GSM")) {
			iv.setImageResource(R.drawable.virginmobilegsm);
		}
		if (name.contains("Vodafone India")) {
			iv.setImageResource(R.drawable.vodafone);
		}

		call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// start app ads
				startAppAd.showAd();
				// showAd displays the ad already fetched, and loadAd then fetches the next one for
				// a later press.
				startAppAd.loadAd();
 
				try {
					// The text is prefixed with the tel: scheme. ACTION_CALL places the call
					// directly rather than opening the dialer, and any exception from starting it
					// is caught and ignored.
					String num = "tel:" + t1.getText().toString();
					Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(num));
					startActivity(callIntent);
				} catch (Exception e) {

				}

			}

		});

		message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// start app ads
				startAppAd.showAd();
				startAppAd.loadAd();

				// Uri.fromParts encodes the field's text as the sms scheme-specific part, and
				// ACTION_VIEW opens a messaging app with that recipient.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", t1.getText().toString(), null));
				startActivity(smsIntent);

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
		// The Facebook banner and interstitial are always created in onCreate. The AdMob banner
		// exists only after the Facebook banner has failed.
		adViewFB.destroy();
		interstitialAd_fb.destroy();
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// google interstitial
		interstitialAd = new InterstitialAd(Callloginfo.this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		// A new Google interstitial is requested on each back press, and the activity then goes
		// back at once without waiting for it to load.
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}

		});
		interstitialAd.loadAd(adrequest);

		super.onBackPressed();

	}

	// Interstitial Ad
	public void displayInterstitial() {

		// Shows the ad only once loading has finished. Calls from the load listener pass this
		// check.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onAdClicked(Ad arg0) {
	}

	@Override
	public void onAdLoaded(Ad arg0) {
		// The Facebook interstitial from loadInterstitialAdFB is shown as soon as it has loaded.
		interstitialAd_fb.show();
	}

	@Override
	public void onError(Ad arg0, com.facebook.ads.AdError adError) {
		// show google ad instead

		interstitialAd = new InterstitialAd(Callloginfo.this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		// The Facebook interstitial failed, so a Google interstitial with the unit id from
		// resources is loaded and shown by displayInterstitial when ready.
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}

		});
		interstitialAd.loadAd(adrequest);
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {
	}
}
