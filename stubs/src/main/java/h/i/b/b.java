// Stands for a library class R8 merged (shrunk name) holding a static the code calls:
// f0(context, stack) = Volley.newRequestQueue onto the real Volley.
package h.i.b;

import android.content.Context;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

import i.b.b.p;

public final class b {
    private b() {
    }

    /** Volley.newRequestQueue(context, stack): a started queue with a disk cache; a null stack means HurlStack. */
    public static p f0(Context context, BaseHttpStack stack) {
        p queue = new p(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(stack != null ? stack : new HurlStack()));
        queue.start();
        return queue;
    }
}
