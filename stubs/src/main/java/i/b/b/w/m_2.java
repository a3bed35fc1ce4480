// Stands for Volley's StringRequest (shrunk name): the real com.android.volley.toolbox.StringRequest,
// with q() = getHeaders, which subclasses (app/ads/ConfigRequest) override.
package i.b.b.w;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class m_2 extends StringRequest {
    public m_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public Map<String, String> q() throws AuthFailureError {
        return super.getHeaders();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return q();
    }
}
