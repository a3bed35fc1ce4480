/*
 * Builds a batting or bowling stats page, chosen by the "msg" argument that PlayerTabsAdapter
 * sets. A bold header row is made from the shared static PlayerStats.titles, capped at five cells.
 * The list below gets a MatchStatsAdapter for msg, and the fixed header1 cell shows the translated
 * "Batsman" or "Bowler".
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

import app.score.ui.VernacularLoader;

public class PlayerStatsFragment extends Fragment
{  
	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.playerprofile_carrer_bat_bowl, container, false);
		try
		{
			LinearLayout headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
			headerLayout.setVisibility(View.VISIBLE);
			// Without arguments this call throws, and the catch returns the layout as inflated.
			String msg = getArguments().getString("msg");
			// A single LayoutParams object serves every header cell, so all of them share weight
			// 95 and the 1-pixel left margin.
			LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 95);
			rowParams.setMargins(1, 0, 0, 0);
			int index=0;
			for(String title: PlayerStats.titles)
			{
				index++;
				// index breaks on 6, so at most five titles are shown; e.g. titles A to G give
				// cells A to E.
				if(index==6) break;
				TextView headerView = new TextView(getActivity());
				headerView.setLayoutParams(rowParams);
				headerView.setGravity(Gravity.CENTER);
				headerView.setTextColor(getResources().getColor(R.color.blue_text));
				headerView.setTextSize(16);
				SpannableString strBold = new SpannableString(title);
				strBold.setSpan(new StyleSpan(Typeface.BOLD), 0,strBold.length(),0);
				headerView.append(strBold);
				headerLayout.addView(headerView);
			}


			ListView listView = (ListView) view.findViewById(R.id.playerlist);

			// With a missing or blank msg, the list gets no adapter and header1 is left untouched.
			if(msg!=null && msg.trim().length()>0)
			{
				MatchStatsAdapter batBowlAdapter = new MatchStatsAdapter(getActivity(),msg);
				listView.setAdapter(batBowlAdapter);
				if(msg.equalsIgnoreCase("Batting"))
				{
					TextView headerView1 = (TextView) view.findViewById(R.id.header1);
					headerView1.setTextColor(getResources().getColor(R.color.blue_text));
					headerView1.setText(VernacularLoader.translate("Batsman"));
					headerView1.setVisibility(View.VISIBLE);
				}
				else if(msg.equalsIgnoreCase("Bowling"))
				{
					TextView headerView1 = (TextView) view.findViewById(R.id.header1);
					headerView1.setTextColor(getResources().getColor(R.color.blue_text));
					headerView1.setText(VernacularLoader.translate("Bowler"));
					headerView1.setVisibility(View.VISIBLE);
				}
			}
		}
		catch(Exception e)
		{
			// Failures are printed, and the view is returned with whatever was built.
			e.printStackTrace();
			
		}
		return view;

	}  
}
