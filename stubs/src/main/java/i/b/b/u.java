// Stands for Volley's VolleyError (shrunk name): a thin adapter onto the real com.android.volley.VolleyError.
package i.b.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    /** Wraps an error that the real Volley delivered, keeping its message and cause. */
    public u(VolleyError error) {
        super(error.getMessage(), error);
    }
}
