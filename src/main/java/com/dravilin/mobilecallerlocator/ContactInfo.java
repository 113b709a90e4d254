/*
 * Shows three string extras from the launching intent in three text views, picks a logo by
 * substring matching, and lets the user call or text the number. Ads run a fallback chain. A
 * Facebook banner and interstitial are requested in onCreate, and if either fails the matching
 * AdMob ad is loaded instead; the activity itself is the Facebook interstitial listener. A back
 * press starts an AdMob interstitial load, and each call or message tap shows a StartApp ad and
 * loads the next. onDestroy releases what onCreate and the error path created.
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
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ContactInfo extends Activity implements InterstitialAdListener{
	TextView t1,t2,t3;
	ImageView iv;
	Button call,message;
	/**
	 * Static, so every ContactInfo instance shares these; each onCreate overwrites them, and the
	 * click handlers read number at tap time.
	 */
	static String name,number,state;
	Intent intent;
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
	 * This activity is the listener, so onAdLoaded shows the ad and onError switches to AdMob.
	 * onDestroy destroys interstitialAd_fb without a null check, so this must have run from
	 * onCreate.
	 */
	private void loadInterstitialAdFB() {
        // prepare the ad
        interstitialAd_fb = new com.facebook.ads.InterstitialAd(getApplicationContext(), interstitialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();

    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);

		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_click);
		loadInterstitialAdFB();
		t1=(TextView) findViewById(R.id.tv1);
		t2=(TextView) findViewById(R.id.tv2);
		t3=(TextView) findViewById(R.id.tv3);
		iv=(ImageView) findViewById(R.id.icon);
		call=(Button) findViewById(R.id.call);
		message=(Button) findViewById(R.id.msg);
        // The Facebook banner is built in code and is attached to add_banner only once it has
        // loaded.
        adViewFB=new com.facebook.ads.AdView(this,bannerIDFB, AdSize.BANNER_HEIGHT_50);
        adViewFB.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // fall back to the AdMob banner
                adView = (AdView) findViewById(R.id.adView);
                // adView is looked up only on this error path, so it stays null unless the
                // Facebook banner failed; that is why onDestroy checks it.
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
        intent =getIntent();
		// The extra keyed "number" fills name and "data" fills number; contains is called on name
		// directly, so the launching intent has to supply that extra.
		name = intent.getStringExtra("number");
		number = intent.getStringExtra("data");
		state= intent.getStringExtra("state");
		t1.setText(name);
		t2.setText(number);
		t3.setText(state);
		// Each check is a separate if rather than else-if, so when several substrings match, the
		// last matching check sets the image. With no match, the icon is left unchanged.
		if(name.contains("AIRCEL")){
			iv.setImageResource(R.drawable.aircel);
		}
		if(name.contains("Bharti Airtel")){
			iv.setImageResource(R.drawable.airtel);
		}
		
		if(name.contains("BSNL - CellOne CDMA")){
			iv.setImageResource(R.drawable.bsnlcdma);
		}		
		if(name.contains("BSNL - CellOne GSM")){
			iv.setImageResource(R.drawable.bsnlgsm);
		}
		if(name.contains("Videocon")){
			iv.setImageResource(R.drawable.videoconmobile);
		}
		if(name.contains("MTNL \ufffd DOLPHIN")){
			iv.setImageResource(R.drawable.mtnldolphin);
		}
		if(name.contains("Etisalat India")){
			iv.setImageResource(R.drawable.etisalatindia);
		}
		if(name.contains("IDEA")){
			iv.setImageResource(R.drawable.idea);
		}
		if(name.contains("Loop Mobile")){
			iv.setImageResource(R.drawable.loopmobile);
		}
		if(name.contains("PING CDMA (HFCL Infotel Ltd.)")){
			iv.setImageResource(R.drawable.pingcdma);
		}
		if(name.contains("Reliance Mobile CDMA")){
			iv.setImageResource(R.drawable.reliancemobilecdma);
		}
		if(name.contains("Reliance Mobile GSM")){
			iv.setImageResource(R.drawable.reliancemobilegsm);
		}
		if(name.contains("Spice Communications Limited.")){
			iv.setImageResource(R.drawable.spicecommunications);
		}
		if(name.contains("S Tel")){
			iv.setImageResource(R.drawable.telenor);
		}	
		if(name.contains("BSNL - CellOne")){
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		if(name.contains("BSNL")){
			iv.setImageResource(R.drawable.bsnlcdma);
		}
		if(name.contains("T24 (BIG BAZAAR)")){
			iv.setImageResource(R.drawable.ttewntyfour);
		}
		if(name.contains("TATA DOCOMO")){
			iv.setImageResource(R.drawable.tatadocomo);
		}
		if(name.contains("Tata Indicom")){
			iv.setImageResource(R.drawable.tataindicom);
		}
		if(name.contains("Uninor")){
			iv.setImageResource(R.drawable.uninor);
		}
		if(name.contains("Virgin Mobile India CDMA")){
			iv.setImageResource(R.drawable.virginmobilecdma);
		}
		if(name.contains("Virgin Mobile India GSM")){
			iv.setImageResource(R.drawable.virginmobilegsm);
		}
		if(name.contains("Vodafone India")){
			iv.setImageResource(R.drawable.vodafone);
		}
		
		call.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {
				  // Each tap shows the current StartApp ad, loads the next one, and only then
				  // places the call.
				  startAppAd.showAd();
				startAppAd.loadAd();
				  try{
			  // The substring starts after the newline, so "X\n98" becomes "tel:98". The empty
			  // catch swallows any SecurityException from ACTION_CALL, so the tap then does
			  // nothing.
			  String num= "tel:"+	number.substring(number.indexOf("\n")+1, number.length());
					  Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(num));
	                    startActivity(callIntent);	 
			  }
				  catch(Exception e){}}
			});
		message.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {
				  startAppAd.showAd();
				startAppAd.loadAd();
				  // This also takes number from after its newline, but without a catch.
				  Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts(
				      "sms", number.substring(number.indexOf("\n")+1, number.length()), null));
				  // When number has no newline, indexOf gives -1 and the substring starts at 0, so
				  // "98" stays "98"; the call button behaves the same way.
				  startActivity(smsIntent);}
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
      // Both Facebook objects always exist from onCreate, so they are destroyed unconditionally
      // before super.onDestroy.
      adViewFB.destroy();
      interstitialAd_fb.destroy();
      if (adView != null) {
          adView.destroy();
      }
      super.onDestroy();
  }
	@Override
	public void onBackPressed() {
		// Each back press requests a fresh AdMob interstitial. super.onBackPressed runs right
		// after the load starts, without waiting for it, and the listener shows the ad whenever
		// loading finishes.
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
        
		  super.onBackPressed();
	 
	}
	
	@Override
	public void onAdClicked(Ad arg0) {
		
	}
	@Override
	public void onAdLoaded(Ad arg0) {
		 // Shows the interstitial as soon as the onCreate request completes.
		 interstitialAd_fb.show();
	}
	@Override
	public void onError(Ad arg0, AdError arg1) {
		// Fallback when the Facebook interstitial fails: it uses the same AdMob setup as
		// onBackPressed, shown through displayInterstitial once loaded.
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
        // interstitialAd is set only in onBackPressed and onError, whose listeners are the only
        // callers; isLoaded guards the show.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
