// Stands for Volley's RequestQueue (shrunk name): the real com.android.volley.RequestQueue.
package i.b.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class p extends RequestQueue {
    public p(Cache cache, Network network) {
        super(cache, network);
    }

    /** a(request) = add. */
    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
