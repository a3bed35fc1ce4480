/*
 * Shows one row per innings for either batting or bowling, chosen by the constructor title, using
 * the innings rows and column headers that PlayerDataLoader parsed. The header list fixes the
 * column order. getView walks that list and fills the row's header cell and up to five detail
 * cells with the row map's value under each header key. Inflated rows keep their text views in an
 * InningsHolder tag so they can be reused.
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
import java.util.HashMap;

public class InningsStatsAdapter extends BaseAdapter {

	public LayoutInflater inflater = null;
	public ArrayList<String> columnHeaders = null;
	public ArrayList<HashMap<String, String>> rows = null;
	/**
	 * Set to 1 for "Batting" and 2 for "Bowling", in any letter case; any other title leaves it at
	 * 0, keeps rows and columnHeaders null, and makes getCount return zero.
	 */
	public int mode;
	
	public InningsStatsAdapter(Activity a, String title) {
		inflater = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (title.equalsIgnoreCase("Batting")) {
			mode = 1;
			rows = PlayerDataLoader.battingInningsStats;
			columnHeaders = PlayerDataLoader.battingInningsHeaders;

		} else if (title.equalsIgnoreCase("Bowling")) {
			mode = 2;
			rows = PlayerDataLoader.bowlingInningsStats;
			columnHeaders = PlayerDataLoader.bowlingInningsHeaders;
		} 
	}
	 
	@Override
	public int getCount() {
		// Counts the loader's current static list, not the rows reference captured in the
		// constructor.
		if (mode==1) {
			return PlayerDataLoader.battingInningsStats.size();
		} else if (mode==2) {
			return PlayerDataLoader.bowlingInningsStats.size();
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
		InningsHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.playerprofile_b_b_listdetails,
					null);
			holder = new InningsHolder();
			holder.columnHeader = (TextView) convertView.findViewById(R.id.col_header);
			holder.detail1 = (TextView) convertView.findViewById(R.id.detail1);
			holder.detail2 = (TextView) convertView.findViewById(R.id.detail2);
			holder.detail3 = (TextView) convertView.findViewById(R.id.detail3);
			holder.detail4 = (TextView) convertView.findViewById(R.id.detail4);
			holder.detail5 = (TextView) convertView.findViewById(R.id.detail5);
			
		    convertView.setTag(holder);
		} else
			holder = (InningsHolder) convertView.getTag();

		// Each row map is keyed by the header strings, so a header that is missing from a row puts
		// null text in its cell.
		HashMap<String, String> rowData = rows.get(index);
			
		// data for the rows
		if (rowData!=null && rowData.size()>0) {
			int colNo = 0;
			// For example, headers [Date, Runs, Balls] put row.get("Date") in the header cell, the
			// Runs value in detail1 and the Balls value in detail2; headers from the seventh
			// onward are skipped.
			for (String key: columnHeaders) {
				colNo++;
				if (colNo<7) {
					
					switch (colNo) {
						case 1 :
						 	holder.columnHeader.setVisibility(View.VISIBLE);
							holder.columnHeader.setText(rowData.get(key));
						break;
						case 2 :
						 	holder.detail1.setVisibility(View.VISIBLE);
							holder.detail1.setText(rowData.get(key));
						break;
						case 3 :
						 	holder.detail2.setVisibility(View.VISIBLE);
							holder.detail2.setText(rowData.get(key));
						break;
						case 4 :
						 	holder.detail3.setVisibility(View.VISIBLE);
							holder.detail3.setText(rowData.get(key));
						break;
						case 5 :
						 	holder.detail4.setVisibility(View.VISIBLE);
							holder.detail4.setText(rowData.get(key));
						break;
						case 6 :
							holder.detail5.setVisibility(View.VISIBLE);
							holder.detail5.setText(rowData.get(key));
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
	public class InningsHolder {
		public TextView columnHeader, detail1,detail2,detail3,detail4,detail5;
	}
}
