/*
 * Lists bundled tunes under a native ad and can show an interstitial behind a blocking dialog.
 * onCreate sets the layout and starts the native ad load. setupList then opens each raw resource
 * in a short-lived MediaPlayer only to read its duration, and builds Ringtone items for
 * TuneListAdapter. Contact-picker results are passed to the adapter, and back presses stop its
 * static player. NativeAdCallback reads nativeAd and adContainer from this activity, so both are
 * set before loadAd is called.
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

import app.ringtone.ui.TuneListAdapter;
import app.ringtone.model.Ringtone;

import solmelin.setcallertune.Splash.LoadingDialog;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CallerTuneActivity extends AppCompatActivity
{
	Ringtone currentItem;
	NativeAd nativeAd;
	MediaPlayer player;
	RelativeLayout adContainer;
	private TuneListAdapter adapter;
	private ListView listView;
	DateFormat timeFormat;
	List<Ringtone> items = new ArrayList<Ringtone>();
	/**
	 * Raw resource IDs; index i pairs with names[i], so the string array must have at least this
	 * many entries.
	 */
	int[] ringtoneResIds = {2131623964, 2131623974, 2131623975, 2131623976, 2131623977, 2131623978, 2131623979, 2131623980, 2131623981,
			2131623965, 2131623966, 2131623967, 2131623968, 2131623969, 2131623970, 2131623971, 2131623972, 2131623973};
	private ImageView backButton;
	String[] names;

	/**
	 * Turns a millisecond count in text form into minutes:seconds. For example, "200500" gives 200
	 * s, then 3 and 20, so "3:20"; seconds are not zero-padded and minutes wrap at 60.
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
		backButton.setOnClickListener(new BackButtonListener(this));

		timeFormat = new SimpleDateFormat("mm:ss");
		names = getResources().getStringArray(2130903042);
		for (int i = 0; i < ringtoneResIds.length; i++)
		{
			if (player != null)
			{
				player.release();
				player = null;
			}
			player = new MediaPlayer();
			// create returns null when the resource cannot be opened, and that entry is skipped,
			// so items may hold fewer tunes than ringtoneResIds.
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
		adapter = new TuneListAdapter(this, items);
		listView.setAdapter(adapter);
		adapter.setTunes(items);
	}

	public void loadNativeAd(Context context, NativeAdLayout adLayout)
	{
		nativeAd = new NativeAd(this, getResources().getString(2131689546));
		nativeAd.setAdListener(new NativeAdCallback(this, adLayout, context));
		nativeAd.loadAd();
	}

	public void showInterstitialAd()
	{
		LoadingDialog loadingDialog = new LoadingDialog();
		loadingDialog.setCancelable(false);
		loadingDialog.show(getFragmentManager(), "");
		InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(2131689545));
		interstitialAd.setAdListener(new InterstitialCallback(this, loadingDialog, interstitialAd));
		interstitialAd.loadAd();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		adapter.onContactPicked(requestCode, resultCode, data);
	}

	public void onBackPressed()
	{
		super.onBackPressed();
		// Stops the adapter's static player after the activity starts closing.
		TuneListAdapter.stopPlayer();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2131492892);
		adContainer = findViewById(2131296420);
		NativeAdLayout adLayout = findViewById(2131296426);
		loadNativeAd(this, adLayout);
		setupList();
	}

}
