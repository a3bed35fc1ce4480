/*
 * Builds one page of a player's current-series view for the section named by the "msg" argument,
 * either "Batting" or "Bowling". onCreateView reads the shared static lists of PlayerDataLoader.
 * It takes the title row from battingTitles or bowlingTitles, and up to three summary rows keyed
 * by orderList with labels from titleList. It takes the innings header from battingInningsTitles
 * or bowlingInningsTitles, then hands the list to an InningsStatsAdapter. addInningsRow fills one
 * summary row from battingStats or bowlingStats. The fields headerView, rowParams and cellParams
 * are shared by both methods, so addInningsRow must run after onCreateView has created the params.
 */
package app.cricket.player;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bralemex.live.score.R;
import com.bralemex.live.score.playerinfo.ALGNPlayerInfoPage2;

import java.util.ArrayList;
import java.util.HashMap;

import app.score.ui.VernacularLoader;

public class PlayerInningsFragment extends Fragment
{  
	/**
	 * Reassigned for each cell built in either method; it holds the last TextView made.
	 */
	public TextView headerView;
	/**
	 * The row label cells use rowParams (weight 85) and the value cells use cellParams (weight
	 * 95); both are created in onCreateView and read in addInningsRow.
	 */
	public LinearLayout.LayoutParams cellParams;
	public LinearLayout.LayoutParams rowParams;
	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.playerprofile_carrer_bat_bowl_currentseries, container, false);
		try
		{

			TextView seriesHeader = (TextView) view.findViewById(R.id.header_top_text);
			seriesHeader.setText(ALGNPlayerInfoPage2.seriesName);
			seriesHeader.setVisibility(View.VISIBLE);

			LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.top_header_layout);
			headerLayout.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
			headerLayout.setVisibility(View.VISIBLE);

			// InningsPagerAdapter sets these arguments; without them this call throws, and the
			// catch below returns the bare inflated layout.
			String msg = getArguments().getString("msg");
			ArrayList<String> headers = new ArrayList<String>();
			// With no msg, headers stays the empty list, so no title cells are added.
			if(msg!=null && msg.trim().length()>0)
			{
				headerView = (TextView) view.findViewById(R.id.top_header_text);
				headerView.setText(VernacularLoader.translate("Format"));
				headerView.setTextColor(getResources().getColor(R.color.blue_text));
				headerView.setVisibility(View.VISIBLE);
				if(msg.equalsIgnoreCase("Batting"))
				{
					headers = PlayerDataLoader.battingTitles;
				}
				else if(msg.equalsIgnoreCase("Bowling"))
				{
					headers = PlayerDataLoader.bowlingTitles;
				}
			}

			rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 85);
			cellParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 95);
			cellParams.setMargins(1, 0, 0, 0);
			// index counts from 1 and breaks on 6, so at most five titles are shown; e.g. with
			// seven titles, cells are made only for the first five.
			int index=0;
			for(String title: headers)
			{
				index++;
				if(index==6) break;
				headerView = new TextView(getActivity());
				headerView.setLayoutParams(cellParams);
				headerView.setGravity(Gravity.CENTER);
				headerView.setTextColor(getResources().getColor(R.color.blue_text));
				headerView.setTextSize(14);
				SpannableString strBold = new SpannableString(title);
				// Bolds the whole title.
				strBold.setSpan(new StyleSpan(Typeface.BOLD), 0,strBold.length(),0);
				headerView.append(strBold);
				headerLayout.addView(headerView);
			}

			// Only the first three entries get a row
			int index1 = 0;
			// Each of the three rows is its own layout in the XML. Row n takes its label from
			// titleList at n-1, so titleList needs an entry for each of the first three keys.
			for(String key: PlayerDataLoader.orderList)
			{
				index1++;
				if(index1==1)
				{
					LinearLayout row1Layout = (LinearLayout) view.findViewById(R.id.top_row1_layout);
					row1Layout.setVisibility(View.VISIBLE);
					addInningsRow(row1Layout,key,PlayerDataLoader.titleList.get(index1-1),msg);
				}
				else if(index1==2)
				{
					LinearLayout row2Layout = (LinearLayout) view.findViewById(R.id.top_row2_layout);
					row2Layout.setVisibility(View.VISIBLE);
					addInningsRow(row2Layout,key,PlayerDataLoader.titleList.get(index1-1),msg);
				}
				else if(index1==3)
				{
					LinearLayout row3Layout = (LinearLayout) view.findViewById(R.id.top_row3_layout);
					row3Layout.setVisibility(View.VISIBLE);
					addInningsRow(row3Layout,key,PlayerDataLoader.titleList.get(index1-1),msg);
				}

			}

			//second part
			TextView tvInngsList = (TextView)view.findViewById(R.id.inngs_list);
			tvInngsList.setText(VernacularLoader.translate("Innings List"));
			tvInngsList.setVisibility(View.VISIBLE);
			LinearLayout headersLayout = (LinearLayout) view.findViewById(R.id.Innings_header_layout);
			headersLayout.setBackgroundColor(getResources().getColor(R.color.view_backgroud));
			headersLayout.setVisibility(View.VISIBLE);
			// list stays null when msg is missing or names another section.
			ArrayList<String> list = null;
			if(msg!=null && msg.trim().length()>0)
			{
				if(msg.equalsIgnoreCase("Batting"))
				{
					list = PlayerDataLoader.battingInningsTitles;
				}
				else if(msg.equalsIgnoreCase("Bowling"))
				{
					list = PlayerDataLoader.bowlingInningsTitles;
				}
			}
			// The first innings title goes into the fixed header1 view, and the loop below skips
			// it.
			headerView =(TextView)view.findViewById(R.id.header1);
			headerView.setTextColor(getResources().getColor(R.color.blue_text));
			headerView.setText(list.get(0));
			headerView.setVisibility(View.VISIBLE);
			// index2 skips 1 and breaks on 7, so entries 2 to 6 become cells; with eight titles,
			// titles 2 to 6 follow header1 and titles 7 and 8 are dropped.
			int index2 = 0;
			for(String title: list)
			{
				index2++;
				if(index2==1) continue;
				else if(index2==7) break;
				headerView = new TextView(getActivity());
				headerView.setLayoutParams(cellParams);
				headerView.setGravity(Gravity.CENTER);
				headerView.setTextColor(getResources().getColor(R.color.blue_text));
				headerView.setTextSize(14);
				SpannableString strBold = new SpannableString(title);
				strBold.setSpan(new StyleSpan(Typeface.BOLD), 0,strBold.length(),0);
				headerView.append(strBold);
				headersLayout.addView(headerView);
			}

			ListView listView = (ListView) view.findViewById(R.id.playerlist);
			// Without msg the list gets no adapter and stays empty.
			if(msg!=null && msg.trim().length()>0)
			{
				InningsStatsAdapter listAdapter = new InningsStatsAdapter(getActivity(),msg);
				listView.setAdapter(listAdapter);
			}
		}
		catch(Exception e)
		{
			// A failure part way through is printed, and the partly built view is still returned.
			e.printStackTrace();

		}
		return view;

	}  

	/**
	 * Appends to rowLayout a label cell holding title, then up to five value cells, one per stat
	 * header of the msg section, reading this row's values from the stats map under key.
	 */
	public final void addInningsRow(LinearLayout rowLayout, String key,String title, String msg)
	{
		try
		{
			ArrayList<String> headers = null;
			HashMap<String, String> values = null;
			// A null msg throws here and is caught below, so nothing is added to the row.
			if(msg.equalsIgnoreCase("Batting"))
			{
				headers = PlayerDataLoader.battingHeaderList;
				// values is null when key has no stats entry; the cells are then blank.
				values = PlayerDataLoader.battingStats.get(key);
			}else if(msg.equalsIgnoreCase("Bowling"))
			{
				headers = PlayerDataLoader.bowlingHeaders;
				values = PlayerDataLoader.bowlingStats.get(key);
			}
			headerView = new TextView(getActivity());
			headerView.setLayoutParams(rowParams);
			// rowParams is one object shared by every label cell, so this margin applies to all of
			// them.
			rowParams.setMargins(4, 0, 0, 0);
			headerView.setGravity(Gravity.LEFT);
			headerView.setPadding(0, 5, 0, 5);
			headerView.setTextColor(getResources().getColor(R.color.blue_text));
			headerView.setTextSize(14);
			SpannableString strBold = new SpannableString(title);
			headerView.append(strBold);
			rowLayout.addView(headerView);

			int index=0;
			// headers is null for an unknown msg, so this throws and is caught, leaving only the
			// label cell in the row.
			for(String header: headers)
			{
				index++;
				// The same cap as the title row, so a row has at most five value cells, matching
				// the five titles.
				if(index==6) break;

				headerView = new TextView(getActivity());
				headerView.setLayoutParams(cellParams);
				headerView.setGravity(Gravity.CENTER);
				headerView.setPadding(0, 8, 0, 8);
				headerView.setBackgroundColor(getResources().getColor(R.color.white));
				headerView.setTextColor(getResources().getColor(R.color.black));
				headerView.setTextSize(14);
				// A header with no entry in values gives a blank cell.
				strBold = new SpannableString(values != null && values.get(header) != null ? values.get(header) : "");
				headerView.append(strBold);
				rowLayout.addView(headerView);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
}
