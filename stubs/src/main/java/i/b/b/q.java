// Stands for Volley's Response (shrunk name): its listener types as thin adapters onto the real
// com.android.volley.Response listeners, so a listener written against either name reaches RequestSender.
package i.b.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class q {
    private q() {
    }

    /** Response.ErrorListener: a(u) = onErrorResponse. */
    public interface a extends Response.ErrorListener {
        void a(u error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(error instanceof u ? (u) error : new u(error));
        }
    }

    /** Response.Listener: a(T) = onResponse. */
    public interface b<T> extends Response.Listener<T> {
        void a(T response);

        @Override
        default void onResponse(T response) {
            a(response);
        }
    }
}
