/*
 * Checks EuRoamingManager against Robolectric's telephony service and global settings, which
 * Device sets before each call. The tests cover readable names and operators, the SIM and network
 * flags, and the resulting NetworkState. They also cover how country codes are normalized and what
 * happens with no TelephonyManager.
 */
package com.valdanex.euroaming.data.roaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.valdanex.euroaming.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EuRoamingManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built from the Robolectric content resolver and telephony service, so changes made through
     * Device are visible to it.
     */
    private final EuRoamingManager manager =
            new EuRoamingManager(app.getContentResolver(), app.getSystemService(TelephonyManager.class));

    @Test
    public void publicCallsReadSimAndNetwork() {
        Device.set("de", "us");
        Device.telephony().setSimOperatorName("Home Mobile");
        Device.telephony().setNetworkOperatorName("Abroad Wireless");
        Device.setting("data_roaming", 1);

        assertEquals("Germany", manager.getCountryReadableHome());
        assertEquals("United States", manager.getCountryReadableCurrent());
        assertEquals("Home Mobile", manager.getOperatorNameHome());
        assertEquals("Abroad Wireless", manager.getOperatorNameCurrent());
        assertTrue(manager.isEuSim());
        assertFalse(manager.isCurrentNetworkHome());
        // A German SIM on a US network is neither home nor free roaming, so with data_roaming set
        // to 1 the state is paid roaming active.
        assertFalse(manager.isCurrentNetworkWithoutRoaming());
        assertTrue(manager.isSimReady());
        assertTrue(manager.isAbleConnectAbroad());
        assertEquals(NetworkState.STATE_PAID_ROAMING_ACTIVE, manager.getNetworkState());
    }

    @Test
    public void codesAreTrimmedAndLowercasedAndAnEmptyOneLeavesTheStateUnknown() {
        Device.set(" CZ", "De ");
        Device.setting("data_roaming", 1);
        // After trimming and lowercasing, " CZ" and "De " read as a cz SIM on a de network, which
        // with roaming allowed gives the without-roaming active state.
        assertEquals(NetworkState.STATE_WITHOUT_ROAMING_ACTIVE, manager.getNetworkState());

        Device.set("cz", "");
        assertEquals(NetworkState.STATE_UNKNOWN, manager.getNetworkState());
    }

    @Test
    public void withoutTelephonyManagerTheSimIsNotReadyAndTheStateUnknown() {
        EuRoamingManager none = new EuRoamingManager(app.getContentResolver(), null);

        // A missing TelephonyManager reads as not ready and unknown, yet the lookups that need its
        // data throw.
        assertFalse(none.isSimReady());
        assertEquals(NetworkState.STATE_UNKNOWN, none.getNetworkState());
        assertThrows(RuntimeException.class, none::getCountryReadableHome);
        assertThrows(RuntimeException.class, none::isEuSim);
        assertThrows(RuntimeException.class, none::getOperatorNameCurrent);
    }
}
