/*
 * Supplies a ViewPager with one page per entry of the shared static PlayerDataLoader.sectionTitles
 * list, so that list must be filled before the pager asks for pages. Each title is compared with
 * the upper-cased translation of "batting" or "Bowling". A match yields a PlayerInningsFragment
 * whose "msg" argument names the section.
 */
package app.cricket.player;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.score.ui.VernacularLoader;

/**
 * Innings tabs built from PlayerDataLoader.sectionTitles. Only batting and bowling titles get content.
 */
public class InningsPagerAdapter extends FragmentStatePagerAdapter {  
	public InningsPagerAdapter(FragmentManager fm) {  
		super(fm);        
	}  

	@Override  
	public int getCount() {  
		if(PlayerDataLoader.sectionTitles!=null)return PlayerDataLoader.sectionTitles.size();
		else return 0;
	}  

	@Override  
	public int getItemPosition(Object object) {  
		// Returning POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so
		// the pages follow a changed title list.
		return POSITION_NONE;
	}  
	@Override  
	public CharSequence getPageTitle(int index) {  
		return PlayerDataLoader.sectionTitles.get(index);  
	}  
	@Override  
	public Fragment getItem(int position) {
		Fragment emptyFrgmnt = new EmptyFragment();
		String title = PlayerDataLoader.sectionTitles.get(position);
		if(title==null || title.length()<=0) return emptyFrgmnt;
		Fragment selectedFrgmnt=null;
		// The title must equal the upper-cased translation exactly; e.g. if "batting" translates
		// to "Batting", only "BATTING" matches.
		if(title.equals(VernacularLoader.translate("batting").toUpperCase()))
		{
			selectedFrgmnt = new PlayerInningsFragment();
			Bundle args = new Bundle();
			// The English key, not the translated title, is passed, so PlayerInningsFragment can
			// test it with equalsIgnoreCase.
			args.putString("msg", "Batting");
			selectedFrgmnt.setArguments(args);
		}
		else if(title.equals(VernacularLoader.translate("Bowling").toUpperCase()))
		{
			selectedFrgmnt = new PlayerInningsFragment();
			Bundle args = new Bundle();
			args.putString("msg", "Bowling");
			selectedFrgmnt.setArguments(args);
		}
		else
		{
			selectedFrgmnt = emptyFrgmnt;
		}
		return selectedFrgmnt;
	}  

}
