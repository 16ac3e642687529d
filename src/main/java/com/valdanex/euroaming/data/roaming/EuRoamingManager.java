/*
 * Classifies the device's mobile-data situation by comparing the SIM's country code and the
 * current network's country code against a fixed set of free-roaming countries, then reading the
 * global mobile-data and data-roaming settings. getNetworkState combines these checks into one
 * NetworkState constant, and getNetworkStateChanges polls it on a timer and emits only changes.
 * The country and operator getters raise TelephonyManagerUnavailableException when no
 * TelephonyManager was supplied.
 */
package com.valdanex.euroaming.data.roaming;

import android.content.ContentResolver;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valdanex.euroaming.util.RxUtil;

import hugo.weaving.DebugLog;

import io.reactivex.Flowable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class EuRoamingManager implements RoamingManager {

    /**
     * List of EU(+few neighbours) countries with free "roam like at home" mobile data.<br/>
     * <li/> If {@link TelephonyManager#getNetworkCountryIso()} returns country from this list, then mobile data
     * in the current network are not charged as paid roaming.
     */
    private static final String[] ROAMING_COUNTRY_ISO_ARRAY = {"at", "be", "bg", "ic", "hr", "cy", "cz", "dk", "ee",
            "fi", "fr", "gf", "de", "gi", "gr", "gp", "hu", "ie", "it", "lv", "lt", "lu", "mt", "mq", "pl", "pt", "re",
            "ro", "bl", "mf", "sk", "si", "es", "se", "nl", "is", "no", "li", "im", "je", "gg", "gb"};
    /**
     * The set is built once from the array. Its entries are lowercase two-letter codes, which is
     * why both country-code getters lowercase their results.
     */
    private static final Set<String> ROAMING_COUNTRY_ISO_SET = new HashSet<>(Arrays.asList(ROAMING_COUNTRY_ISO_ARRAY));

    private final ContentResolver mContentResolver;
    private final TelephonyManager mManager;

    public EuRoamingManager(ContentResolver contentResolver, TelephonyManager manager) {
        mContentResolver = contentResolver;
        this.mManager = manager;
    }

    /**
     * Builds a locale that has only a region so it can return that region's display name in the
     * default locale; on an English device, "fr" yields "France".
     */
    private static String mapCountryReadableFromCode(@NonNull String code) {
        return new Locale("", code).getDisplayCountry();
    }

    /**
     * @return Used country code, of user's home network country.
     * <br/>
     * <br/> "gr": Greece
     * <br/> "fr": France
     * <br/> "gb": Great Britain
     * <br/> "cz": Czech Republic
     * @throws {@link TelephonyManagerUnavailableException} When [mManager] is not available
     */
    @NonNull
    @DebugLog
    private String getCountryCodeHome() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        // Trimming and lowercasing normalise the value, so " FR" becomes "fr" and matches both the
        // set and the network code.
        return mManager.getSimCountryIso().trim().toLowerCase();
    }

    /**
     * @return Readable name of user's home network country.
     * <br/> "Greece"
     * <br/> "France"
     * <br/> "United Kingdom"
     * <br/> "Czech Republic"
     * @throws {@link TelephonyManagerUnavailableException} When [mManager] is not available
     */
    public String getCountryReadableHome() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        return mapCountryReadableFromCode(getCountryCodeHome());
    }

    @NonNull
    @DebugLog
    private String getCountryCodeCurrent() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        return mManager.getNetworkCountryIso().trim().toLowerCase();
    }

    @DebugLog
    public String getCountryReadableCurrent() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        return mapCountryReadableFromCode(getCountryCodeCurrent());
    }

    @Override
    @DebugLog
    public boolean isCurrentNetworkHome() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        // Two empty codes would compare equal here; getNetworkState avoids that case by checking
        // isAbleDecideState first.
        return getCountryCodeHome().equals(getCountryCodeCurrent());
    }

    @DebugLog
    public boolean isEuSim() {
        checkTelephonyManagerAvailable();
        return ROAMING_COUNTRY_ISO_SET.contains(getCountryCodeHome());
    }

    @Override
    @DebugLog
    public boolean isCurrentNetworkWithoutRoaming() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        return ROAMING_COUNTRY_ISO_SET.contains(getCountryCodeCurrent());
    }

    private void checkTelephonyManagerAvailable() throws TelephonyManagerUnavailableException {
        if (mManager == null) {
            throw new TelephonyManagerUnavailableException();
        }
    }

    @Override
    public boolean isSimReady() {
        return mManager != null && mManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    private boolean isAbleDecideState() {
        // Calls the country getters, which throw when there is no TelephonyManager;
        // getNetworkState reaches this only after isSimReady has confirmed that one exists.
        return !TextUtils.isEmpty(getCountryCodeHome()) && !TextUtils.isEmpty(getCountryCodeCurrent());
    }

    @Override
    @DebugLog
    public @NetworkState
    int getNetworkState() {
        // The order of checks matters. isSimReady comes first and short-circuits, so the later
        // calls never meet a missing TelephonyManager. The remaining tests run in turn: a non-EU
        // SIM, then a home-country network, then a free-roaming network (split by the roaming and
        // mobile-data settings), and finally paid roaming. For example, SIM "fr" on network "de"
        // with data_roaming 1 and mobile_data 1 gives STATE_WITHOUT_ROAMING_ACTIVE; SIM "fr" on
        // network "us" with data_roaming 0 gives STATE_PAID_ROAMING_DATA_INACTIVE.
        return isSimReady() && isAbleDecideState() ?
                !isEuSim() ? NetworkState.STATE_NON_EU_SIM
                        : isCurrentNetworkHome() ? NetworkState.STATE_HOME
                        : isCurrentNetworkWithoutRoaming() ?
                        (!isMobileDataRoamingEnabled()) ? NetworkState.STATE_WITHOUT_ROAMING_DATA_ABROAD_INACTIVE
                                : (!isMobileDataEnabled()) ? NetworkState.STATE_WITHOUT_ROAMING_MOBILE_DATA_INACTIVE
                                : NetworkState.STATE_WITHOUT_ROAMING_ACTIVE
                        : isAbleConnectAbroad() ? NetworkState.STATE_PAID_ROAMING_ACTIVE
                        : NetworkState.STATE_PAID_ROAMING_DATA_INACTIVE
                : NetworkState.STATE_UNKNOWN;
    }

    @Override
    public Flowable<Integer> getNetworkStateChanges(int checkIntervalSeconds) {
        // Emits immediately because the initial delay is 0, then recomputes the state every
        // checkIntervalSeconds. distinctUntilChanged drops repeats, so a run of STATE_HOME
        // readings yields a single emission.
        return Flowable
                .interval(0, checkIntervalSeconds, TimeUnit.SECONDS)
                .map(l -> getNetworkState())
                .distinctUntilChanged()
                .compose(RxUtil.applyFlowableSchedulers());
    }

    @DebugLog
    public String getOperatorNameHome() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        return mManager.getSimOperatorName();
    }

    @DebugLog
    public String getOperatorNameCurrent() throws TelephonyManagerUnavailableException {
        checkTelephonyManagerAvailable();
        return mManager.getNetworkOperatorName();
    }

    private boolean isMobileDataEnabled() {
        // A missing setting defaults to 1, so mobile data counts as enabled unless it is
        // explicitly set to another value.
        return (Settings.Global.getInt(mContentResolver, "mobile_data", 1) == 1);
    }

    private boolean isMobileDataRoamingEnabled() {
        // Here the default is 0, so data roaming counts as disabled unless the setting is present
        // and equal to 1.
        return (Settings.Global.getInt(mContentResolver, "data_roaming", 0) == 1);
    }

    /**
     * @return Data roaming ability
     * <br/>
     * <br/> true: You can roam data
     * <br/> false: You can NOT roam data
     */
    @Override
    public boolean isAbleConnectAbroad() {
        return isMobileDataRoamingEnabled() && isMobileDataEnabled();
    }


    /**
     * Thrown by checkTelephonyManagerAvailable when the manager passed to the constructor was
     * null.
     */
    private class TelephonyManagerUnavailableException extends RuntimeException {
        TelephonyManagerUnavailableException() {
            super("Check if Telephony manager is available before calling methods.");
        }
    }
}
