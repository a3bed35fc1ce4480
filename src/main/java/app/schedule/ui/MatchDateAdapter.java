package app.schedule.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralemex.live.score.R;

import app.match.feed.MatchDataParser;
import app.match.feed.MatchInfo;
import app.score.ui.VernacularLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Lists the matches of one group inside a ScheduleAdapter row.
 */
public class MatchDateAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	
	public ArrayList<MatchInfo> matches;
	
	
	public MatchDateAdapter(Context context, ArrayList<MatchInfo> data) {
		
		matches = data;
		inflater = LayoutInflater.from(context);
		
     }
	
	public class MatchDateHolder {
		
		public TextView dateText;
		public TextView teamsText;
		public TextView seriesText;
		public TextView timeText;
		public TextView venueText;
		
	}
	
	@Override
	public int getCount() {
		if(matches != null) {
			return matches.size();
		} else { 
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		
		if(matches != null) {
			return matches.get(position);
		}
		else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		if(matches != null) {
			// The match id must parse as a long or NumberFormatException is thrown.
			return Long.parseLong(matches.get(position).matchId);
		}
		else {
			return 0;
		}
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		MatchDateHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.schedule_list_date_item, null);
			holder = new MatchDateHolder();
			holder.dateText = (TextView) convertView.findViewById(R.id.match_date);
			holder.teamsText = (TextView) convertView.findViewById(R.id.match_teams);
			holder.seriesText = (TextView) convertView.findViewById(R.id.match_series);
			holder.timeText = (TextView) convertView.findViewById(R.id.match_time);
			holder.venueText = (TextView) convertView.findViewById(R.id.match_venue);
			convertView.setTag(holder);
		} else {
			holder = (MatchDateHolder) convertView.getTag();
		}
		
		if(matches != null) {
			MatchInfo match = matches.get(position);
			if(match != null) {
				Date matchDate = match.startTime;
				holder.dateText.setText(match.matchDesc);
				holder.teamsText.setText(match.teamDesc);
				// Series names are keyed by match.seriesId. A missing key gives null, which the
				// TextView shows as empty text.
				HashMap<Integer, String> seriesNames = MatchDataParser.seriesNames;
				if(seriesNames != null) {
					int key = match.seriesId;
					holder.seriesText.setText(seriesNames.get(key));
				}
				
				// Builds "city, country". With only a city the line is "city, " and stays
				// visible. With only a country it is just the country. The country must not be null,
				// because equals is called on it.
				String venueText = "";
				String city = "";
				String country = match.country;
				if(match.city != null) {
					city = match.city;
				}
				if(!country.equals("")) {
					venueText = venueText + country;
				}
				if(!city.equals("")) {
					venueText = city + ", " + venueText;
				}
				
				// Visibility is set on both branches because recycled rows may arrive hidden.
				if(venueText.trim().equals("")){
					holder.venueText.setVisibility(View.GONE);
				} else {
					holder.venueText.setVisibility(View.VISIBLE);
					holder.venueText.setText(venueText);
				}
				// Local time first, then the time at the venue's GMT offset
				SimpleDateFormat localFormat = new SimpleDateFormat("HH:mm");
				localFormat.setTimeZone(TimeZone.getDefault());
				String localTime = localFormat.format(matchDate).toLowerCase();
				String venueLabel = VernacularLoader.translate("Venue time");
				SimpleDateFormat venueFormat = new SimpleDateFormat("HH:mm");
				// The offset is appended to "GMT", e.g. "+5:30" gives "GMT+5:30". An id TimeZone
				// cannot parse yields plain GMT.
				venueFormat.setTimeZone(TimeZone.getTimeZone("GMT" + match.timeZone));
				// The result reads like "14:30 ( Venue time : 09:00 )", with the label passed
				// through VernacularLoader.
				holder.timeText.setText(localTime + " ( " + venueLabel + " : " + venueFormat.format(matchDate).toLowerCase() + " )");
			}
		}

		return convertView;
	}

}
