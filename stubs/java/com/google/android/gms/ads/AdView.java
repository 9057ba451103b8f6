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

    /** Load the given request: the stand-in shows nothing. */
    public void a(b_2 request) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
