/*
 * Feeds a navigation list of MenuEntry rows: positions listed in headerPositions draw as bold
 * section headers without an image, and all other positions draw as entries with a player face
 * image. Callers fill items and headerPositions directly. getItemViewType and getViewTypeCount
 * split rows into two recycle pools, so a header view is only handed back for another header. Face
 * images are built from SettingsManager.faceImagesUrl joined with an image name looked up through
 * AllCommentaryActivity.commentaryData, and are fetched with a Volley ImageLoader taken lazily
 * from ImageManager.
 */
package app.score.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bralemex.live.score.R;
import com.bralemex.live.score.commentary.AllCommentaryActivity;

import app.cricket.model.MenuEntry;
import app.image.cache.ImageManager;
import app.settings.SettingsManager;

import java.util.ArrayList;
import java.util.TreeSet;

public class NavigationAdapter extends BaseAdapter {

    /**
     * The Class ViewHolder.
     */
    public static class ViewHolder {
        public LinearLayout row;

        /**
         * The Name.
         */
        public TextView name;
        public NetworkImageView image;
    }

    /**
     * The inflater is resolved once here from ctx, and ctx is kept for the colour lookups in
     * getView.
     */
    public NavigationAdapter(final Context ctx) {

        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = ctx;

    }

    /**
     * The array adapter Array List.
     */
    public ArrayList<MenuEntry> items = new ArrayList<MenuEntry>();
    /**
     * The View Holder.
     */
    public ViewHolder currentHolder = null;

    /**
     * The Context.
     */
    public Context context;
    /**
     * Stays null until the first row is inflated, then holds ImageManager's shared loader for
     * every later image request.
     */
    public ImageLoader imageLoader;

    /**
     * Holds the item positions that render as headers. getItemViewType, getView and isEnabled all
     * test membership here, so it must stay in step with items whenever either changes.
     */
    public TreeSet<Integer> headerPositions = new TreeSet<Integer>();

    /**
     * The Inflater.
     */
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(final int position) {

        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a header and 0 an entry; the values must stay below the count of 2 returned by
        // getViewTypeCount.
        return headerPositions.contains(position) ? 1 : 0;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(final int position, View convertView, final ViewGroup view) {

        boolean isHeader = headerPositions.contains(position);

        if (convertView == null) {
            if (imageLoader == null) {
                imageLoader = ImageManager.getInstance().imageLoader;
            }
            this.currentHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.ac_list_navigation, null);
            this.currentHolder.row = (LinearLayout) convertView.findViewById(R.id.lin_item);
            this.currentHolder.name = (TextView) convertView.findViewById(R.id.username);
            this.currentHolder.image = (NetworkImageView) convertView.findViewById(R.id.batsman_image);

            // Styling is applied only when a view is first inflated. This works because the list
            // recycles views per view type, so a recycled header view only comes back for a header
            // position and an entry view only for an entry.
            if (isHeader) {
                if (isHeader) {
                    this.currentHolder.row.setBackgroundColor(context.getResources().getColor(R.color.menu_header));
                    this.currentHolder.image.setVisibility(View.GONE);
                    this.currentHolder.name.setPadding(10, 10, 10, 10);
                    this.currentHolder.name.setTextColor(context.getResources().getColor(R.color.black));
                    this.currentHolder.name.setTypeface(this.currentHolder.name.getTypeface(), Typeface.BOLD);
                }
            } else {
                this.currentHolder.row.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                this.currentHolder.image.setVisibility(View.VISIBLE);
            }
            convertView.setTag(this.currentHolder);
        } else {
            this.currentHolder = (ViewHolder) convertView.getTag();
        }

        // Headers keep this upper-cased label; entries overwrite it with the label as given on the
        // next branch.
        this.currentHolder.name.setText(this.items.get(position).label.toUpperCase());
        if (!isHeader){
            this.currentHolder.name.setText(this.items.get(position).label);
            try {
                // Images are requested only when both a base URL and commentary data are present.
                if (SettingsManager.faceImagesUrl != null && AllCommentaryActivity.commentaryData != null) {
                    if (SettingsManager.faceImagesUrl.trim().length() > 0) {
                        String imageName = "";
                        try {
                            // The item's key is parsed as an int player index; for example key "7"
                            // reads players.get(7).image as the name appended to the base URL.
                            imageName = AllCommentaryActivity.commentaryData.players
                                    .get(Integer.parseInt(this.items
                                            .get(position).key)).image;
                        } catch (Exception e) {
                            // unknown player: the URL keeps an empty suffix
                        }
                        String thumbnail = SettingsManager.faceImagesUrl
                                + imageName;
                        this.currentHolder.image
                                .setDefaultImageResId(R.drawable.de_faceinage);
                        this.currentHolder.image
                                .setErrorImageResId(R.drawable.de_faceinage);
                        // Concatenating a null image name yields the text "null", so such URLs are
                        // never requested and the default image is shown.
                        if (!thumbnail.contains("null")) {
                            this.currentHolder.image.setImageUrl(thumbnail,
                                    imageLoader);
                        } else {
                            this.currentHolder.image.setImageUrl(null, imageLoader);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers report themselves as disabled, so the list does not treat them as clickable or
        // selectable.
        return !headerPositions.contains(position);
    }
}
