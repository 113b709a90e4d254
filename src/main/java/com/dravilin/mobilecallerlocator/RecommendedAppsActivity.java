/*
 * Shows a list of eleven recommended apps and opens the chosen one's store page, with interstitial
 * ads shown around the screen. On creation it initialises StartApp and loads a Facebook
 * interstitial that shows itself as soon as it loads. If that load fails, onError requests an
 * AdMob interstitial instead, which displayInterstitial shows once it has loaded. The back button
 * makes its own AdMob request before leaving, and the exit button shows a StartApp ad before
 * finishing. List rows come from two parallel arrays indexed by list position.
 */
package com.dravilin.mobilecallerlocator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class RecommendedAppsActivity extends Activity implements
		AdapterView.OnItemClickListener, InterstitialAdListener {
	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	/**
	 * Row titles. Index i here must match APPICONS[i] and case i in onItemClick, because all three
	 * are looked up by the same list position. Adding an app means extending all three together.
	 */
	static final String[] APPS = new String[] { "TrueCall Number Tracker",
			"Marshmallow Wallpapers", "Love Smileys Stickers",
			"Transparent Wallpaper", "Funny Bubble Shooter",
			"Fingure Blood Pressure Prank", "X-Ray Scanner Prank",
			"Caller Locator Info", "Cartoon Love Stickers",
			"Mood Scanner Prank", "Love Stickers" };
	/**
	 * Row icons, parallel to APPS. getCount uses only APPS.length, so if this array were shorter,
	 * getView would throw ArrayIndexOutOfBoundsException for the missing rows.
	 */
	static final int[] APPICONS = new int[] { R.drawable.lancher_icon_new,
			R.drawable.marshappicon, R.drawable.lancher, R.drawable.lancher1,
			R.drawable.lancher2, R.drawable.appicon,
			R.drawable.lancher_xray, R.drawable.appiconnewcaller,
			R.drawable.iconlove, R.drawable.lancher_icon,
			R.drawable.sticker1, };

	/**
	 * AdMob interstitial that onBackPressed or onError creates afresh each time. It stays null
	 * until one of them runs.
	 */
	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	com.facebook.ads.AdView adViewFB;
	/**
	 * StartApp ad bound to this activity. onResume and onPause forward their lifecycle calls to
	 * it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private com.facebook.ads.InterstitialAd interstitialAd_fb;

	public static final String nativeFBad = "YOUR_FB_NATIVE_PLACEMENT_ID", bannerIDFB = "YOUR_FB_BANNER_PLACEMENT_ID", interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

	/**
	 * Creates the Facebook interstitial and starts loading it, with this activity as listener.
	 * onAdLoaded then shows it, or onError switches to AdMob.
	 */
	private void loadInterstitialAdFB() {
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(),
				interstitialIDFB);
		interstitialAd_fb
				.setAdListener(RecommendedAppsActivity.this);
		interstitialAd_fb.loadAd();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_recommended_apps);

		// Runs once per creation, so each new instance of this screen requests one Facebook
		// interstitial.
		loadInterstitialAdFB();
		ListView list = (ListView) findViewById(R.id.listView1);
		CustomAdapter adapter = new CustomAdapter();
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		Button exitButton = (Button) findViewById(R.id.exitButton);
		exitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the StartApp ad and starts loading the next one before the activity
				// finishes.
				startAppAd.showAd();
				startAppAd.loadAd();
				finish();

			}
		});
	}

	/**
	 * Builds list rows straight from APPS and APPICONS. getItem and getItemId return fixed values
	 * because click handling uses only the position.
	 */
	class CustomAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return APPS.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call rather than reusing convertView.
			View view = getLayoutInflater().inflate(R.layout.custom, null);
			TextView t2 = (TextView) view.findViewById(R.id.textView2);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.imageView_rec);

			t2.setText(APPS[position]);
			imageView.setImageResource(APPICONS[position]);

			return view;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			Intent i0 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.truecallertracker"));
			startActivity(i0);
			break;
		case 1:

			Intent i1 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.materialwallpapers"));
			startActivity(i1);
			break;
		case 2:

			Intent i2 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.lovestickers"));
			startActivity(i2);
			break;
		case 3:

			Intent i3 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.mirrorwallpaper"));
			startActivity(i3);
			break;
		case 4:

			Intent i4 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.bubbleshooter"));
			startActivity(i4);
			break;
		case 5:

			Intent i5 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.bpscannerprank"));
			startActivity(i5);
			break;
		case 6:

			Intent i6 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.xrayscannerprank"));
			startActivity(i6);
			break;
		case 7:

			Intent i7 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.callerlocatorinfo"));
			startActivity(i7);
			break;
		case 8:

			Intent i8 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.sample.cartoonstickers"));
			startActivity(i8);
			break;
		case 9:
			Intent i9 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.moodscanner"));
			startActivity(i9);
			break;
		case 10:
			Intent i10 = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.example.cartoonstickers"));
			startActivity(i10);
			break;
		default:
			break;
		}

	}

	@Override
	public void onResume() {
		// Forwards resume to the StartApp ad before the platform's own handling.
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
		// interstitialAd_fb is always set in onCreate, so it is destroyed here without a null
		// check.
		interstitialAd_fb.destroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// A fresh AdMob interstitial is requested on every back press, and super.onBackPressed
		// runs right after the load starts. The listener calls displayInterstitial only once the
		// ad has loaded.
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
		// The Facebook interstitial is shown the moment it finishes loading.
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
	 * Shows the AdMob interstitial only if its load has completed. It is called only from
	 * listeners registered after interstitialAd was assigned, so the field is non-null here.
	 */
	public void displayInterstitial() {

		if (interstitialAd.isLoaded()) {

			interstitialAd.show();

		}
	}
}
