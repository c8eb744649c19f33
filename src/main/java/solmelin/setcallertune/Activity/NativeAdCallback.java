/*
 * Fills CallerTuneActivity's NativeAdLayout once the native ad loads, reading the ad from
 * activity.nativeAd, so it must be attached to that same ad object. Loading hides adContainer,
 * inflates the ad view, adds the AdOptionsView, and binds the advertiser, body, social context,
 * call-to-action and sponsored texts. An error also hides adContainer and logs the code and
 * message.
 */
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
import java.util.List;

class NativeAdCallback implements NativeAdListener
{
	final CallerTuneActivity activity;
	final Context context;
	final NativeAdLayout adLayout;

	NativeAdCallback(CallerTuneActivity activity, NativeAdLayout adLayout, Context context)
	{
		this.activity = activity;
		this.adLayout = adLayout;
		this.context = context;
	}


	public void onAdClicked(Ad ad)
	{
	}

	public void onAdLoaded(Ad ad)
	{
		activity.adContainer.setVisibility(View.GONE);
		// Detaches any views from an earlier registration before the new view is bound below.
		activity.nativeAd.unregisterView();
		// attachToRoot is false, so layout params come from adLayout while the view is added
		// explicitly on the next line.
		LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(2131492899, adLayout, false);
		adLayout.addView(adView);
		LinearLayout adChoicesContainer = adView.findViewById(2131296282);
		AdOptionsView adOptionsView = new AdOptionsView(context, activity.nativeAd, adLayout);
		// Clears the container first so only the one options view sits at index 0.
		adChoicesContainer.removeAllViews();
		adChoicesContainer.addView(adOptionsView, 0);
		AdIconView nativeAdIcon = adView.findViewById(2131296421);
		TextView nativeAdTitle = adView.findViewById(2131296425);
		MediaView nativeAdMedia = adView.findViewById(2131296422);
		TextView nativeAdSocialContext = adView.findViewById(2131296423);
		TextView nativeAdBody = adView.findViewById(2131296418);
		TextView sponsoredLabel = adView.findViewById(2131296424);
		Button nativeAdCallToAction = adView.findViewById(2131296419);
		nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
		nativeAdBody.setText(activity.nativeAd.getAdBodyText());
		nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
		// INVISIBLE keeps the button's space in the layout when there is no call to action.
		nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
		sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
		List<View> clickableViews = new ArrayList<>();
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);
		// Only the title and button are passed as clickable views; the media and icon views are
		// handed over for the SDK to fill.
		activity.nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
	}

	public void onError(Ad ad, AdError adError)
	{
		activity.adContainer.setVisibility(View.GONE);
		Log.e("xy's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
	}

	public void onLoggingImpression(Ad ad)
	{
	}

	public void onMediaDownloaded(Ad ad)
	{
	}
}
