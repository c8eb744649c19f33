/*
 * Main menu screen: it loads a native ad, asks for system write-settings access and runtime
 * permissions, and wires three buttons whose listeners lead to the other screens. The three
 * interstitial methods are identical except for the listener class, which decides what happens
 * after the ad. Back needs two presses within 2 s: the first sets exitPressed and posts
 * CategoryResetRunnable, and the second exits.
 */
package solmelin.setcallertune.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import solmelin.setcallertune.Splash.LoadingDialog;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class CategoryActivity extends AppCompatActivity
{
	NativeAd nativeAd;
	RelativeLayout adContainer;
	private NativeAdLayout adLayout;
	boolean exitPressed = false;
	/**
	 * Requested as a group with code 100; the check in onCreate covers the first five of these,
	 * not ACCESS_NETWORK_STATE.
	 */
	String[] permissions = {"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECEIVE_BOOT_COMPLETED",
			"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.ACCESS_NETWORK_STATE"};

	public void loadNativeAd(Context context, NativeAdLayout adLayout)
	{
		nativeAd = new NativeAd(this, getResources().getString(2131689546));
		nativeAd.setAdListener(new CategoryNativeAdListener(this, adLayout, context));
		nativeAd.loadAd();
	}

	public void showInterstitialAd()
	{
		LoadingDialog loadingDialog = new LoadingDialog();
		loadingDialog.setCancelable(false);
		// Shown before loadAd so a non-cancelable dialog covers the wait; the listener is handed
		// the dialog to dismiss.
		loadingDialog.show(getFragmentManager(), "");
		InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(2131689545));
		interstitialAd.setAdListener(new CategoryInterstitialCallerTuneListener(this, loadingDialog, interstitialAd));
		interstitialAd.loadAd();
	}

	/**
	 * Same as showInterstitialAd except that CategoryInterstitialGuideListener handles the ad
	 * events.
	 */
	public void showInterstitialAdOnRequest()
	{
		LoadingDialog loadingDialog = new LoadingDialog();
		loadingDialog.setCancelable(false);
		loadingDialog.show(getFragmentManager(), "");
		InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(2131689545));
		interstitialAd.setAdListener(new CategoryInterstitialGuideListener(this, loadingDialog, interstitialAd));
		interstitialAd.loadAd();
	}

	public void showInterstitialAdOnClick()
	{
		LoadingDialog loadingDialog = new LoadingDialog();
		loadingDialog.setCancelable(false);
		loadingDialog.show(getFragmentManager(), "");
		InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(2131689545));
		interstitialAd.setAdListener(new CategoryInterstitialRingTuneListener(this, loadingDialog, interstitialAd));
		interstitialAd.loadAd();
	}

	public void onBackPressed()
	{
		// A second press while the flag is still set finishes through the default back handling.
		if (exitPressed)
		{
			super.onBackPressed();
		}
		else
		{
			exitPressed = true;
			Toast.makeText(this, "click back again to exit", Toast.LENGTH_SHORT).show();
			// Runs on the main thread 2000 ms later; a Handler built with no arguments uses this
			// thread's looper.
			new Handler().postDelayed(new CategoryResetRunnable(this), 2000L);
		}
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2131492893);

		adContainer = findViewById(2131296420);
		adLayout = findViewById(2131296426);

		loadNativeAd(this, adLayout);

		// Settings.System.canWrite and requestPermissions exist only from API 23, hence the
		// version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if (!Settings.System.canWrite(this))
			{
				// Opens the system screen where the user grants write-settings access for this
				// package; onCreate continues without waiting for the result.
				Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
				intent.setData(Uri.parse("package:" + getPackageName()));
				startActivity(intent);

			}
			// Requests all six permissions if any one of the five checked is not granted.
			if ((ContextCompat.checkSelfPermission(this, "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED)
					|| (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
					|| (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
					|| (ContextCompat.checkSelfPermission(this, "android.permission.RECEIVE_BOOT_COMPLETED") != PackageManager.PERMISSION_GRANTED)
					|| (ContextCompat.checkSelfPermission(this, "android.permission.MODIFY_AUDIO_SETTINGS") != PackageManager.PERMISSION_GRANTED))
			{
				requestPermissions(permissions, 100);

			}
		}
		// Each menu button shows an interstitial, then opens its screen.
		findViewById(2131296499).setOnClickListener(new RingTuneClickListener(this));
		findViewById(2131296334).setOnClickListener(new CallerTuneClickListener(this));
		findViewById(2131296375).setOnClickListener(new GuideClickListener(this));
	}
}
