/*
 * Lets the user switch the app's incoming and outgoing call receivers on or off through the
 * PackageManager, while showing ads around that control. On create, a Facebook interstitial and a
 * Facebook banner start loading, and each falls back to a Google ad when it reports an error.
 * Receiver states change only when the toggle flips, so ticking a checkbox has no effect until
 * then. The StartApp ad object is passed the activity's resume and pause calls.
 */
package com.dravilin.mobilecallerlocator;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class CallerInfoActivity extends Activity implements InterstitialAdListener {
	String[] mapItems = { "TOP", "CENTER", "BOTTOM" };
	public static int info_pos;

	CheckBox incoming;

	CheckBox outgoing;
	ToggleButton buttonToggleDetect;
	Spinner sp;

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

	TextView textViewDetectState;

	public static String c1state, c2state;

	private InterstitialAd interstitialAd;

	/**
	 * Built in a field initializer, so it receives the activity before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Registers the activity itself as listener. A successful load reaches onAdLoaded below, which
	 * shows the ad at once, and a failure reaches onError, which loads a Google interstitial
	 * instead.
	 */
	private void loadInterstitialAdFB() {
		// Instantiate an InterstitialAd object.
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIDFB);
		interstitialAd_fb.setAdListener(this);

		// The ad is shown as soon as it is loaded, see onAdLoaded(Ad).
		interstitialAd_fb.loadAd();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The StartApp SDK is initialised before super.onCreate and before any layout or ad work.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_callerinfo);

		loadInterstitialAdFB();
		incoming = (CheckBox) findViewById(R.id.incoming);

		outgoing = (CheckBox) findViewById(R.id.outgoing);

		buttonToggleDetect = (ToggleButton) findViewById(R.id.togglebtn);
		// This is set before the listener is attached at the end of onCreate, so it does not fire
		// it, and the receivers keep whatever state the package manager already holds.
		buttonToggleDetect.setChecked(true);

		textViewDetectState = (TextView) findViewById(R.id.textViewDetectState);

		adViewFB = new com.facebook.ads.AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
		adViewFB.setAdListener(new AdListener() {
			// If the Facebook banner fails, the AdMob banner already in the layout loads in its
			// place. adView stays null until this runs, which is why onDestroy checks it.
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
				// The Facebook banner is created in code, so it appears only once it is added to
				// the container here, after a successful load.
				layout.addView(adViewFB);
			}

			@Override
			public void onAdClicked(Ad arg0) {
			}
		});

		adViewFB.loadAd();

		buttonToggleDetect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each flip writes the component state directly, and DONT_KILL_APP keeps the
				// running process alive while the change is applied.
				PackageManager pm = getApplicationContext().getPackageManager();
				// With the toggle on, each receiver follows its own checkbox as read at this
				// moment. For example, with incoming ticked and outgoing not, IncomigReeciver is
				// enabled and OutgoingCallReceiver is disabled.
				if (isChecked) {
					buttonToggleDetect.setText("ON");
					textViewDetectState
							.setText("To disable the Caller Information during Incoming or Outgoing Call. Please click on ON Button.");
					if (incoming.isChecked()) {
						ComponentName rc = new ComponentName(getApplicationContext(), IncomigReeciver.class);
						pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					} else {
						ComponentName rc = new ComponentName(getApplicationContext(), IncomigReeciver.class);
						pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
					}
					if (outgoing.isChecked()) {
						ComponentName rc = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
						pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
								PackageManager.DONT_KILL_APP);
					} else {
						ComponentName rc = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
						pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
					}
				} else {
					buttonToggleDetect.setText("OFF");
					textViewDetectState
							.setText("To enable the Caller Information during Incoming or Outgoing Call. Please click on OFF Button.");
					// Turning the toggle off disables both receivers whatever the checkboxes say.
					ComponentName rc = new ComponentName(getApplicationContext(), IncomigReeciver.class);
					ComponentName rc1 = new ComponentName(getApplicationContext(), OutgoingCallReceiver.class);
					pm.setComponentEnabledSetting(rc1, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
							PackageManager.DONT_KILL_APP);
					pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
							PackageManager.DONT_KILL_APP);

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
		// Both Facebook objects are created in onCreate, so they exist here. The AdMob banner has
		// been set up only if the Facebook banner failed.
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
		interstitialAd = new InterstitialAd(CallerInfoActivity.this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		// A fresh Google interstitial is requested on every back press, and super.onBackPressed
		// then runs straight away without waiting. The listener shows the ad only once it has
		// loaded.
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
	public void onAdClicked(Ad arg0) {
	}

	@Override
	public void onAdLoaded(Ad adLoad) {
		// Called for the interstitial started in loadInterstitialAdFB, so that ad is shown as soon
		// as it finishes loading.
		interstitialAd_fb.show();
	}

	@Override
	public void onError(Ad arg0, com.facebook.ads.AdError adError) {
		// show google ad instead

		// google interstitial
		interstitialAd = new InterstitialAd(CallerInfoActivity.this);
		// Defined in res/values/strings.xml
		interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
		// The Facebook interstitial failed, so a Google interstitial is loaded using the unit id
		// from resources, and displayInterstitial shows it when it is ready.
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		interstitialAd.loadAd(adrequest);

	}

	// Interstitial Ad
	public void displayInterstitial() {

		// Shows the ad only if loading has finished. When this is called from onAdLoaded, the
		// check passes.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {
	}

}
