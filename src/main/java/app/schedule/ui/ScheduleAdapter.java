/*
 * Groups matches by their startDay string, keeping the order in which each day first appears. The
 * ListView gets one row per day. Each row's header is rebuilt from the day key, and a new
 * MatchDateAdapter lists that day's matches.
 */
package app.schedule.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralemex.live.score.R;
import com.bralemex.live.score.marquee.common.view.ExpandableHeightListView;

import app.match.feed.MatchInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One row per day group: matches are bucketed by their startDay string, and each row holds a nested
 * list of that group's matches.
 */
public class ScheduleAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public Context context;
	public ArrayList<MatchInfo> matches;
	public LinkedHashMap<String, ArrayList<MatchInfo>> groupedMatches;
	
	public ScheduleAdapter(Context context, ArrayList<MatchInfo> data) {
		 this.context = context;
		 inflater = LayoutInflater.from(context);
		 matches = data;
		 groupedMatches = new LinkedHashMap<String, ArrayList<MatchInfo>>();
		 int matchSize = matches.size();
		 // The first match of a day fixes that day's row position, and later matches of the same
		 // day are appended to it. Days A, B, A give rows A holding [m1, m3] and B holding [m2].
		 for (int i = 0; i < matchSize; i++) {
			 
			 MatchInfo match = matches.get(i);
			 ArrayList<MatchInfo> dataList = groupedMatches.get(match.startDay);
			 if(dataList != null) {
				 dataList.add(match);
				 groupedMatches.put(match.startDay, dataList);
			 } else {
				 dataList = new ArrayList<MatchInfo>();
				 dataList.add(match);
				 groupedMatches.put(match.startDay, dataList);
			 }
			 
		 }
		 
	 }
	
	@Override
	public int getCount() {
		if(groupedMatches != null) {
			return groupedMatches.size();
		}
		return 0;
	}

	/**
	 * Rows are not addressed by item or id, so these return null and 0.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupHolder holder = null;
		if (convertView == null) {
			holder = new GroupHolder();
			convertView = inflater.inflate(R.layout.schedule_list_items, null);
			holder.listView = (ExpandableHeightListView) convertView.findViewById(R.id.match_details_listview);
			holder.headerText = (TextView)convertView.findViewById(R.id.match_header_text);
			convertView.setTag(holder); 
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		
		// Keys are copied in insertion order on each bind, so position n maps to the n-th day
		// first seen.
		String key = new ArrayList<String>(groupedMatches.keySet()).get(position);
		
		// Keeps characters 0 to 3, 5 to 8 and everything from index 9, e.g. a key "Sat, Mar 4" is
		// rebuilt as "Sat, Mar 4". A key shorter than nine characters throws.
		holder.headerText.setText(key.substring(0, 3) + ", " + key.substring(5, 8) + " " + key.substring(9));
		// A fresh nested adapter is made on each bind, so a recycled row always shows the current
		// day's matches.
		MatchDateAdapter adapter = new MatchDateAdapter(context, groupedMatches.get(key));
		holder.listView.setAdapter(adapter);
		holder.listView.setExpanded(true);

		return convertView;
	}
	
	public class GroupHolder {
		
		public TextView headerText;
		public ExpandableHeightListView listView;
		
	}

}
