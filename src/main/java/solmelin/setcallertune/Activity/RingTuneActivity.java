/*
 * Lists bundled ring tunes under a native ad, with an interstitial that can be shown behind a
 * blocking dialog. onCreate sets the layout and starts the native ad load with adContainer already
 * set. setupList then reads each raw resource's duration through a short-lived MediaPlayer and
 * builds Ringtone items for RingtoneAdapter. Activity results go to the adapter, and back presses
 * stop its static player.
 */
package solmelin.setcallertune.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.ringtone.ui.RingtoneAdapter;
import app.ringtone.model.Ringtone;

import solmelin.setcallertune.Splash.LoadingDialog;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RingTuneActivity extends AppCompatActivity
{
	Ringtone currentItem;
	NativeAd nativeAd;
	RelativeLayout adContainer;
	MediaPlayer player;
	private RingtoneAdapter adapter;
	private ListView listView;
	DateFormat timeFormat;
	List<Ringtone> items = new ArrayList<Ringtone>();
	/**
	 * Twenty-eight raw resource IDs; index i pairs with names[i], so the string array must have at
	 * least as many entries.
	 */
	int[] ringtoneResIds = {2131623936, 2131623947, 2131623957, 2131623958, 2131623959, 2131623960, 2131623961, 2131623962, 2131623963,
			2131623937, 2131623938, 2131623939, 2131623940, 2131623941, 2131623942, 2131623943, 2131623944, 2131623945, 2131623946, 2131623948,
			2131623949, 2131623950, 2131623951, 2131623952, 2131623953, 2131623954, 2131623955, 2131623956};

	private ImageView backButton;
	String[] names;

	/**
	 * Formats a millisecond count given as text as minutes:seconds. For example, "65000" gives 65
	 * s, so 1 and 5, returned as "1:5" without padding; minutes wrap at 60.
	 */
	private String formatDuration(String millis)
	{
		long totalSeconds = Long.parseLong(millis) / 1000L;
		long minutes = totalSeconds / 60L;
		long seconds = totalSeconds % 60L;
		long leftMinutes = minutes % 60L;
		return leftMinutes + ":" + seconds;
	}

	private void setupList()
	{
		backButton = findViewById(2131296387);
		backButton.setOnClickListener(new RingTuneBackClickListener(this));
		timeFormat = new SimpleDateFormat("mm:ss");
		names = getResources().getStringArray(2130903041);
		for (int i = 0; i < ringtoneResIds.length; i++)
		{
			// Releases the previous entry's player before opening the next, so only one is held
			// during the loop.
			if (player != null)
			{
				player.release();
				player = null;
			}
			player = new MediaPlayer();
			// create returns null if the resource cannot be opened; that tune is skipped and the
			// list is shorter than the ID array.
			player = MediaPlayer.create(this, ringtoneResIds[i]);
			if (player != null)
			{
				currentItem = new Ringtone(names[i] + ".mp3", ringtoneResIds[i], formatDuration("" + player.getDuration()));
				items.add(currentItem);
			}
		}
		if (player != null)
		{
			// The last entry's player is released too, once its duration is read.
			player.release();
			player = null;
		}
		listView = findViewById(2131296414);
		adapter = new RingtoneAdapter(this, items);
		listView.setAdapter(adapter);
		adapter.setItems(items);
	}

	public void loadNativeAd(Context context, NativeAdLayout adLayout)
	{
		nativeAd = new NativeAd(this, getResources().getString(2131689546));
		nativeAd.setAdListener(new RingTuneNativeAdListener(this, adLayout, context));
		nativeAd.loadAd();
	}

	public void showInterstitialAd()
	{
		LoadingDialog loadingDialog = new LoadingDialog();
		loadingDialog.setCancelable(false);
		loadingDialog.show(getFragmentManager(), "");
		InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(2131689545));
		// The listener gets both the dialog and the ad object.
		interstitialAd.setAdListener(new RingTuneInterstitialListener(this, loadingDialog, interstitialAd));
		interstitialAd.loadAd();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		adapter.onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed()
	{
		super.onBackPressed();
		// Stops the adapter's static player after the default back handling.
		RingtoneAdapter.stopPlayer();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2131492895);
		NativeAdLayout adLayout = findViewById(2131296426);
		adContainer = findViewById(2131296420);
		loadNativeAd(this, adLayout);
		setupList();
	}
}
