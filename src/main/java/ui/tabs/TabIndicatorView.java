/*
 * Plain View subclass that adds nothing and has only the context constructor, so it is created in
 * code.
 */
package ui.tabs;

import android.content.Context;
import android.view.View;

public class TabIndicatorView extends View {

    public TabIndicatorView(Context context) {
        super(context);
    }

}
