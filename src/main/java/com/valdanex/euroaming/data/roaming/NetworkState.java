package com.valdanex.euroaming.data.roaming;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means this annotation only guides compile-time checks on int values. At runtime
 * the states are plain ints.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NetworkState {
    /**
     * Changes are detected by comparing values, so each constant needs a distinct number. They
     * currently run from 0 to 7.
     */
    int
    /**
     * SIM card not ready or home/current country code not known.
     */
            STATE_UNKNOWN = 0,

    /**
     * EU sim, connected to a network of the sim's home country.
     */
    STATE_HOME = 1,

    /**
     * Abroad: connected to a network in a free-roaming country.
     * <br/> User setting: Roaming is enabled.
     * <br/> User setting: Mobile data is enabled.
     */
    STATE_WITHOUT_ROAMING_ACTIVE = 2,

    /**
     * Abroad: connected to a network in a free-roaming country.
     * <br/> User setting: Roaming is enabled.
     * <br/> User setting: Mobile data is disabled.
     */
    STATE_WITHOUT_ROAMING_MOBILE_DATA_INACTIVE = 3,

    /**
     * Abroad: connected to a network in a free-roaming country.
     * <br/> User setting: Roaming is disabled.
     */
    STATE_WITHOUT_ROAMING_DATA_ABROAD_INACTIVE = 4,

    /**
     * Abroad: connected to non EU network. It's paid to roam to this network.
     * <br/> User setting: Mobile data is enabled.
     * <br/> User setting: Roaming is enabled.
     */
    STATE_PAID_ROAMING_ACTIVE = 5,

    /**
     * Abroad: connected to non EU network. It's paid to roam to this network.
     * <br/> User setting: Mobile data or roaming is disabled.
     */
    STATE_PAID_ROAMING_DATA_INACTIVE = 6,

    /**
     * Non EU sim inserted to device.
     */
    STATE_NON_EU_SIM = 7;

}
