/*
 * Backs the player profile pager with one page per title in the shared static
 * PlayerStats.sectionTitles, which must be filled before the pager asks for pages. Titles are
 * matched to the upper-cased translations of "Info", "batting", "Bowling" and "Career". These give
 * a PlayerInfoFragment, a PlayerStatsFragment with msg "Batting" or "Bowling", or a
 * PlayerCareerFragment. A null, empty or unmatched title gives an EmptyFragment.
 */
package app.cricket.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.score.ui.VernacularLoader;

/**
 * Player profile tabs built from PlayerStats.sectionTitles.
 */
public class PlayerTabsAdapter extends FragmentStatePagerAdapter {  
	public PlayerTabsAdapter(FragmentManager fm) {  
		super(fm);        
	}  

	@Override  
	public int getCount() {  
		if(PlayerStats.sectionTitles!=null)return PlayerStats.sectionTitles.size();
		else return 0;
	}  

	@Override  
	public int getItemPosition(Object object) {  
		// POSITION_NONE makes every page be recreated when the title list changes and the adapter
		// is notified.
		return POSITION_NONE;
	}  
	@Override  
	public CharSequence getPageTitle(int index) {  
		return PlayerStats.sectionTitles.get(index);  
	}  
	@Override  
	public Fragment getItem(int position) {
		Fragment emptyFrgmnt = new EmptyFragment();
		String title = PlayerStats.sectionTitles.get(position);
		if(title==null || title.length()<=0) return emptyFrgmnt;
		Fragment selectedFrgmnt=null;
		if(title.equals(VernacularLoader.translate("Info").toUpperCase()))
		{
			selectedFrgmnt = new PlayerInfoFragment();
		}
		else if(title.equals(VernacularLoader.translate("batting").toUpperCase()))
		{
			selectedFrgmnt = new PlayerStatsFragment();
			Bundle args = new Bundle();
			args.putString("msg", "Batting");
			selectedFrgmnt.setArguments(args);
		}
		else if(title.equals(VernacularLoader.translate("Bowling").toUpperCase()))
		{
			selectedFrgmnt = new PlayerStatsFragment();
			Bundle args = new Bundle();
			args.putString("msg", "Bowling");
			selectedFrgmnt.setArguments(args);
		}
		else if(title.equals(VernacularLoader.translate("Career").toUpperCase()))
		{
			selectedFrgmnt = new PlayerCareerFragment();
		}
		else
		{
			selectedFrgmnt = emptyFrgmnt;
		}
		return selectedFrgmnt;
	}  

}
