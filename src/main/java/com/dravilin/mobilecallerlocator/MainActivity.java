/*
 * Home screen: each of eight image tiles opens another activity, then shows a StartApp ad and
 * loads the next. The share icon and the share text both open a chooser with a plain-text message
 * that ends in the app's store link. To leave, back must be pressed twice within three seconds; a
 * flag tracks this and a delayed Handler task clears it. Ads follow the same fallback chain as the
 * contact screen. A Facebook banner and interstitial are requested in onCreate, AdMob takes over
 * on failure, and onDestroy releases what was created.
 */
package com.dravilin.mobilecallerlocator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ShareCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity implements InterstitialAdListener{
	ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv16,iv17;
	TextView share,rate;
	/**
	 * True only during the three-second window after a first back press; onBackPressed sets it and
	 * the posted Runnable clears it.
	 */
	private boolean backPressedToExitOnce = false;
	private Toast toast = null;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
    public static final String interstitialIDFB="YOUR_FB_INTERSTITIAL_ID";
    AdView adView;
    RelativeLayout layout;
    com.facebook.ads.AdView adViewFB;
    public static final String bannerIDFB="YOUR_FB_BANNER_ID";
    public static final String nativeFBad="YOUR_FB_NATIVE_ID";
	private static final String AD_UNIT_ID = "YOUR_ADMOB_AD_UNIT_ID";
	private InterstitialAd interstitialAd;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	
	/**
	 * Loads the Facebook interstitial with this activity as listener, so the ad either shows from
	 * onAdLoaded or falls back to AdMob in onError. onDestroy relies on this having run, since it
	 * destroys interstitialAd_fb without a check.
	 */
	private void loadInterstitialAdFB() {
        // prepare the ad
        interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();

    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// StartAppSDK.init follows super.onCreate here. The banner and interstitial requests start
		// before any click listener is attached.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_main);
		loadInterstitialAdFB();
		iv1=(ImageView) findViewById(R.id.imageView);
		iv2=(ImageView) findViewById(R.id.imageView2);
		iv3=(ImageView) findViewById(R.id.imageView3);
		iv4=(ImageView) findViewById(R.id.imageView4);
		iv5=(ImageView) findViewById(R.id.imageView5);
		iv6=(ImageView) findViewById(R.id.imageView6);
		iv7=(ImageView) findViewById(R.id.imageView7);
		iv8=(ImageView) findViewById(R.id.imageView8);
		iv17=(ImageView) findViewById(R.id.imageView17);
		share=(TextView) findViewById(R.id.textView2);
        // Built in code and added to the add_banner layout only after it loads; until then that
        // layout gets nothing from this banner.
        adViewFB=new com.facebook.ads.AdView(this,bannerIDFB, AdSize.BANNER_HEIGHT_50);
        adViewFB.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // fall back to the AdMob banner
                adView = (AdView) findViewById(R.id.adView);
                // adView is looked up only when the Facebook banner fails, so it stays null
                // otherwise and onDestroy null-checks it.
                AdRequest adRequest = new AdRequest.Builder().build();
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
		iv1.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  // This tile starts its activity first and then shows and reloads the
		    		  // StartApp ad; every tile below keeps that order with a different target
		    		  // activity.
		    		  Intent caller = new Intent(getApplicationContext(), CallerLocator.class);
		    		  startActivity(caller);  
		    		  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});	
		iv2.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  Intent report = new Intent(getApplicationContext(), ReportProblem.class);
		    		  startActivity(report);  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});
		iv3.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  Intent calllogs = new Intent(getApplicationContext(), CalllogActivity.class);
		    		  startActivity(calllogs);  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});
		iv4.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  Intent contacts = new Intent(getApplicationContext(), ContactsActivity.class);
		    		  startActivity(contacts);  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});
		iv5.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  Intent caller = new Intent(getApplicationContext(), CallerInfoActivity.class);
		    		  startActivity(caller);  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});
		iv6.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  Intent rec = new Intent(getApplicationContext(), RecommendedAppsActivity.class);
		    		  startActivity(rec);  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});
		iv7.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  Intent std = new Intent(getApplicationContext(), StdCodes.class);
		    		  startActivity(std);  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});
		iv8.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {

		    		  Intent isd = new Intent(getApplicationContext(), IsdCodes.class);
		    		  startActivity(isd);  startAppAd.showAd();
			            startAppAd.loadAd();
			    }
			});
		iv17.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

				share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
				share.putExtra(Intent.EXTRA_TEXT, "http://www.sample.example");

				// If the package name is com.dravilin.mobilecallerlocator, this gives
				// ".../details?id=com.dravilin.mobilecallerlocator".
				String playStoreLink = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

				String yourShareText = "True Number Locator" +
						" - Know who\u00eds calling you even if you don\u00edt have their number in your address book." +
						" Download: " +
						playStoreLink;
				// share is reassigned to the intent ShareCompat builds, with type text/plain and
				// the text above, and that is the intent handed to the chooser. createChooser
				// makes the user pick a target app on each tap, under the title "Share
				// Application".
				share = ShareCompat.IntentBuilder.from(MainActivity.this)
						.setType("text/plain") // most general text sharing MIME type
						.setText(yourShareText)
						.getIntent();
				startActivity(Intent.createChooser(share, "Share Application"));
			}
		});
		// The share text view builds the same chooser as the share icon above, with the same store
		// link taken from the package name.
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent share = new Intent(Intent.ACTION_SEND);
				share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

				share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
				share.putExtra(Intent.EXTRA_TEXT, "http://www.sample.example");

				String playStoreLink = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

				String yourShareText = "True Number Locator" +
						" - Know who \u00eds calling you even if you don\u00edt have their number in your address book." +
						" Download: " +
						playStoreLink;
				share = ShareCompat.IntentBuilder.from(MainActivity.this)
						.setType("text/plain") // most general text sharing MIME type
						.setText(yourShareText)
						.getIntent();
				startActivity(Intent.createChooser(share, "Share Application"));
				
				
			}
		});
		
	}
	 @Override
	  public void onResume() {
	      super.onResume();
	      // Here StartApp is notified after super, which is the reverse of the contact screen's
	      // order.
	      startAppAd.onResume();
	  }

	  @Override
	  public void onPause() {
	      super.onPause();
	      startAppAd.onPause();
	  }

	  @Override
	  public void onDestroy() {
	      // Both Facebook ad objects are created in onCreate, so they are destroyed
	      // unconditionally; the AdMob banner exists only after a banner error.
	      adViewFB.destroy();
	      interstitialAd_fb.destroy();
	      if (adView != null) {
	          adView.destroy();
	      }
	      super.onDestroy();
	  }
	@Override
	public void onBackPressed() {

	    // Worked case: a press at 0 s sets the flag and shows the toast. A second press at 2 s
	    // finds it true and exits. A press at 4 s finds it already reset by the Runnable, so it
	    // only restarts the window.
	    if(backPressedToExitOnce){
	        super.onBackPressed();
	    }else{
	        this.backPressedToExitOnce = true;
	        // The long message (3.5 s) stays up through the 3000 ms reset delay below.
	        Toast.makeText(getApplicationContext(), "Press back again to exit",Toast.LENGTH_LONG).show();
	        // new Handler() binds to the current thread's looper, so the reset runs on the UI
	        // thread 3000 ms after the first press.
	        new Handler().postDelayed(new Runnable() {

	            @Override
	            public void run() {
	                backPressedToExitOnce=false;
	            }
	        }, 3000);
	    }
	
	}
	@Override
	public void onAdClicked(Ad arg0) {
		
	}


	@Override
	public void onAdLoaded(Ad arg0) {
		 // Shows the interstitial as soon as it finishes loading, so it appears shortly after the
		 // onCreate request completes.
		 interstitialAd_fb.show();
	}


	@Override
	public void onError(Ad arg0, AdError arg1) {
		// On a Facebook interstitial error, an AdMob interstitial is requested with the inter_id
		// string resource, and its listener shows it through displayInterstitial once loaded.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_id));
        AdRequest adrequest = new AdRequest.Builder().build();
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdLoaded() {
	        	displayInterstitial();
	            }
	    });
        interstitialAd.loadAd(adrequest);
		
	}


	@Override
	public void onInterstitialDismissed(Ad arg0) {
		
	}


	@Override
	public void onInterstitialDisplayed(Ad arg0) {
		
	}
	public void displayInterstitial() {
        // Reached only from the AdMob listener's onAdLoaded, after interstitialAd was assigned in
        // onError; isLoaded still guards the show.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
