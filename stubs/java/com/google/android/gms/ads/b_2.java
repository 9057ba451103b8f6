// Stand-in for the ad service's ad request (not the real ad SDK). It carries nothing.
package com.google.android.gms.ads;

public class b_2 {

    /** The test device id of an emulator. */
    public static final String a = "emulator";
}
