package com.app.core.ui;

import android.os.Bundle;
import android.util.Log;

import com.app.core.banner.view.PrefStore;
import com.mitaNo.masp_1yiaIvRAVjearkXlyy.masp_45quOocUDpdcaM.GameActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import core.NativeBridge;

import promo.PromoDialog;

import storage.Files;

/**
 * The game activity as host of the cross-promotion exit dialog: builds the PromoDialog from the
 * shipped promo config asset and shows it when back is pressed.
 */
public abstract class HostActivity extends GameActivity {
    /** Asset holding the Base64 text of the zlib-compressed promo config JSON. */
    public static final String PROMO_CONFIG_ASSET = "promo.cfg";

    private static final String TAG = "HostActivity";

    private PromoDialog promoDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        promoDialog = new PromoDialog(new PrefStore(this), this, readPromoConfig());
    }

    private String readPromoConfig() {
        try {
            InputStream in = NativeBridge.openAsset(PROMO_CONFIG_ASSET);
            try {
                return new String(Files.readAll(in), StandardCharsets.UTF_8).trim();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + PROMO_CONFIG_ASSET, e);
        }
    }

    @Override
    public void onBackPressed() {
        promoDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        promoDialog.dispose();
        super.onDestroy();
    }

    public PromoDialog getPromoDialog() {
        return promoDialog;
    }

    public String getAppId() {
        return getPackageId();
    }

    public String getPrivateDirPath() {
        return getFilesDirPath();
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public void logEvent(String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    /**
     * The exit dialog's Yes: leave the game.
     */
    public void onDialogConfirmed() {
        finish();
    }
}
