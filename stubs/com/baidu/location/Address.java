// Stand-in for the Baidu location SDK's Address: the address parts of a location fix.
package com.baidu.location;

public class Address {

    public final String country;
    public final String province;
    public final String city;
    public final String street;

    Address(String country, String province, String city, String street) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.street = street;
    }
}
