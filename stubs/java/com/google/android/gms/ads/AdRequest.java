// Stand-in for the ad service's ad request and its builder (not the real ad SDK). It carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** The test device id of an emulator. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {

        /** Names a test device: the stand-in ignores it. */
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
