/*
 * On each spinner selection, shows the progress indicator, asks the ALGNPlayerInfoPage2 to load
 * stats for the chosen position and hides its pager. Clearing the selection does nothing.
 */
package app.cricket.player;

import android.view.View;
import android.widget.AdapterView;

import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;

public class PlayerSpinnerListener implements AdapterView.OnItemSelectedListener  {

	public final ALGNPlayerInfoPage2 page;

	public PlayerSpinnerListener(ALGNPlayerInfoPage2 pageContext) {
		page = pageContext;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		page.setProgressBarIndeterminateVisibility(true);
		page.loadStats(position);
		page.pager.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
