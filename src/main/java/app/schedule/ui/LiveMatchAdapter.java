package app.schedule.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.bralemex.live.score.ALGNScoreCardPage;
import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

import app.ads.SplashFragment;
import app.cricket.model.MatchInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One row per live match with scores, venue and dates. A tap loads an interstitial ad, then opens
 * the commentary or scorecard screen held in pendingIntent.
 */
public class LiveMatchAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	public ArrayList<MatchInfo> matches;
	/**
	 * This is rewritten on every getView, so it refers to the most recently bound row.
	 */
	public LiveMatchHolder holder;
	public Context context;
	public int matchType;

	public String matchUrl;

	public Intent pendingIntent = null;
	public Dialog loadingDialog;
	public boolean clickEnabled;
	public InterstitialAd interstitialAd;

	public class LiveMatchHolder {
		public TextView headerText;
		public TextView team1Name;
		public TextView team2Name;
		public TextView team1Score;
		public TextView team2Score;
		public TextView team1Overs;
		public TextView team2Overs;
		public TextView headerLabel;
		public TextView description;
		public TextView venueText;
		public TextView statusText;
		public LinearLayout matchLayout;
	}

	public LiveMatchAdapter(Context context, ArrayList<MatchInfo> data,
			int matchType, String matchUrl) {
		if (matches != null) {
			matches.clear();
		}
		this.matches = data;
		inflater = LayoutInflater.from(context);
		this.context = context;
		clickEnabled = true;
		this.matchType = matchType;
		this.matchUrl = matchUrl;

	}

	@Override
	public int getCount() {
		return matches.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public com.google.android.gms.ads.InterstitialAd fallbackAd;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The dialog is built on the first bind only, so the one a click shows is the one the ad
		// callbacks dismiss, even when rows are bound in between.
		if (loadingDialog == null) {
			loadingDialog = new Dialog(context, R.style.Custom);
			// 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
			loadingDialog.requestWindowFeature(1);
			// Color 0 is fully transparent, leaving only the loading layout visible.
			loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			loadingDialog.setCancelable(false);
			loadingDialog.setContentView(R.layout.loading_layout);
		}

		String str;

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.livematch_listitem, null);
			holder = new LiveMatchHolder();

			holder.matchLayout = (LinearLayout) convertView
					.findViewById(R.id.match);

			holder.team1Name = (TextView) convertView
					.findViewById(R.id.livematch_team1);
			holder.team2Name = (TextView) convertView
					.findViewById(R.id.livematch_team2);
			holder.team1Score = (TextView) convertView
					.findViewById(R.id.livematch_team1_score);
			holder.team2Score = (TextView) convertView
					.findViewById(R.id.livematch_team2_score);
			holder.team1Overs = (TextView) convertView
					.findViewById(R.id.livematch_team1_overs);
			holder.team2Overs = (TextView) convertView
					.findViewById(R.id.livematch_team2_overs);
			holder.description = (TextView) convertView
					.findViewById(R.id.livematch_match_desc);
			holder.headerLabel = (TextView) convertView
					.findViewById(R.id.livematch_header_text);
			holder.venueText = (TextView) convertView
					.findViewById(R.id.livematch_venue);
			holder.headerText = (TextView) convertView
					.findViewById(R.id.livematch_date);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.livematch_status);
			convertView.setTag(holder);
		} else {
			holder = (LiveMatchHolder) convertView.getTag();
		}

		final MatchInfo match = matches.get(position);

		holder.headerLabel.setText(match.seriesName);
		holder.description.setText(match.matchDesc);
		// A match whose teams could not be read has none, and its row shows no team names.
		if (match.teamTwo == null) {
			holder.team1Name.setText("");
			holder.team2Name.setText("");
		} else {
			// -99 marks a team id that is not set; fall back to the match's team entries
			holder.team1Name.setText(match.teamsById.get(
					(match.teamOneId == -99) ? match.teamOne.id : match.teamOneId).shortName);
			// If both ids are -99, teamTwo.id is used. If only teamTwoId is -99, whichever of
			// teamOne/teamTwo is not teamOneId is used. Otherwise teamTwoId is used.
			holder.team2Name.setText(match.teamsById.get((match.teamTwoId == -99
					&& match.teamOneId == -99) ? match.teamTwo.id
					: match.teamTwoId == -99 ? match.teamOneId != -99 ? (match.teamOneId == match.teamOne.id) ?

					match.teamTwo.id : match.teamOne.id : match.teamTwoId : match.teamTwoId).shortName);
		}

		ArrayList<MatchInfo.Innings> battingInnings = match.batInnings;
		ArrayList<MatchInfo.Innings> bowlingInnings = match.bowlInnings;

		str = "";
		if (battingInnings != null) {
			// The " & " separator goes only before the second innings, e.g. "120/3 & 45/2".
			for (int idx=0;idx<match.batInnings.size();idx++) {
				if (idx == 1) {
					str = str.concat(" & ");
				}
				str = str.concat(match.batInnings.get(idx).getDisplayScore());
			}
		}

		holder.team1Score.setText(str.trim());

		str = "";
		if (bowlingInnings != null) {
			for (int idx=0;idx<match.bowlInnings.size();idx++) {
				if (idx == 1) {
					str = str.concat(" & ");
				}
				str = str.concat(match.bowlInnings.get(idx).getDisplayScore());
			}
		}

		holder.team2Score.setText(str.trim());
		
		// matchType must not be null. Test matches show no overs.
		if(match.matchType.equalsIgnoreCase("TEST")) {
			
			holder.team1Overs.setVisibility(View.GONE);
			holder.team2Overs.setVisibility(View.GONE);
			
		} else {
		
			holder.team1Overs.setVisibility(View.VISIBLE);
			holder.team2Overs.setVisibility(View.VISIBLE);
			
			// Overs appear only when there is exactly one innings, e.g. "20 Ov".
			holder.team1Overs
					.setText((battingInnings == null	|| battingInnings.size() != 1) ? "" 
							: (battingInnings.get(0).overs + " Ov"));
	
			holder.team2Overs
					.setText((bowlingInnings == null || bowlingInnings.size() != 1) ? null
							: (bowlingInnings.get(0).overs + " Ov"));
		}

		// Falls back to stateTitle when status is null or empty.
		holder.statusText
				.setText((match.status == null || match.status.length() <= 0) ? match.stateTitle
						: match.status);

		// The venue name is cut at its first comma, so location "X" and name "Park, X" give "X, Park".
		holder.venueText.setText(match.venue.location
				+ ", "
				+ (match.venue.name.indexOf(',') >= 0 ? match.venue.name
						.substring(0, match.venue.name.indexOf(',')) : match.venue.name));

		
		
		if (match.startDate == null || match.startDate.equals("")) {
			holder.headerText.setText("");
		} else {
			
			if(match.endDate != null && match.matchType.equalsIgnoreCase("TEST")) {
				
				// The offsets need three-letter day and month names, so the format is English
				// whatever the device locale, e.g. "Sat Mar 4" becomes "Sat, Mar 4".
				String startDate = new SimpleDateFormat("EEE MMM d", Locale.ENGLISH).format(match.startDate);
				startDate = startDate.substring(0, 3) + ", " + startDate.substring(4, 7) + " "
						+ startDate.substring(8);
				
				String endDate = new SimpleDateFormat("EEE MMM d", Locale.ENGLISH).format(match.endDate);
		        endDate = endDate.substring(0, 3) + ", " + endDate.substring(4, 7) + " "
						+ endDate.substring(8);
				holder.headerText.setText(startDate + " - " + endDate);
				
			} else {
				
				// e.g. "Sat Mar 4, 14:30" becomes "Sat, Mar 4, 14:30".
				String date = new SimpleDateFormat("EEE MMM d, HH:mm", Locale.ENGLISH).format(match.startDate);
				date = date.substring(0, 3) + ", " + date.substring(4, 7) + " "
						+ date.substring(8);
				holder.headerText.setText(date);
			}

		}

		// The row view's id is the match id.
		convertView.setId(match.matchId);

		holder.matchLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blocks repeat taps while an ad and screen are pending. Within this class it is
				// re-enabled only when no screen applies to the match.
				if (!clickEnabled)
					return;
				clickEnabled = false;

				// 1 opens commentary. 2 opens the scorecard unless the state is null or "abandon".
				if (matchType == 1) {
					pendingIntent = new Intent(context,
							AllCommentaryActivity.class);
				} else if (matchType == 2) {
					pendingIntent = null;
					if (match.state != null && !match.state.equals("abandon"))
						pendingIntent = new Intent(context,
								ALGNScoreCardPage.class);
				}
				if (pendingIntent != null) {
					pendingIntent.putExtra("MATCH_ID", match.matchId);
					pendingIntent.putExtra("MATCH_URL", matchUrl);
					
					// The dialog stays up until an ad callback dismisses it.
					loadingDialog.show();

					//Facebook ads integration 
					interstitialAd = new InterstitialAd(context, SplashFragment.interstitialPlacementId);
					InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
									.withAdListener(new InterstitialListener(LiveMatchAdapter.this))
									.build();
					interstitialAd.loadAd(loadAdConfig);
				} else {
					clickEnabled = true;
				}
			}
			
		});

		return convertView;
	}
}
