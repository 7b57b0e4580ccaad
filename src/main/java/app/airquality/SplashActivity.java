package app.airquality;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.androidcalendar.projects.cloud.R;
import com.host.bridge.HostBridge;

import app.base.BaseActivity;
import app.data.config.AdConfig;
import app.main.ui.page.settings.MainActivity;

/**
 * The start-up page: runs the weather-tip ad step, then opens the settings page when the step was
 * skipped or closed. A tapped tip opens ActionRunner, and this page closes once it is up.
 */
public class SplashActivity extends BaseActivity<Object> implements HostBridge.Listener {
    final AdHost host = new AdHost();
    WeatherAdFragment step;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HostBridge.setListener(this);
        String placement = getString(R.string.weather_ad_placement);
        step = new WeatherAdFragment(host, this, placement, new AdConfig.Builder().withPlacementId(placement).build());
        step.start(this::onStepFinished);
    }

    private void onStepFinished() {
        if (host.skipped || host.closed) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onReady(Activity activity) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (HostBridge.getListener() == this) {
            HostBridge.setListener(null);
        }
        super.onDestroy();
    }
}
