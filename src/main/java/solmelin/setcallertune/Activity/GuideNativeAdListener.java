/*
 * Fills a native ad view for GuideActivity once the ad loads, reading the ad from
 * guideActivity.nativeAd and placing a newly inflated view inside the NativeAdLayout given to the
 * constructor. On error, the activity's adContainer is hidden and the error code and message are
 * logged. On load, the container is also hidden, the previous binding is released, and a new view
 * is inflated, filled and bound to the ad. The remaining callbacks do nothing.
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

class GuideNativeAdListener implements NativeAdListener {
    final Context context;
    final NativeAdLayout adLayout;
    final GuideActivity guideActivity;

    GuideNativeAdListener(GuideActivity guideActivity, NativeAdLayout adLayout, Context context) {
        this.guideActivity = guideActivity;
        this.adLayout = adLayout;
        this.context = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.guideActivity.adContainer.setVisibility(View.GONE);
        Log.e("tm's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        guideActivity.adContainer.setVisibility(View.GONE);
        // Releases the ad's binding to any view registered earlier, before
        // registerViewForInteraction binds it to the new view.
        guideActivity.nativeAd.unregisterView();
        // Inflated with attachToRoot false and attached by the next line, so the view takes layout
        // parameters from adLayout without being added twice.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(guideActivity).inflate(2131492899, adLayout, false);
        adLayout.addView(adView);
        LinearLayout adChoicesContainer =  adView.findViewById(2131296282);
        AdOptionsView adOptionsView = new AdOptionsView(context, guideActivity.nativeAd, adLayout);
        // Clearing first keeps a single AdOptionsView in the container even if it already held
        // children.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon =  adView.findViewById(2131296421);
        TextView nativeAdTitle =  adView.findViewById(2131296425);
        MediaView nativeAdMedia =  adView.findViewById(2131296422);
        TextView nativeAdSocialContext =  adView.findViewById(2131296423);
        TextView nativeAdBody =  adView.findViewById(2131296418);
        TextView sponsoredLabel =  adView.findViewById(2131296424);
        Button nativeAdCallToAction =  adView.findViewById(2131296419);
        nativeAdTitle.setText(guideActivity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(guideActivity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(guideActivity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(guideActivity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(guideActivity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(guideActivity.nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button respond to clicks; the other texts do not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Runs last, once every text is filled, and binds the ad to the whole view with its media
        // and icon views.
        guideActivity.nativeAd.registerViewForInteraction( adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
