// Stand-in for the Baidu location SDK's BDLocation: one location result, a fix or a failure.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

public class BDLocation implements Parcelable {

    /** Fix from satellites. */
    public static final int TypeGpsLocation = 61;
    /** Locating not possible now (no permission or no source); the caller may try again. */
    public static final int TypeCriteriaException = 62;
    /** Fix from the network. */
    public static final int TypeNetWorkLocation = 161;
    /** The location service could not work out a position. */
    public static final int TypeServerError = 167;

    private final int locType;
    private final String locTypeDescription;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final Address address;

    /**
     * Only this package can build a location here, and the class has no setters, so a location
     * comes only from LocationClient or a Parcel. The SDK's BDLocation has a public constructor
     * and setters.
     */
    BDLocation(int locType, String locTypeDescription, double latitude, double longitude, float radius,
               float direction, Address address) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.address = address;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return direction;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return address.city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeString(locTypeDescription);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeFloat(direction);
        dest.writeString(address.country);
        dest.writeString(address.province);
        dest.writeString(address.city);
        dest.writeString(address.street);
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in.readInt(), in.readString(), in.readDouble(), in.readDouble(), in.readFloat(),
                    in.readFloat(), new Address(in.readString(), in.readString(), in.readString(), in.readString()));
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
