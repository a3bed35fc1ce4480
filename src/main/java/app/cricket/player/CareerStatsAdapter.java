/*
 * Feeds a list view one row per entry in PlayerStats.debutMatches, each row showing a format name
 * with a debut line and a last-played line. getCount sizes the list from that map. getView reads
 * the entry at the same position, then looks up PlayerStats.lastPlayedMatches under that entry's
 * key, so both maps must be filled, with matching keys, before the list is shown. Inflated rows
 * keep their text views in a CareerHolder tag so they can be reused.
 */
package app.cricket.player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.score.ui.VernacularLoader;

import com.bralemex.live.score.R;

import java.util.ArrayList;

public class CareerStatsAdapter extends BaseAdapter {
	public LayoutInflater inflater = null;

	public CareerStatsAdapter(Activity a) {
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null map and an empty map both give zero rows, so no row is requested from getView.
		if (PlayerStats.debutMatches==null || PlayerStats.debutMatches.size()<=0) return 0;
		return PlayerStats.debutMatches.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the position itself rather than a data object.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	} 

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		CareerHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.playerprofile_carrerlistdetails, null);
			holder = new CareerHolder();
			holder.career = (TextView) convertView.findViewById(R.id.career);
			holder.debutContent = (TextView) convertView.findViewById(R.id.debutcontent);
			holder.lastContent = (TextView) convertView.findViewById(R.id.lastcontent);
			holder.debutPlayed = (TextView) convertView.findViewById(R.id.debutplayed);
			holder.lastPlayed = (TextView) convertView.findViewById(R.id.lastplayed);
			
		    convertView.setTag(holder);
		} else
			holder = (CareerHolder) convertView.getTag();

		String title = "" ;
		// Keys and values are copied into two separate lists and read at the same index, so
		// position i of each is treated as one entry; both copies are rebuilt on every call.
		ArrayList<String> titles =  new ArrayList<String>(PlayerStats.debutMatches.keySet());
		ArrayList<OpponentInfo> values =  new ArrayList<OpponentInfo>(PlayerStats.debutMatches.values());
		
		title = titles.get(index);
		OpponentInfo debut = values.get(index);
		
		// Known format keys match in any letter case and are shown through
		// VernacularLoader.translate with a fixed spelling, so "ipl" shows the translation of
		// "IPL"; any other key is shown as it is.
		if (title.equalsIgnoreCase("test")) {
			holder.career.setText(VernacularLoader.translate("Test"));
		} else if (title.equalsIgnoreCase("odi")) {
			holder.career.setText(VernacularLoader.translate("ODI"));
		} else if (title.equalsIgnoreCase("t20")) {
			holder.career.setText(VernacularLoader.translate("T20"));
		} else if (title.equalsIgnoreCase("ipl")) {
			holder.career.setText(VernacularLoader.translate("IPL"));
		} else if (title.equalsIgnoreCase("cl")) {
			holder.career.setText(VernacularLoader.translate("CL"));
		} else {
			holder.career.setText(title);
		}
		holder.debutPlayed.setText(VernacularLoader.translate("Debut"));
		
		// Builds "vs opponent, venue, date" from the parts that are not blank, e.g. opponent "X",
		// a blank venue and date "D" give "vs X, D".
		StringBuffer debutSb = new StringBuffer();
		String value = debut.opponent;
		if (value!=null && value.trim().length()>0) 
			debutSb.append("vs ").append(value);
		
		value = debut.venue;
		if (value!=null && value.trim().length()>0) debutSb.append(", ").append(value);
		value = debut.date;
		if (value!=null && value.trim().length()>0) debutSb.append(", ").append(value);

		holder.debutContent.setText(debutSb.toString());
		holder.lastPlayed.setText(VernacularLoader.translate("Last played"));
		
		// Looked up under the debut entry's key, so lastPlayedMatches needs an entry for every
		// debut key.
		OpponentInfo lastPlayed = PlayerStats.lastPlayedMatches.get(title);
		
		// The buffer is cleared and reused, so the last-played line follows the same rules as the
		// debut line.
		debutSb.delete(0, debutSb.length());
		value = lastPlayed.opponent;
		if (value!=null && value.trim().length()>0) debutSb.append("vs ").append(value);
		value = lastPlayed.venue;
		if (value!=null && value.trim().length()>0) debutSb.append(", ").append(value);
		value = lastPlayed.date;
		if (value!=null && value.trim().length()>0) debutSb.append(", ").append(value);
		
		holder.lastContent.setText(debutSb.toString());
		return convertView;
	}

	/**
	 * Cached as the inflated view's tag, so findViewById runs only once per inflated row.
	 */
	public class CareerHolder {
		public TextView career, debutPlayed, debutContent, lastPlayed, lastContent;
	}
}
