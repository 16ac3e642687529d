/*
 * Contract for showing and cancelling the paid-roaming notification.
 */
package com.valdanex.euroaming.watcher;

public interface NotificationHelper {

    void showPaidRoamingNotification();

    void cancelPaidRoamingNotification();
}
