// Stand-in for the Baidu location SDK's LocationClient. There is no positioning here: a start
// reports the location set in the system property "baidu.location"
// ("latitude,longitude[,country,province,city,street]", e.g. set by a test or on the command
// line) as a network fix, else a failed result (TypeServerError). One result per start, later on
// the main thread; stop drops a result not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String LOCATION_PROPERTY = "baidu.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(() -> {
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation currentLocation() {
        String setting = System.getProperty(LOCATION_PROPERTY, "").trim();
        String[] parts = setting.split(",", -1);
        if (parts.length >= 2) {
            try {
                double latitude = Double.parseDouble(parts[0].trim());
                double longitude = Double.parseDouble(parts[1].trim());
                Address address = option.isNeedAddress
                        ? new Address(part(parts, 2), part(parts, 3), part(parts, 4), part(parts, 5))
                        : new Address(null, null, null, null);
                return new BDLocation(BDLocation.TypeNetWorkLocation, "网络定位成功", latitude, longitude,
                        0f, 0f, address);
            } catch (NumberFormatException e) {
                // 设置的位置无法识别，按定位失败处理
            }
        }
        return new BDLocation(BDLocation.TypeServerError, "定位失败：没有可用的位置", 0, 0, 0f, 0f,
                new Address(null, null, null, null));
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
