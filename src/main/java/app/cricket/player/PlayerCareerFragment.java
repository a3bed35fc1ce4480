/*
 * Inflates the career layout and fills its list with a CareerStatsAdapter built from the host
 * activity. Any exception while binding the list is swallowed, so the view is still returned,
 * possibly with an empty list.
 */
package app.cricket.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bralemex.live.score.R;

public class PlayerCareerFragment extends Fragment
{  
	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.playerprofile_carrer_bat_bowl, container, false);
		try
		{
			ListView listView = (ListView) view.findViewById(R.id.playerlist);
			CareerStatsAdapter batBowlAdapter = new CareerStatsAdapter(getActivity());
			listView.setAdapter(batBowlAdapter);
		}
		catch(Exception e)
		{
			
		}
		return view;

	}  

}
