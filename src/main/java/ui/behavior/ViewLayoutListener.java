/*
 * Callback that receives a view with its new left, top, right and bottom bounds after layout.
 */
package ui.behavior;

import android.view.View;

public interface ViewLayoutListener {

    void onViewLayout(View view, int left, int top, int right, int bottom);

}
