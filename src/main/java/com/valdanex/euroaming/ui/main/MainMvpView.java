/*
 * Callbacks through which the presenter renders one of six network states and opens mobile data or
 * roaming settings.
 */
package com.valdanex.euroaming.ui.main;

import com.valdanex.euroaming.ui.base.MvpView;

/**
 * MVP view for MainActivity
 */
interface MainMvpView extends MvpView {

    void showNetworkUnknown();
    void showNetworkHome();

    void showNetworkWithoutRoaming(boolean isDataEnabled);

    void showNetworkPaidRoamingInactive();
    void showNetworkPaidRoamingActive();

    void showNonEuSim();

    void navigateToRoamingSettings();

    void navigateToGeneralMobileDataSettings();
}
