/*
 * Shows a language spinner and a Next button that leads to Register1, with a banner and an
 * interstitial on the way. onCreate attaches the banner, creates the interstitial, and fills the
 * spinner from a one-item list. It wires Next, sets the ad listener, and only then starts loading
 * the ad. Pressing Next shows a "Saving data..." dialog and waits 2000 ms. Then it either shows
 * the loaded interstitial or opens Register1 directly. Dismissing the ad also opens Register1.
 */
package com.belnotix.quick.loan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

public class Language extends AppCompatActivity {
    private AdView adView;
    private ProgressDialog progressDialog;
    /**
     * Used only by the Next route. If it has not loaded when the 2000 ms delay ends, Register1
     * opens with no ad.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        Spinner spinner = findViewById(R.id.spinner);
        // The spinner gets exactly one entry, "English", so that is the only value it can show.
        List<String> categories = new ArrayList<>();
        categories.add("English");

        // simple_spinner_item draws the closed spinner, and simple_spinner_dropdown_item, set
        // below, draws each row of the open list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        Button next = findViewById(R.id.next);
        next.setOnClickListener(v -> {
            showProgressDialog();
            // The delay starts counting at the click, while loadAd was called at the end of
            // onCreate. Waiting longer before pressing Next makes a loaded ad more likely.
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(Language.this, Register1.class));
                }
            }, 2000);
        });
        // Only dismissal moves on to Register1. Load errors are not handled here and end in the
        // direct fallback in the click handler.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(Language.this, Register1.class));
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
    }

    /**
     * Called only from the Next handler. The dialog is kept in the field for the delayed
     * dismissal.
     */
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, "", "Saving data...", true);
    }

    /**
     * Does nothing when no dialog is held, and clears the field after dismissing it.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner and the interstitial before the superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }
}
