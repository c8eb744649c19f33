package solmelin.setcallertune.Activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

/**
 * Fills the native ad layout for CallerTuneActivity once its ad loads, and hides adContainer on
 * both success and error.
 */
class NativeAdCallback implements NativeAdListener
{
	final CallerTuneActivity activity;
	final Context context;
	final NativeAdLayout adLayout;

	NativeAdCallback(CallerTuneActivity callertuneactivity, NativeAdLayout nativeadlayout, Context paramContext)
	{
		activity = callertuneactivity;
		adLayout = nativeadlayout;
		context = paramContext;
	}


	public void onAdClicked(Ad ad)
	{
	}

	public void onAdLoaded(Ad ad)
	{
		activity.adContainer.setVisibility(View.GONE);
		// Drops views registered by an earlier load before new ones are registered below.
		activity.nativeAd.unregisterView();
		LayoutInflater layoutinflater = LayoutInflater.from(activity);
		// Inflated without attaching, then added explicitly. Each load adds another child to
		// adLayout.
		LinearLayout linearlayout = (LinearLayout) layoutinflater.inflate(2131492899, adLayout, false);
		adLayout.addView(linearlayout);
		LinearLayout linearlayout1 = (LinearLayout) linearlayout.findViewById(2131296282);
		AdOptionsView adoptionsview = new AdOptionsView(context, activity.nativeAd, adLayout);
		// Clears the choices container so only this AdOptionsView sits at index 0.
		linearlayout1.removeAllViews();
		linearlayout1.addView(adoptionsview, 0);
		AdIconView adiconview = (AdIconView) linearlayout.findViewById(2131296421);
		TextView textview = (TextView) linearlayout.findViewById(2131296425);
		MediaView mediaview = (MediaView) linearlayout.findViewById(2131296422);
		TextView textview1 = (TextView) linearlayout.findViewById(2131296423);
		TextView textview2 = (TextView) linearlayout.findViewById(2131296418);
		TextView textview3 = (TextView) linearlayout.findViewById(2131296424);
		Button button = (Button) linearlayout.findViewById(2131296419);
		textview.setText(activity.nativeAd.getAdvertiserName());
		textview2.setText(activity.nativeAd.getAdBodyText());
		textview1.setText(activity.nativeAd.getAdSocialContext());
		int visiblity;
		if (activity.nativeAd.hasCallToAction())
			visiblity = View.VISIBLE;
		else
			visiblity = View.INVISIBLE;

		button.setVisibility(visiblity);
		button.setText(activity.nativeAd.getAdCallToAction());
		textview3.setText(activity.nativeAd.getSponsoredTranslation());
		// Only the advertiser name and the button are registered as clickable, together with the
		// media and icon views.
		ArrayList arraylist = new ArrayList();
		arraylist.add(textview);
		arraylist.add(button);
		activity.nativeAd.registerViewForInteraction(linearlayout, mediaview, adiconview, arraylist);
	}

	public void onError(Ad ad, AdError adError)
	{
		activity.adContainer.setVisibility(View.GONE);
		// Logs the error code and message. The container is already hidden, so the screen shows no
		// ad.
		Log.e("xy's", (new StringBuilder("onError:n ")).append(adError.getErrorCode()).append(" ").append(adError.getErrorMessage()).toString());
	}

	public void onLoggingImpression(Ad ad)
	{
	}

	public void onMediaDownloaded(Ad ad)
	{
	}
}
