package com.valdanex.euroaming.data.roaming;

import io.reactivex.Flowable;

/**
 * Reports where the device is roaming relative to its SIM country. getNetworkState returns one
 * NetworkState value.
 */
public interface RoamingManager {

    /**
     * Checks if user currently connects to network with [currentOperatorIso: simIso]
     *
     * @return If user is inside network with [currentOperatorIso: simIso]
     */
    boolean isCurrentNetworkHome();

    /**
     * Checks if user currently connects to network with [currentOperatorIso IN ROAMING_COUNTRY_ISO_ARRAY]
     */
    boolean isCurrentNetworkWithoutRoaming();

    /**
     * Check if sim card is inserted and ready
     *
     * @return true if the sim state is {@link android.telephony.TelephonyManager#SIM_STATE_READY}
     */
    boolean isSimReady();

    /**
     * @return Possible permutation of [current connected network vs home network] state
     */
    @NetworkState
    int getNetworkState();

    /**
     * EuRoamingManager emits the current state immediately and afterwards only when a poll every
     * checkIntervalSeconds finds a different value.
     */
    Flowable<Integer> getNetworkStateChanges(int checkIntervalSeconds);

    /**
     * Check if can connect abroad.
     * <p>
     * It is decided by user config:
     * 1. Paid roam permitted
     * 2. Mobile data on
     * It doesn't matter if inside home or abroad
     */
    boolean isAbleConnectAbroad();

}
