/*
 * Routes messages to an ALGNPlayerInfoPage2. A what of 12 hides the progress indicator and shows
 * player stats, and 95 does the same for current stats. The values 24, 25 and 2 change nothing on
 * screen.
 */
package app.cricket.player;

import android.os.Handler;
import android.os.Message;

import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;

public class PlayerInfoHandler extends Handler  {

	public final ALGNPlayerInfoPage2 page;

	public PlayerInfoHandler(ALGNPlayerInfoPage2 algnPlayerInfoPage)
	{
		super();
		page = algnPlayerInfoPage;
	}
	@Override
	public void dispatchMessage(Message msg) {
		// Messages that arrive after the page is destroyed are dropped.
		if(page.destroyed)
			return;
		switch (msg.what) {
		case 12:
			page.setProgressBarIndeterminateVisibility(false);
			page.showPlayerStats();
			break;
		case 95:
			page.setProgressBarIndeterminateVisibility(false);
			page.showCurrentStats();
			break;
		case 25:
		case 24:
			break;
		case 2:
			if(page.errorMessage.equalsIgnoreCase("playerStats")) { 
			} else if(page.errorMessage.equalsIgnoreCase("currentStats")) {
			}
			break;
		}
	}
}
