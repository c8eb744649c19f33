/*
 * Shows a grid of names from a string array with IconListAdapter, along with a native ad and a
 * Google Mobile Ads interstitial. The interstitial needs three calls in order: loadInterstitialAd
 * creates it with its unit ID and listener, requestInterstitialAd starts fetching, and
 * showInterstitialAd displays it only once loaded. Grid taps go to SetTuneItemClickListener.
 */
package solmelin.setcallertune.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.ringtone.ui.IconListAdapter;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SetTuneActivity extends AppCompatActivity
{
	NativeAd nativeAd;
	RelativeLayout adContainer;
	GridView gridView;
	String[] names;
	private InterstitialAd interstitialAd;

	public void loadNativeAd(Context context, NativeAdLayout adLayout)
	{
		nativeAd = new NativeAd(this, getResources().getString(2131689546));
		nativeAd.setAdListener(new SetTuneNativeAdListener(this, adLayout, context));
		nativeAd.loadAd();
	}

	public void loadInterstitialAd()
	{
		interstitialAd = new InterstitialAd(this);
		// The unit ID must be set before loadAd is called.
		interstitialAd.setAdUnitId(getResources().getString(2131689511));
		interstitialAd.setAdListener(new SetTuneInterstitialListener(this));
	}

	public void requestInterstitialAd()
	{
		// Skips the request when loadInterstitialAd has not run yet.
		if (interstitialAd != null)
		{
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	public void showInterstitialAd()
	{
		// Does nothing unless the ad exists and is loaded.
		if ((interstitialAd == null) || (!interstitialAd.isLoaded()))
		{
			return;
		}
		interstitialAd.show();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2131492897);
		// Create before request; the reverse order would find a null ad and fetch nothing.
		loadInterstitialAd();
		requestInterstitialAd();
		adContainer = findViewById(2131296420);
		NativeAdLayout adLayout = findViewById(2131296426);
		loadNativeAd(this, adLayout);
		gridView = findViewById(2131296367);
		names = getResources().getStringArray(2130903040);
		gridView.setAdapter(new IconListAdapter(this, names));
		gridView.setOnItemClickListener(new SetTuneItemClickListener(this));
	}
}
