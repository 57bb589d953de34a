// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays, info window, my-location data and
// camera that the code sets, and calls the code's listeners for the moves and taps it is given.
// There are no map tiles and no base-map places.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        /** @return true when the tap is handled and no later listener should see it */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    /** Reason given to onMapStatusChangeStart for a move that the code asked for. */
    private static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    // 初始地图状态：北京市中心，12级
    LatLng target = new LatLng(39.915, 116.404);
    float zoom = 12f;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    /** The camera now, with the visible box and the centre in view pixels. */
    public MapStatus getMapStatus() {
        int width = viewWidth();
        int height = viewHeight();
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(projection.fromScreenLocation(new Point(0, height)))
                .include(projection.fromScreenLocation(new Point(width, 0)))
                .build();
        return new MapStatus(target, zoom, bound, new Point(width / 2, height / 2));
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeMapStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeMapStatus(update);
    }

    /**
     * The camera takes the new place at once; the status listener hears start, change and finish
     * afterwards on the main thread, as it would at the end of an animation.
     */
    private void changeMapStatus(MapStatusUpdate update) {
        final MapStatus before = getMapStatus();
        if (update.bounds != null) {
            fitBounds(update.bounds);
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (!Float.isNaN(update.zoom)) {
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        mapView.requestLayout();
        final MapStatus after = getMapStatus();
        final OnMapStatusChangeListener listener = mapStatusChangeListener;
        if (listener != null) {
            handler.post(() -> {
                listener.onMapStatusChangeStart(before);
                listener.onMapStatusChangeStart(before, REASON_DEVELOPER_ANIMATION);
                listener.onMapStatusChange(after);
                listener.onMapStatusChangeFinish(after);
            });
        }
    }

    private void fitBounds(LatLngBounds bounds) {
        target = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
        double spanX = Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude);
        double spanY = Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude);
        double fit = Double.POSITIVE_INFINITY;
        if (spanX > 0 && viewWidth() > 0) {
            fit = Math.min(fit, Math.log(viewWidth() / spanX) / Math.log(2));
        }
        if (spanY > 0 && viewHeight() > 0) {
            fit = Math.min(fit, Math.log(viewHeight() / spanY) / Math.log(2));
        }
        // A single point, or a view not laid out yet, keeps the zoom.
        if (!Double.isInfinite(fit)) {
            zoom = (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, fit));
        }
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        mapView.invalidate();
    }

    void moveToTop(Marker marker) {
        if (overlays.remove(marker)) {
            overlays.add(marker);
        }
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        removeInfoWindow();
        mapView.invalidate();
    }

    /** The markers whose position lies in the box. */
    public List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                LatLng p = ((Marker) overlay).position;
                if (p.latitude >= bounds.southwest.latitude && p.latitude <= bounds.northeast.latitude
                        && p.longitude >= bounds.southwest.longitude && p.longitude <= bounds.northeast.longitude) {
                    markers.add((Marker) overlay);
                }
            }
        }
        return markers;
    }

    /** Shows the window's view on the map view, in place of the window shown before. */
    public void showInfoWindow(InfoWindow window) {
        removeInfoWindow();
        infoWindow = window;
        if (window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        mapView.addView(window.view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void removeInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /** Listeners are kept in the order set; a tap goes to each until one returns true. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        mapView.invalidate();
    }

    /**
     * A tap at a view pixel: the topmost marker under it goes to the marker listeners, otherwise
     * the map click listener gets the point.
     */
    void onTap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker && ((Marker) overlay).contains(projection, x, y)) {
                for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
                    if (listener.onMarkerClick((Marker) overlay)) {
                        break;
                    }
                }
                return;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** Drops the status callbacks not yet delivered and everything on the map. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        clear();
    }

    int viewWidth() {
        return mapView.getWidth();
    }

    int viewHeight() {
        return mapView.getHeight();
    }
}
