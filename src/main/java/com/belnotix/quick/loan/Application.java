/*
 * Lets the user pick one of two loan screens, with a banner on this screen and an interstitial in
 * front of each choice. Button a leads to ShortLoans after a 3000 ms wait, and button b leads to
 * LongLoans after a 2000 ms wait. During each wait a modal progress dialog is shown. When the wait
 * ends, the dialog is removed and the route's interstitial is shown if it has loaded; if not, the
 * target screen opens at once. Each interstitial's dismissal callback opens the same target, so
 * both paths end on the same screen.
 */
package com.belnotix.quick.loan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Application extends AppCompatActivity {
    private AdView adView;
    /**
     * interstitialAd is used for ShortLoans (button a) and interstitialAd1 for LongLoans (button
     * b). Both start loading in onCreate.
     */
    private InterstitialAd interstitialAd, interstitialAd1;
    /**
     * Holds the currently shown dialog, or null. Both delayed runnables use it through
     * removeProgressDialog.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd1 = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        Button btn = findViewById(R.id.a);
        Button btn1 = findViewById(R.id.b);
        btn.setOnClickListener(view -> {
            showProgressDialog();
            // By the time this 3000 ms delay ends, the ad has had that long since loadAd was
            // called in onCreate. If it is still not loaded, ShortLoans opens with no ad.
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(Application.this, ShortLoans.class));
                }
            }, 3000);
        });
        // The listener is registered before loadAd. Only dismissal navigates, so a failed load
        // leaves the click handler's isAdLoaded check as the only way forward.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(Application.this, ShortLoans.class));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {  

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
        btn1.setOnClickListener(view -> {
            showProgressDialog();
            // The shorter 2000 ms wait applies to the LongLoans route only. Apart from the delay,
            // the flow matches button a.
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if (interstitialAd1.isAdLoaded()) {    
                    interstitialAd1.show();
                } else {
                    startActivity(new Intent(Application.this, LongLoans.class));
                }
            }, 2000);
        });
        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Runs after the user closes the ad, so LongLoans opens on top of this screen.
                startActivity(new Intent(Application.this, LongLoans.class));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd1.loadAd();

    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, "", "Loading...", true);
    }

    /**
     * Does nothing when the field is already null, and clears it after dismissal.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // All three ad objects are null-checked before destroy, then the superclass teardown runs.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) interstitialAd.destroy();
        if (interstitialAd1 != null) interstitialAd1.destroy();
        super.onDestroy();
    }
}
