package com.valdanex.euroaming;

import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Puts the test device into the state that the app reads.
 */
public final class Device {

    private Device() {
    }

    public static ShadowTelephonyManager telephony() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
    }

    /** A ready SIM of country sim in a network of country network. */
    public static void set(String sim, String network) {
        telephony().setSimCountryIso(sim);
        telephony().setNetworkCountryIso(network);
        telephony().setSimState(TelephonyManager.SIM_STATE_READY);
    }

    public static void setting(String name, int value) {
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), name, value);
    }
}
