// Stand-in for the ad service's banner view (not the real ad SDK): a plain empty view that loads
// no ad. It keeps only the members ViewVaperActivity calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in shows nothing. */
    public void loadAd(AdRequest request) {
    }

    /**
     * Empty in this stub, unlike the real AdView, which frees its ad on destroy.
     */
    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
