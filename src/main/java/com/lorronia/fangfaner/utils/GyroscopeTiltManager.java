/*
 * Integrates gyroscope angular velocity into tilt angles for registered GyroscopeImageView
 * instances and pushes them to the views as progress values between -1 and 1. It is a process-wide
 * singleton. Views are added with registerView. Activities call register and unregister, which
 * switch updates on or off for views whose context unwraps to that activity and attach or detach
 * the single sensor listener. A view only moves while its flag in trackedViews is true, and its
 * angles are clamped to plus or minus maxTilt before scaling.
 */
package com.lorronia.fangfaner.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.lorronia.fangfaner.view.GyroscopeImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GyroscopeTiltManager implements SensorEventListener {

    /**
     * The value says whether the view currently receives tilt updates; disabled views keep their
     * accumulated angles.
     */
    private Map<GyroscopeImageView, Boolean> trackedViews = new HashMap<>(9);
    private List<Activity> activities = new ArrayList<>();

    private SensorManager sensorManager;
    /**
     * Sensor timestamp of the previous event in nanoseconds; 0 means there is no baseline yet.
     */
    private long lastTimestamp;

    /**
     * Angles are clamped to ±π/2 and divided by this value to form progress.
     */
    private double maxTilt = Math.PI / 2;

    /**
     * The JVM initializes the holder class on the first getInstance call, which gives lazy and
     * thread-safe creation.
     */
    private static class InstanceHolder {
        private static final GyroscopeTiltManager instance = new GyroscopeTiltManager();
    }

    public static GyroscopeTiltManager getInstance() {
        return InstanceHolder.instance;
    }

    private GyroscopeTiltManager() {
    }

    /**
     * A view registered before its activity is added starts disabled, and register enables it
     * later.
     */
    public void registerView(GyroscopeImageView view) {
        if (activities.contains(findActivity(view))) {
            trackedViews.put(view, true);
        } else {
            trackedViews.put(view, false);
        }
    }

    public void unregisterView(GyroscopeImageView view) {
        trackedViews.remove(view);
    }

    /**
     * Views of this activity stay in trackedViews but stop updating, so a later register of the
     * same activity turns them back on. Because activities is a list, remove drops only the first
     * occurrence if an activity was registered twice.
     */
    public void unregister(Activity activity) {
        activities.remove(activity);

        for (GyroscopeImageView view : trackedViews.keySet()) {
            if (findActivity(view) == activity) {
                trackedViews.put(view, false);
            }
        }

        // The listener is dropped for every view, not only this activity's. The next register
        // registers it again.
        sensorManager.unregisterListener(this);
        sensorManager = null;
    }

    /**
     * Re-enables tracked views that belong to any registered activity, not only the one passed in.
     */
    public void register(Activity activity) {
        activities.add(activity);

        for (GyroscopeImageView view : trackedViews.keySet()) {
            for (Activity theActivity : activities) {
                if (findActivity(view) == theActivity) {
                    trackedViews.put(view, true);
                }
            }
        }

        // After unregister has cleared the manager, the next register fetches it again from the
        // given activity.
        if (sensorManager == null) {
            sensorManager = (SensorManager) activity
                    .getSystemService(Context.SENSOR_SERVICE);
        }

        if (sensorManager != null) {
            Sensor sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
            // Resetting the baseline keeps the first event after registering from integrating over
            // the whole time the listener was off.
            lastTimestamp = 0;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return;
        }
        // The first event after a reset only records its timestamp.
        if (lastTimestamp != 0) {
            for (Map.Entry<GyroscopeImageView, Boolean> tiltConfig : trackedViews
                    .entrySet()) {
                // Example: 0.5 rad/s over a 20 ms interval adds 0.5 × 20,000,000 ns × 1e-9 × 2 =
                // 0.02 rad, so the factor 2 doubles the measured rotation.
                if (tiltConfig.getValue()) {
                    // 角速度乘以时间间隔累加为角度
                    tiltConfig.getKey().angleX += event.values[0]
                            * (event.timestamp - lastTimestamp) * 1E-9f * 2;
                    tiltConfig.getKey().angleY += event.values[1]
                            * (event.timestamp - lastTimestamp) * 1E-9f * 2;
                    if (tiltConfig.getKey().angleX > maxTilt) {
                        tiltConfig.getKey().angleX = maxTilt;
                    }
                    if (tiltConfig.getKey().angleX < -maxTilt) {
                        tiltConfig.getKey().angleX = -maxTilt;
                    }

                    if (tiltConfig.getKey().angleY > maxTilt) {
                        tiltConfig.getKey().angleY = maxTilt;
                    }
                    if (tiltConfig.getKey().angleY < -maxTilt) {
                        tiltConfig.getKey().angleY = -maxTilt;
                    }
                    // Progress is angle divided by maxTilt, so an angle of π/4 gives 0.5. The Y
                    // angle is passed first and the X angle second.
                    tiltConfig.getKey().updateTiltProgress(tiltConfig.getKey().angleY / maxTilt,
                            tiltConfig.getKey().angleX / maxTilt);
                }
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Walks the ContextWrapper chain of the view's context until it finds an Activity, and returns
     * null if the chain ends without one.
     */
    private Activity findActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }
}
