// Stand-in for the ad service's request builder (not the real ad SDK): it builds an empty b_2.
package com.google.android.gms.ads;

public class d_2 {

    /** Names a test device: the stand-in ignores it. */
    public d_2 b(String device) {
        return this;
    }

    /** Builds the request. */
    public b_2 a() {
        return new b_2();
    }
}
