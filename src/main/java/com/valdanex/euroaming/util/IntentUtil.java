package com.valdanex.euroaming.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens system settings screens.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    public static void openDataRoamingSettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }

    /**
     * The mobile data switch sits in the data usage settings from API 28, in the wireless settings
     * before.
     */
    public static void openDataMobileSettings(Context context) {
        context.startActivity(new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Settings.ACTION_DATA_USAGE_SETTINGS : Settings.ACTION_WIRELESS_SETTINGS));
    }
}
