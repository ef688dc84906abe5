/*
 * Places both panorama lists in their containers and switches between them by changing the
 * containers' visibility. Neither fragment is replaced, so each one keeps its state while hidden.
 */
package com.valmedex.identify.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmedex.identify.R;
import com.valmedex.identify.fragment.AbroadFragment;
import com.valmedex.identify.fragment.DomesticFragment;

/**
 * The VR panoramas: the domestic and the abroad list as two tabs.
 */
public class PanoramaActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);
        // After a recreation, the fragment manager restores the fragments itself, and adding them
        // again would stack duplicates. commitNow attaches them before the views below are looked
        // up.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.domesticPage, DomesticFragment.class, null)
                    .add(R.id.abroadPage, AbroadFragment.class, null)
                    .commitNow();
        }
        View domesticPage = findViewById(R.id.domesticPage);
        View abroadPage = findViewById(R.id.abroadPage);
        // Each tab shows its own container and hides the other one with GONE, so the hidden list
        // takes no space.
        findViewById(R.id.domestic).setOnClickListener(v -> {
            domesticPage.setVisibility(View.VISIBLE);
            abroadPage.setVisibility(View.GONE);
        });
        findViewById(R.id.abroad).setOnClickListener(v -> {
            abroadPage.setVisibility(View.VISIBLE);
            domesticPage.setVisibility(View.GONE);
        });
    }
}
