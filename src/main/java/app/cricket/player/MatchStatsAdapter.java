/*
 * Shows the batting or bowling summary table from PlayerStats, one row per title. For position i,
 * the label comes from the titles list and the values come from the rows map under the header at
 * the same index, so the titles and headers lists must line up one to one. Inflated rows keep
 * their text views in a MatchHolder tag so they can be reused.
 */
package app.cricket.player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralemex.live.score.R;

import java.util.ArrayList;

public class MatchStatsAdapter extends BaseAdapter {
	
	public LayoutInflater inflater = null;
	/**
	 * Set to 1 for "Batting" and 2 for "Bowling", in any letter case; any other title leaves it at
	 * 0, which gives zero rows.
	 */
	public int mode;

	public MatchStatsAdapter(Activity a, String title) {
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (title.equalsIgnoreCase("Batting")) {
			mode = 1;
		} else if (title.equalsIgnoreCase("Bowling")) {
			mode = 2;
		} 
	}

	@Override
	public int getCount() {
		
		if (mode==1) {
			// Only the titles list is checked for null, so the matching headers and rows must be
			// filled whenever titles is.
			if (PlayerStats.battingTitles==null) return 0;
			return PlayerStats.battingTitles.size();
		} else if (mode==2) {
			if (PlayerStats.bowlingTitles!=null) return PlayerStats.bowlingTitles.size();
		}

		return 0;
	}

	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	} 

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		MatchHolder holder;
		String rowTitle = "";
		ArrayList<String> rowData = null;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.playerprofile_b_b_listdetails, null);
			holder = new MatchHolder();
			holder.title = (TextView) convertView.findViewById(R.id.col_header);
			holder.detail1 = (TextView) convertView.findViewById(R.id.detail1);
			holder.detail2 = (TextView) convertView.findViewById(R.id.detail2);
			holder.detail3 = (TextView) convertView.findViewById(R.id.detail3);
			holder.detail4 = (TextView) convertView.findViewById(R.id.detail4);
			holder.detail5 = (TextView) convertView.findViewById(R.id.detail5);
			
			convertView.setTag(holder);
			
		} else
			holder = (MatchHolder) convertView.getTag();

		if (mode == 1) {
			rowTitle = PlayerStats.battingTitles.get(index);
			// The header at this index is the key into the rows map; a header with no entry leaves
			// rowData null, so only the title shows.
			rowData = PlayerStats.battingRows.get(PlayerStats.battingHeaders.get(index));
		} else if (mode ==2){
			rowTitle = PlayerStats.bowlingTitles.get(index);
			rowData = PlayerStats.bowlingRows.get(PlayerStats.bowlingHeaders.get(index));
		}
		
		// data for the rows
		holder.title.setVisibility(View.VISIBLE);
		holder.title.setText(rowTitle);
			
		
		// Columns this row does not fill stay hidden, whatever a reused view showed before.
		holder.detail1.setVisibility(View.GONE);
		holder.detail2.setVisibility(View.GONE);
		holder.detail3.setVisibility(View.GONE);
		holder.detail4.setVisibility(View.GONE);
		holder.detail5.setVisibility(View.GONE);
		if (rowData!=null) {
			int col = 0;
			// Values fill detail1 to detail5 in list order, and null or blank values show as "0".
			// For example, [12, "", 45] shows 12, 0 and 45, with detail4 and detail5 hidden;
			// values after the fifth are dropped.
			for (String colVal : rowData) {
				col++;
				if (col < 6) {
					if (colVal==null || colVal.trim().length()<=0) colVal="0";

					switch (col) {
						case 1 :
						 	holder.detail1.setVisibility(View.VISIBLE);
							holder.detail1.setText(colVal);
						break;
						case 2 :
						 	holder.detail2.setVisibility(View.VISIBLE);
							holder.detail2.setText(colVal);
						break;
						case 3 :
						 	holder.detail3.setVisibility(View.VISIBLE);
							holder.detail3.setText(colVal);
						break;
						case 4 :
						 	holder.detail4.setVisibility(View.VISIBLE);
							holder.detail4.setText(colVal);
						break;
						case 5 :
						 	holder.detail5.setVisibility(View.VISIBLE);
							holder.detail5.setText(colVal);
						break;
					}
				}
			}
		}
		
		return convertView;
	}
	
	/**
	 * Cached as the inflated view's tag, so findViewById runs only once per inflated row.
	 */
	public class MatchHolder {
		public TextView title,detail1,detail2,detail3,detail4,detail5;
	}
}
