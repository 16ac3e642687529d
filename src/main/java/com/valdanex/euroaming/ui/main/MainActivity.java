/*
 * Shows the device's roaming state on one screen and lets the user open the matching system
 * settings. The injected presenter is attached in onCreate and starts a state scan, then calls
 * back into one of the show methods. Each show method rewrites the same title, subtitle, tinted
 * image and action button. Button clicks go back to the presenter, which picks a navigate method,
 * and onDestroy detaches the presenter so its subscription is stopped.
 */
package com.valdanex.euroaming.ui.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.valdanex.euroaming.R;
import com.valdanex.euroaming.databinding.ActivityMainBinding;
import com.valdanex.euroaming.util.IntentUtil;

import dagger.android.AndroidInjection;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements MainMvpView {

    private static final String TAG = MainActivity.class.getSimpleName();

    /***
     * Presenter
     */
    @Inject
    MainPresenter mainPresenter;

    /***
     * UI references using data binding
     */
    ActivityMainBinding mViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter field is filled here, before its first use below; dagger-android expects
        // the injection before super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        mViews = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The view must be attached before the scan starts, because the presenter reaches the view
        // through getViewOrThrow and would throw on a state delivered while detached.
        mainPresenter.attachView(this);
        mainPresenter.startDataRoamingStateScan();
        // The click passes no state; the presenter reads the current network state itself to
        // choose which settings screen to open.
        mViews.button.setOnClickListener(view -> mainPresenter.onButtonClicked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also disposes the presenter's state subscription, so no further show calls
        // reach this finished activity.
        mainPresenter.detachView();
    }

    @DebugLog
    @Override
    public void showNetworkUnknown() {
        mViews.title.setText(R.string.network_unknown_title);
        mViews.subtitle.setText(R.string.network_unknown_subtitle);

        mViews.image.setImageResource(R.drawable.question);
        mViews.image.setColorFilter(ContextCompat.getColor(this, R.color.orange));

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        mViews.button.setVisibility(View.INVISIBLE);
    }

    @DebugLog
    @Override
    public void showNetworkHome() {
        mViews.title.setText(R.string.network_home_title);
        mViews.subtitle.setText(R.string.network_home_subtitle);

        mViews.image.setImageResource(R.drawable.check);
        mViews.image.setColorFilter(ContextCompat.getColor(this, R.color.light_green));

        mViews.button.setVisibility(View.INVISIBLE);
    }

    @DebugLog
    @Override
    public void showNetworkWithoutRoaming(boolean isDataEnabled) {
        mViews.title.setText(R.string.network_without_roaming_title);
        mViews.subtitle.setText(R.string.network_without_roaming_subtitle);

        mViews.image.setImageResource(R.drawable.check);
        mViews.image.setColorFilter(ContextCompat.getColor(this, R.color.light_green));

        // The button is offered only when data is off. The presenter sends false for both the
        // mobile-data-off and the data-abroad-off states, and a click then opens general mobile
        // data or roaming settings respectively.
        if (isDataEnabled)
            mViews.button.setVisibility(View.INVISIBLE);
        else {
            mViews.button.setText(R.string.network_without_roaming_button);
            mViews.button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetworkPaidRoamingInactive() {
        mViews.title.setText(R.string.network_paid_roaming_inactive_title);
        mViews.subtitle.setText(R.string.network_paid_roaming_inactive_subtitle);

        mViews.image.setImageResource(R.drawable.alert);
        mViews.image.setColorFilter(ContextCompat.getColor(this, R.color.orange));

        mViews.button.setVisibility(View.INVISIBLE);
    }

    @DebugLog
    @Override
    public void showNetworkPaidRoamingActive() {
        mViews.title.setText(R.string.network_paid_roaming_active_title);
        mViews.subtitle.setText(R.string.network_paid_roaming_active_subtitle);

        mViews.image.setImageResource(R.drawable.alert);
        mViews.image.setColorFilter(ContextCompat.getColor(this, R.color.red));

        // A click in this state opens the roaming settings.
        mViews.button.setText(R.string.network_paid_roaming_active_button);
        mViews.button.setVisibility(View.VISIBLE);
    }

    @DebugLog
    @Override
    public void showNonEuSim() {
        mViews.title.setText(R.string.non_eu_sim_title);
        mViews.subtitle.setText(R.string.non_eu_subtitle);

        mViews.image.setImageResource(R.drawable.question);
        mViews.image.setColorFilter(ContextCompat.getColor(this, R.color.orange));

        mViews.button.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToRoamingSettings() {
        IntentUtil.openDataRoamingSettings(this);
    }

    @Override
    public void navigateToGeneralMobileDataSettings() {
        IntentUtil.openDataMobileSettings(this);
    }

}
