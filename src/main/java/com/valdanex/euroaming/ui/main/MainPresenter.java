/*
 * Turns network state changes from RoamingManager into view updates and a paid-roaming
 * notification. startDataRoamingStateScan subscribes to the state stream and routes each value
 * through changeState. changeState picks a show method on the attached view and shows or cancels
 * the notification. onButtonClicked rereads the current state to choose a settings screen, and
 * detachView disposes the subscription before dropping the view.
 */
package com.valdanex.euroaming.ui.main;

import android.support.annotation.Nullable;

import com.valdanex.euroaming.data.roaming.NetworkState;
import com.valdanex.euroaming.data.roaming.RoamingManager;
import com.valdanex.euroaming.ui.base.MvpBasePresenter;
import com.valdanex.euroaming.watcher.NotificationHelper;

import hugo.weaving.DebugLog;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class MainPresenter extends MvpBasePresenter<MainMvpView> {

    /***
     * Subscription to the roaming state
     */
    @Nullable
    private Disposable mStateDisposable = null;

    /***
     * Data provided to the presenter
     */
    private final RoamingManager mRoamingManager;
    private final NotificationHelper mNotificationHelper;

    public MainPresenter(
            RoamingManager roamingManager,
            NotificationHelper notificationHelper) {
        mRoamingManager = roamingManager;
        mNotificationHelper = notificationHelper;
    }

    /***
     * Starts the scanning process for roaming state changes.
     */
    void startDataRoamingStateScan() {
        // The handle is kept so detachView can dispose it. Errors are only logged, and an error
        // ends the stream, so no further states arrive after one.
        mStateDisposable = mRoamingManager.getNetworkStateChanges(2)
                .subscribe(newState -> changeState(newState),
                        throwable -> Timber.e(throwable));
    }

    @DebugLog
    final void changeState(int newState) {
        // A value matching no case changes nothing on screen, but the notification below is still
        // cancelled.
        switch (newState) {
            case NetworkState.STATE_UNKNOWN:
                getViewOrThrow().showNetworkUnknown();
                break;
            case NetworkState.STATE_HOME:
                getViewOrThrow().showNetworkHome();
                break;
            case NetworkState.STATE_WITHOUT_ROAMING_ACTIVE:
                getViewOrThrow().showNetworkWithoutRoaming(true);
                break;
            case NetworkState.STATE_WITHOUT_ROAMING_MOBILE_DATA_INACTIVE:
            // Both kinds of disabled data share one screen with a visible button; they differ only
            // in which settings onButtonClicked opens.
            case NetworkState.STATE_WITHOUT_ROAMING_DATA_ABROAD_INACTIVE:
                getViewOrThrow().showNetworkWithoutRoaming(false);
                break;
            case NetworkState.STATE_PAID_ROAMING_ACTIVE:
                getViewOrThrow().showNetworkPaidRoamingActive();
                break;
            case NetworkState.STATE_PAID_ROAMING_DATA_INACTIVE:
                getViewOrThrow().showNetworkPaidRoamingInactive();
                break;
            case NetworkState.STATE_NON_EU_SIM:
                getViewOrThrow().showNonEuSim();
                break;
        }

        // Show notification when needed
        if (newState == NetworkState.STATE_PAID_ROAMING_ACTIVE)
            mNotificationHelper.showPaidRoamingNotification();
        else
            mNotificationHelper.cancelPaidRoamingNotification();
    }

    /***
     * Stops any running disposables.
     */
    private void stopDisposables() {
        // The isDisposed check avoids disposing twice, and clearing the handle makes a later call
        // do nothing.
        if (mStateDisposable != null && !mStateDisposable.isDisposed()) {
            mStateDisposable.dispose();
            mStateDisposable = null;
        }
    }

    /***
     * Received when the button is clicked.
     */
    void onButtonClicked() {
        // The state is read fresh rather than taken from the last changeState value, so it can
        // differ from what is on screen. For example, STATE_PAID_ROAMING_ACTIVE opens roaming
        // settings. Every state whose screen hides the button reaches the default case and is only
        // logged.
        switch (mRoamingManager.getNetworkState()) {
            case NetworkState.STATE_WITHOUT_ROAMING_MOBILE_DATA_INACTIVE:
                getViewOrThrow().navigateToGeneralMobileDataSettings();
                break;

            case NetworkState.STATE_WITHOUT_ROAMING_DATA_ABROAD_INACTIVE:
            case NetworkState.STATE_PAID_ROAMING_ACTIVE:
                getViewOrThrow().navigateToRoamingSettings();
                break;

            default:
                Timber.wtf("Button clicked for state: " + mRoamingManager.getNetworkState());
        }
    }

    /***
     * Called by the activity interface when the view is destroyed.
     */
    @Override
    public void detachView() {
        // Stop anything that is pending
        stopDisposables();

        // Detach from the view
        super.detachView();
    }
}
