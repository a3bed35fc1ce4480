/*
 * Builds one player's profile screen from the static PlayerStats.playerInfo. onCreateView inflates
 * the layout, sets the cover to a third of the screen height and requests one or two images
 * through the shared Volley ImageLoader. It then fills five detail rows, hiding each row whose
 * value is null or empty, and calls showRankings. showRankings inflates one rank_layout row for
 * each of the batting, bowling and allround stat map pairs whose current ranks are not all empty,
 * and showRankRow fills each row. The inflater handed to onCreateView is kept in a field for
 * showRankings, so showRankings needs an earlier onCreateView. Exceptions are printed rather than
 * thrown, and the detail fill can run twice on one view.
 */
package app.cricket.player;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.image.cache.ImageManager;
import app.score.ui.VernacularLoader;
import app.settings.SettingsManager;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bralemex.live.score.R;

import java.util.HashMap;

/**
 * Shows one player's profile page: a cover image, an optional player photo, five detail rows and
 * up to three ranking rows. Everything is read from the shared PlayerStats.playerInfo rather than from
 * fragment arguments, so PlayerStats.playerInfo must be set before this fragment builds its view.
 */
public class PlayerInfoFragment extends Fragment
{
	/**
	 * Set first thing in onCreateView and read only by showRankings, which inflates rank rows with
	 * it. Nothing here clears it, so it holds the last inflater passed in. If showRankings ran
	 * before any onCreateView, the first rank map with a non-empty current rank would reach
	 * inflate on a null field and throw NullPointerException.
	 */
	public LayoutInflater inflater;
	/**
	 * Taken from the ImageManager singleton on every onCreateView. All image requests in this
	 * class go through it, and its listeners write into the image views after this method has
	 * returned.
	 */
	public ImageLoader imageLoader;
	/**
	 * Builds the view in up to two passes over the same details. The first pass, inside the outer
	 * try, sizes the cover and picks the images by whether a cover image is named. Only when
	 * one is named does it fill the details and rankings and return at once. When the cover
	 * image name is null or empty, or when anything in the first pass throws, control falls through to
	 * the second pass, which fills the same details again and shows the rankings. The inflated
	 * view is returned on every path that gets past inflation, even if both passes failed.
	 */
	@SuppressLint("WrongConstant")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Stored before anything that can fail, so showRankings can inflate rank rows with this
		// same inflater whichever pass ends up calling it.
		this.inflater = inflater;
		imageLoader = ImageManager.getInstance().getImageLoader();
		
		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself; container only supplies layout parameters for the root. Inflation sits outside
		// both try blocks, so an exception here leaves onCreateView instead of being printed.
		View rootView = inflater.inflate(R.layout.playerprofile_info, container, false);
		// The outer try covers cover sizing, both image branches and the first detail fill. A
		// throw anywhere inside skips the rest of the first pass but not the method, because the
		// second pass follows the matching catch.
		try {
			
			// Both image views are final so the anonymous listeners below can capture them. Those
			// listeners run after onCreateView has returned, when the view may already be on
			// screen.
			final ImageView playerPhoto = (ImageView)rootView.findViewById(R.id.Playerinfo_playerphoto);
			final ImageView coverPhoto = (ImageView)rootView.findViewById(R.id.Playerinfo_player_cover_photo);
			// The cast needs the cover's parent in playerprofile_info to be a LinearLayout. Any
			// other parent throws ClassCastException, which the outer catch turns into a jump to
			// the second pass with no image request made and the cover left at its layout height.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)coverPhoto.getLayoutParams();
			// getMetrics fills this object with the default display's size in pixels, and only
			// heightPixels is read from it below.
			DisplayMetrics displayMetrics = new DisplayMetrics();//create a object to store window properties
			// getActivity() returns null when the fragment is not attached to an activity. The
			// resulting NullPointerException is caught by the outer catch, so the cover keeps its
			// layout height and neither image is requested.
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			// Integer division rounds down. A display reporting 1920 pixels gives a 640-pixel
			// cover, 2340 gives 780 and 1000 gives 333. The height is set once here and is not
			// changed anywhere else in this class.
			params.height = displayMetrics.heightPixels / 3;
			// Handing the params back through setLayoutParams makes the view request a new layout.
			// Changing params.height on its own would not trigger a relayout.
			coverPhoto.setLayoutParams(params);
			// The cover image name decides the whole first pass. Null or empty selects the team-image
			// header below and leaves the details to the second pass. Any other value fetches a
			// separate cover and fills the details here. The null test comes first, so equals is
			// never called on null in this condition.
			if ((PlayerStats.playerInfo.getCoverImageName() == null) ||(PlayerStats.playerInfo.getCoverImageName().equals(""))) {
				// The same URL feeds the player photo in the other branch. Here it fills the cover
				// instead, because no cover URL is built without a cover image name.
				String imgUrl = SettingsManager.profileImageUrl + PlayerStats.playerInfo.getImage();

				// FIT_CENTER scales the whole picture inside the view and keeps its aspect ratio.
				// A square player image in a wide cover that is a third of the screen high is
				// therefore shown with empty bands at the sides, not cropped. The branch with a
				// cover image leaves the scale type from the layout.
				coverPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Volley's ImageLoader calls onResponse once straight away with isImmediate true.
				// If the image is not cached, that first bitmap is null and the cover shows
				// nothing until a second onResponse brings the downloaded bitmap.
				imageLoader.get(imgUrl, new ImageLoader.ImageListener() {

					// An error leaves the cover as the immediate response or the layout left it.
					// No retry or placeholder is set here.
					@Override
					public void onErrorResponse(VolleyError error) {

					}

					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

						// setImageBitmap accepts null, so the immediate call with an uncached
						// image clears the view rather than throwing.
						Bitmap bm = response.getBitmap();
						coverPhoto.setImageBitmap(bm);
					}
				});
				// Without a cover image the player photo and the regular name line are hidden,
				// and the centred name line takes their place. This branch ends without returning,
				// so for such profiles the details are always filled by the second pass.
				playerPhoto.setVisibility(View.GONE);
				// Which name line shows is decided only in these two branches. On this path the
				// regular line is hidden and never given text, and the centred line is the one
				// that carries the name.
				TextView playerName = (TextView) rootView.findViewById(R.id.playerinfo_name);
				playerName.setVisibility(View.GONE);
				TextView playerNameCentre = (TextView) rootView.findViewById(R.id.playerinfo_name_centre);
				playerNameCentre.setVisibility(View.VISIBLE);
				// The centred line shows getName(), the same value the regular name line shows in
				// the other branch, so both header layouts carry the same text.
				playerNameCentre.setText(PlayerStats.playerInfo.getName());
			}
			else
			{
				// The cover URL is keyed by the cover image name, and the photo URL moves to the
				// player photo. This branch makes two requests and keeps both image views visible.
				String imgUrl = SettingsManager.profileCoverImageUrl + PlayerStats.playerInfo.getCoverImageName();
				// The cover request is made before the player photo request. Each listener writes
				// only its own view, so the order in which the responses arrive does not matter.
				imageLoader.get(imgUrl, new ImageLoader.ImageListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

					}

					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

						// As in the other branch, the first synchronous call can pass a null
						// bitmap, leaving the cover empty until the download completes.
						Bitmap bm = response.getBitmap();
						coverPhoto.setImageBitmap(bm);
					}
				});
				// Reassigning imgUrl does not touch the cover request, which already received the
				// earlier string. This is the same photo URL that the branch without a cover image
				// loads into the cover.
				imgUrl = SettingsManager.profileImageUrl + PlayerStats.playerInfo.getImage();

				imageLoader.get(imgUrl, new ImageLoader.ImageListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

					}

					@Override
					public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {

						Bitmap bm = response.getBitmap();
						// The photo view keeps the visibility from the layout on this path. Until
						// its bitmap arrives it shows whatever the layout declares for it.
						playerPhoto.setImageBitmap(bm);
					}
				});

				// The regular name line is the only name set on this path. The centred line is
				// left as the layout declares it, since only the branch without a cover image
				// touches it.
				TextView playerName = (TextView) rootView.findViewById(R.id.playerinfo_name);
				playerName.setText(PlayerStats.playerInfo.getName());

				// A failure while filling details is caught here, and control then leaves the
				// outer try normally and reaches the second pass. Rows hidden before the failure
				// stay hidden. The second pass makes the same decisions from the same getters, so
				// for unchanged values it reaches the same rows.
				try {
					// Five values are checked in a fixed order, each nested inside the previous
					// check: getBirthDate, getBirthPlace, getBattingStyle, getBowlingStyle, getTeamsText. That
					// gives 2^5 = 32 leaves. They go into playerinfo_born, playerinfo_birthplace,
					// playerinfo_battingstyle, playerinfo_bowlingstyle and
					// playerinfo_teamsplayedfor in that order. A present value is written into its
					// view, and an empty one hides its whole row through the matching _layout
					// view. Each row depends only on its own value, so the nesting does not change
					// which rows show; it only spells out every combination. Every leaf sets the
					// same five translated labels.
					if( (PlayerStats.playerInfo.getBirthDate() != null)&&(!PlayerStats.playerInfo.getBirthDate().equals("")) ){
						((TextView) rootView.findViewById(R.id.playerinfo_born)).setText(PlayerStats.playerInfo.getBirthDate());
						// Each getter is called up to three times for a present value: for the
						// null test, for the empty test and for setText. The code relies on the
						// value staying the same across those calls, since PlayerStats.playerInfo
						// is static and shared.
						if( (PlayerStats.playerInfo.getBirthPlace() != null)&&(!PlayerStats.playerInfo.getBirthPlace().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_birthplace)).setText(PlayerStats.playerInfo.getBirthPlace());
							// The batting test runs only after the birth date and birthplace tests
							// have both passed. Its own result still depends on getBattingStyle
							// alone.
							if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
								// Bowling is tested in the same way in every copy of this subtree,
								// so its outcome for a given profile does not depend on which copy
								// runs.
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									// Deepest test on the all-present path. With all five values
									// set, no row layout is hidden, all five value views get text
									// and all five labels are set.
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Reached when the first four values are present and the
										// teams text is null or empty. Only the teams row is
										// hidden, and the four other rows keep the text set just
										// above.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// Hiding this row never depends on the rows above it. A
									// profile with a birth date, birthplace and batting style but no
									// bowling style reaches this line, keeps the first three rows and loses
									// only this one.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									// The teams test is copied into every bowling branch because
									// the nesting spells out each combination. For one profile
									// every copy gives the same answer.
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf for birth date, birthplace and batting set with
										// bowling and teams both empty: two rows are hidden and
										// three stay visible.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}else{
								// Reached with a birth date and birthplace present but the batting
								// style empty. The batting-style row is hidden, and the bowling style and
								// teams are still checked one by one below.
								rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
								// The batting row was hidden a few steps up, but this bowling test
								// is the same as on the side where batting is present and is
								// unaffected by it.
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Path with batting and teams empty: the batting row was
										// hidden at the start of this else and the teams row goes
										// here. Birth date, birthplace and bowling remain.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// Both batting and bowling are empty on this path, so two rows
									// are hidden before the teams test decides the fifth.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Only the birth date and birthplace rows remain on this
										// leaf. Batting, bowling and teams were hidden one after
										// another on the way down.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}
						}else{
							// Birth date present but birthplace null or empty. From here the
							// batting, bowling and teams tests repeat the shape of the
							// birthplace-present branch, so an empty birthplace removes one row
							// and nothing else.
							rootView.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
							if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
								// Bowling is reached here with the birthplace row already hidden.
								// A present bowling style fills its view even though an earlier
								// row is gone.
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Path with birth date, batting and bowling present and
										// both birthplace and teams empty: two rows hidden, three
										// shown.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// Birthplace and bowling are both empty on this path. The rows
									// between them keep their own results, so the batting row
									// still shows its text.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf with birth date and batting style as the only
										// present values. Birthplace, bowling and teams were
										// hidden along the way, leaving two rows visible.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}else{
								// Second empty value on this path: birthplace and batting are both
								// hidden, and bowling and teams are still tested one by one.
								rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Birth date and bowling style are the two rows left on
										// this leaf. Three layouts were hidden on the way down.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// With birthplace, batting and bowling all empty, the teams
									// test below decides whether a second row joins the birth date
									// row.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf where the birth date is the only present value.
										// Four row layouts are hidden and one row shows.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}
						}
					}else{
						// Start of the half where the birth date is null or empty. The born row is
						// hidden once here, and getBirthDate is not read again in this pass.
						rootView.findViewById(R.id.playerinfo_born_layout).setVisibility(View.GONE);
						// The birthplace test below is the same as in the birth-date half. Only
						// the set of rows hidden before it differs.
						if( (PlayerStats.playerInfo.getBirthPlace() != null)&&(!PlayerStats.playerInfo.getBirthPlace().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_birthplace)).setText(PlayerStats.playerInfo.getBirthPlace());
							if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									// Leaf for every value except the birth date: four rows shown
									// and only the born row hidden.
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Birth date and teams are empty here. Birthplace, batting
										// and bowling keep the text set just above.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// Birth date and bowling are both empty here. Birthplace and
									// batting still show, and teams is decided below.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf with birthplace and batting as the only present
										// values. Three layouts were hidden on the way.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}else{
								// Birth date and batting are both empty on this path, while
								// birthplace was filled above. Bowling and teams are still tested
								// separately.
								rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf with birthplace and bowling present: two rows
										// shown, three hidden.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// Three rows are gone by this point: born, batting and
									// bowling. Only birthplace is certain to show, and teams
									// decides whether a second row does.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf where the birthplace is the only present value: one
										// row shown and four hidden.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}
						}else{
							// Birth date and birthplace are both empty. The remaining tests can
							// still fill batting, bowling and teams, so a profile may show only
							// its later rows.
							rootView.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
							if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									// Leaf with batting and bowling present and teams still to be
									// tested. The born and birthplace rows were hidden above.
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf with only batting and bowling present: two rows
										// shown, three hidden.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// Only the batting row is sure to show on this path, and the
									// teams test below decides whether a second row does.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf where the batting style is the only present value,
										// so one row remains.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}else{
								// The first three values are empty on this path, so three layouts
								// are hidden before bowling is tested.
								rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
								if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
									((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf where the bowling style is the only present value.
										// Its row shows and the four others are hidden.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}else{
									// Four of the five values are empty on this path, and the
									// result of the teams test below is the only row that can
									// still show.
									rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
									// Example: a profile with only a teams text reaches this test
									// after four hides and shows the teams row alone.
									if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}else{
										// Leaf for a profile with all five values null or empty.
										// All five row layouts are hidden, and the labels are
										// still set on views that no longer show.
										rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
										((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
										((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
										((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
									}
								}
							}
						}
					}
					// Rankings are shown here before the early return, so a profile with a cover
					// image normally gets them from this call and never runs the second pass.
					showRankings(rootView);
					// This early return is the only path that skips the second pass, and it is
					// taken only when the cover branch and its detail fill finish without
					// throwing.
					return rootView;
				}catch(Exception e){
					// After printing, control falls out of the else and the outer try without
					// throwing, so the second pass redoes the details and rankings.
					e.printStackTrace();
				}
			}
		}catch(Exception e){
			// Catches failures from the cover sizing and the image requests, and anything thrown
			// in the branch without a cover image. In every case the second pass still runs.
			e.printStackTrace();
		}
		
		// reached without a cover photo, or when filling the details above failed
		try {
			
			// Second pass. It reads the same five getters in the same order with the same tests as
			// the first, so on a view the first pass partly filled it rewrites the same text and
			// hides the same rows.
			if( (PlayerStats.playerInfo.getBirthDate() != null)&&(!PlayerStats.playerInfo.getBirthDate().equals("")) ){
				((TextView) rootView.findViewById(R.id.playerinfo_born)).setText(PlayerStats.playerInfo.getBirthDate());
				// The birthplace test sits inside the birth-date branch, but its result depends
				// only on getBirthPlace. The birth date outcome only selects which copy of this
				// test runs.
				if( (PlayerStats.playerInfo.getBirthPlace() != null)&&(!PlayerStats.playerInfo.getBirthPlace().equals("")) ){
					((TextView) rootView.findViewById(R.id.playerinfo_birthplace)).setText(PlayerStats.playerInfo.getBirthPlace());
					if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
						((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							// All-present leaf. For a profile without a cover image, this is the
							// only place the five value views get text, since the first pass left
							// the details to this one.
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								// Hiding is one-way: neither pass sets a detail row back to
								// VISIBLE. A row hidden here stays hidden for the life of this
								// view, even if a later value would fill it.
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							// As in the first pass, a missing bowling style hides only the
							// bowling-style row; the teams row below is decided by its own value.
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								// Leaf for birth date, birthplace and batting present with bowling
								// and teams empty. The labels of the two hidden rows are still
								// translated and set.
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}else{
						// Batting is hidden under a present birth date and birthplace. The bowling
						// test below is the same one that runs on the side where batting is
						// present.
						rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							// Batting and bowling are both hidden on this path, so birth date and
							// birthplace are the fixed rows and teams decides the third.
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								// Only the birth date and birthplace rows stay visible on this
								// leaf.
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}
				}else{
					// Birth date present but birthplace null or empty. This is the one row this
					// branch adds to the hidden set; the three later rows follow their own values.
					rootView.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
					if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
						((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							// Example: a profile with a birth date, a batting style and teams, but
							// no birthplace or bowling style, arrives here and shows those three
							// rows.
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}else{
						// Birthplace and batting are both empty on this path. Bowling and teams
						// can still fill the lower rows under the visible birth date.
						rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							// Three layouts are hidden by this point: birthplace, batting and
							// bowling. The birth date row shows and teams decides the rest.
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								// The birth date is the one visible row on this leaf, and four
								// layouts were hidden on the way.
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}
				}
			}else{
				// Second-pass half for a null or empty birth date. Nothing below shows the born
				// row again, whatever the other four values are.
				rootView.findViewById(R.id.playerinfo_born_layout).setVisibility(View.GONE);
				if( (PlayerStats.playerInfo.getBirthPlace() != null)&&(!PlayerStats.playerInfo.getBirthPlace().equals("")) ){
					((TextView) rootView.findViewById(R.id.playerinfo_birthplace)).setText(PlayerStats.playerInfo.getBirthPlace());
					if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
						((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							// Leaf for every value except the birth date: four rows shown.
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							// Birth date and bowling are empty on this path. Birthplace and
							// batting stay filled, and teams decides the fifth row.
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}else{
						// Birth date and batting are empty, while birthplace was filled just
						// above. Bowling and teams are tested separately.
						rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								// Leaf where the birthplace is the only present value, with four
								// rows hidden.
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}
				}else{
					// The first two values are both empty, so any rows that show from here come
					// from batting, bowling or teams.
					rootView.findViewById(R.id.playerinfo_birthplace_layout).setVisibility(View.GONE);
					if( (PlayerStats.playerInfo.getBattingStyle() != null)&&(!PlayerStats.playerInfo.getBattingStyle().equals("")) ){
						((TextView) rootView.findViewById(R.id.playerinfo_battingstyle)).setText(PlayerStats.playerInfo.getBattingStyle());
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							// Example: a profile with only a batting style and teams reaches this
							// test after the born, birthplace and bowling hides and shows those
							// two rows.
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}else{
						// Three rows are hidden by this point: born, birthplace and batting.
						// Bowling and teams still decide the last two rows.
						rootView.findViewById(R.id.playerinfo_battingstyle_layout).setVisibility(View.GONE);
						if( (PlayerStats.playerInfo.getBowlingStyle() != null)&&(!PlayerStats.playerInfo.getBowlingStyle().equals("")) ){
							((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle)).setText(PlayerStats.playerInfo.getBowlingStyle());
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}else{
							rootView.findViewById(R.id.playerinfo_bowlingstyle_layout).setVisibility(View.GONE);
							// Only the teams value can still show a row here. A profile carrying
							// nothing but teams ends with that single row.
							if( (PlayerStats.playerInfo.getTeamsText() != null)&&(!PlayerStats.playerInfo.getTeamsText().equals("")) ){
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor)).setText(PlayerStats.playerInfo.getTeamsText());
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}else{
								// Leaf with every value empty, the same outcome as the first
								// pass's last leaf. The ranking block below is decided separately
								// by showRankings.
								rootView.findViewById(R.id.playerinfo_teamsplayedfor_layout).setVisibility(View.GONE);
								((TextView) rootView.findViewById(R.id.playerinfo_born_text)).setText(VernacularLoader.translate("Date of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_birthplace_text)).setText(VernacularLoader.translate("Place of Birth"));
								((TextView) rootView.findViewById(R.id.playerinfo_battingstyle_text)).setText(VernacularLoader.translate("Batting Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_bowlingstyle_text)).setText(VernacularLoader.translate("Bowling Style"));
								((TextView) rootView.findViewById(R.id.playerinfo_teamsplayedfor_text)).setText(VernacularLoader.translate("Teams Played"));
							}
						}
					}
				}
			}
			
			// Rankings are shown here for profiles without a cover image, and again after a
			// failure in the first pass. The first pass's successful path already returned after
			// its own call.
			showRankings(rootView);
		}catch(Exception e){
			// A failure in this pass or in showRankings is printed, and the partly filled view is
			// still returned below.
			e.printStackTrace();
		}
		
		// The same inflated view leaves through here or through the first pass's early return,
		// whichever way either pass ended.
		return rootView;
	}
	
	/**
	 * Rebuilds the rank rows under ranking_layout from the six stat maps of
	 * PlayerStats.playerInfo. It adds one rank_layout row for each map pair whose current ranks
	 * are not all empty strings. Afterwards it either shows the translated heading or hides the
	 * whole ranking block. The three format labels are looked up in view, not in each row, so they
	 * are set once per call whatever rows are added.
	 */
	public final void showRankings(View view)
	{
		// Acts as a flag, not a count. The batting block raises it from 0 to 1, and the bowling
		// and allround blocks raise it only while it is still 0, so it ends at 0 or 1.
		int rankingVisible=0;
		
		// Rows from an earlier call are removed first, keeping the label row, so a second call
		// after a failed first one does not repeat them.
		LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ranking_layout);
		// removeViews(1, n - 1) drops every child after the first. With three children, the two
		// after index 0 are removed and the first stays.
		linearLayout.removeViews(1, linearLayout.getChildCount() - 1);
		// The profile is read into a local once. All six maps come from this one reference, so the
		// rows describe a single profile even if PlayerStats.playerInfo is replaced during the
		// call.
		PlayerProfile profile = PlayerStats.playerInfo;
		
		((TextView)view.findViewById(R.id.test_rank_text)).setText(VernacularLoader.translate("Test"));
		((TextView)view.findViewById(R.id.odi_rank_text)).setText(VernacularLoader.translate("ODI"));
		((TextView)view.findViewById(R.id.t20_rank_text)).setText(VernacularLoader.translate("T20"));
		
		// Each of the six maps must hold non-null values under test, odi and t20. A missing key
		// makes get return null, and the equals call then throws NullPointerException out of this
		// method, which onCreateView's surrounding try catches.
		HashMap<String, String> currentRankMap = profile.battingCurrentStats;
		HashMap<String, String> bestRankMap = profile.battingBestStats;
		// A row is skipped only when all three current ranks are exactly empty strings. A value of
		// 0 counts as present: current ranks 0, 0 and 0 still add a row, which showRankRow shows
		// as three dashes. The best-rank map plays no part in this test.
		if( ((currentRankMap.get("test").equals(""))&&(currentRankMap.get("odi").equals("")))&&(currentRankMap.get("t20").equals("")) )
		{
			
		}else{
			// Inflated with a null parent, so the layout parameters on the root of rank_layout are
			// ignored. addView below gives the row default parameters generated by ranking_layout.
			View rankViewBatting = inflater.inflate(R.layout.rank_layout, null);
			// The row is filled before it is attached. All three rows share one layout, and the
			// drawable passed here is what sets them apart.
			showRankRow(rankViewBatting, currentRankMap, bestRankMap, R.drawable.cricket_bat);
			// Rows are appended after the kept first child in a fixed order: batting, then
			// bowling, then allround.
			linearLayout.addView(rankViewBatting);
			rankingVisible++;
		}
		
		// The same local map variables are reused for each pair. The batting row already holds its
		// text, so replacing the references does not change it.
		currentRankMap = profile.bowlingCurrentStats;
		bestRankMap = profile.bowlingBestStats;
		// Same test as for batting: empty strings in all three current ranks skip the bowling row.
		if( ((currentRankMap.get("test").equals(""))&&(currentRankMap.get("odi").equals("")))&&(currentRankMap.get("t20").equals("")) )
		{
			
		}else{
			View rankViewBowling = inflater.inflate(R.layout.rank_layout, null);
			showRankRow(rankViewBowling, currentRankMap, bestRankMap, R.drawable.cricket_ball);
			linearLayout.addView(rankViewBowling);
			// Because of this guard, adding all three rows still leaves rankingVisible at 1. With
			// only the bowling and allround rows it also ends at 1, set by the bowling block.
			if(rankingVisible==0)
				rankingVisible++;
		}
		
		currentRankMap = profile.allroundCurrentStats;
		bestRankMap = profile.allroundBestStats;
		// Same all-empty test for the allround maps. An allround pair with only best ranks filled
		// adds no row.
		if( ((currentRankMap.get("test").equals(""))&&(currentRankMap.get("odi").equals("")))&&(currentRankMap.get("t20").equals("")) )
		{
			
		}else{
			View rankViewAllRound = inflater.inflate(R.layout.rank_layout, null);
			showRankRow(rankViewAllRound, currentRankMap, bestRankMap, R.drawable.cricket_bat_ball);
			linearLayout.addView(rankViewAllRound);
			// As with bowling, this raises the flag only when neither earlier row was added.
			if(rankingVisible==0)
				rankingVisible++;
		}
		
		// Any nonzero value shows the heading. With no row added, the whole ranking_layout is
		// hidden, including the first child that removeViews kept.
		if(rankingVisible!=0)
		{
			((TextView)view.findViewById(R.id.rankings_txt)).setVisibility(View.VISIBLE);
			((TextView)view.findViewById(R.id.rankings_txt)).setText(VernacularLoader.translate("ICC Rankings"));
		}else{
			((LinearLayout)view.findViewById(R.id.ranking_layout)).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Fills one inflated rank row. A current rank equal to an empty string or 0 shows a dash, and
	 * any other string is shown as it is. Each career-best line is the translated label, a colon
	 * and the best rank, or a dash by the same rule. Example: current test 3, odi 0, t20 empty
	 * with best test 1, odi empty, t20 7 gives 3, dash, dash and Career Best : 1, : -, : 7. The
	 * icon is set only on rank_image_test. The same non-null keys that showRankings needs are
	 * needed here.
	 */
	public final void showRankRow(View rankView, HashMap<String, String> currentRankMap, HashMap<String, String> bestRankMap, int imageResource)
	{
		((TextView)rankView.findViewById(R.id.test_rank)).setText( (currentRankMap.get("test").equals("")||currentRankMap.get("test").equals("0"))?"- ":currentRankMap.get("test"));
		((TextView)rankView.findViewById(R.id.odi_rank)).setText( (currentRankMap.get("odi").equals("")||currentRankMap.get("odi").equals("0"))?"- ":currentRankMap.get("odi"));
		((TextView)rankView.findViewById(R.id.t20_rank)).setText( (currentRankMap.get("t20").equals("")||currentRankMap.get("t20").equals("0"))?"- ":currentRankMap.get("t20"));
		((ImageView)rankView.findViewById(R.id.rank_image_test)).setImageResource(imageResource);
		((TextView)rankView.findViewById(R.id.test_rank_cb_text)).setText(VernacularLoader.translate("Career Best")+( (bestRankMap.get("test").equals("")||bestRankMap.get("test").equals("0"))? " : - ":" : "+bestRankMap.get("test")));
		((TextView)rankView.findViewById(R.id.odi_rank_cb_text)).setText(VernacularLoader.translate("Career Best")+( (bestRankMap.get("odi").equals("")||bestRankMap.get("odi").equals("0"))? " : - ":" : "+bestRankMap.get("odi")));
		((TextView)rankView.findViewById(R.id.t20_rank_cb_text)).setText(VernacularLoader.translate("Career Best")+( (bestRankMap.get("t20").equals("")||bestRankMap.get("t20").equals("0"))? " : - ":" : "+bestRankMap.get("t20")));
	}
}
