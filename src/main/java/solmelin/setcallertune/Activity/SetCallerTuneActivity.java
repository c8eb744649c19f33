/*
 * Screen that only loads a native ad: onCreate sets the layout, stores adContainer and starts the
 * load with SetCallerTuneNativeAdListener, which receives this activity, the layout and the
 * context.
 */
package solmelin.setcallertune.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class SetCallerTuneActivity extends AppCompatActivity
{
	NativeAd nativeAd;
	RelativeLayout adContainer;

	public void loadNativeAd(Context context, NativeAdLayout adLayout)
	{
		nativeAd = new NativeAd(this, getResources().getString(2131689546));
		nativeAd.setAdListener(new SetCallerTuneNativeAdListener(this, adLayout, context));
		nativeAd.loadAd();
	}

	public void onBackPressed()
	{
		// Back finishes the activity directly rather than through super.onBackPressed().
		finish();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2131492896);

		adContainer = findViewById(2131296420);
		NativeAdLayout adLayout = findViewById(2131296426);
		loadNativeAd(this, adLayout);
	}
}
