/*
 * A Gson model where each link of realDest, destSetBoxData, addrInfo and value may be null; the
 * address keeps latitude and longitude as strings.
 */
package com.didi.sdk.business.modesettings.model;

/**
 * Listen-mode items; the destination chain ends in {@link Address}.
 */
public class RealItems {
    public RealDest realDest;

    public static class RealDest {
        public DestSetBoxData destSetBoxData;
    }

    public static class DestSetBoxData {
        public AddrInfo addrInfo;
    }

    public static class AddrInfo {
        public Address value;
    }

    public static class Address {
        public String destName;
        public String destAddress;
        public String destLat;
        public String destLng;
    }
}
