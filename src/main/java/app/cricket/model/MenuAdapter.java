package app.cricket.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.live.score.R;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Adapter for a navigation list. Positions in headerPositions are drawn as bold headers and cannot
 * be clicked.
 */
public class MenuAdapter extends BaseAdapter {

    public static class ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout row;
    }

    /**
     * This is overwritten on every getView call, so it only points at the row bound most recently.
     */
    public ViewHolder holder = null;
    public ArrayList<MenuEntry> items = new ArrayList<MenuEntry>();
    public LayoutInflater inflater;
    public Context context;
    public String menuType;
    /**
     * These index into items, so they must be kept in step with it. A position listed here is
     * disabled and drawn as view type 1.
     */
    public TreeSet<Integer> headerPositions = new TreeSet();

    public MenuAdapter(Context context, String menuType) {
        super();
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.menuType=menuType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows cannot be clicked or selected.
        return !headerPositions.contains(position);
    }

    /**
     * Get the type of View that will be created by
     * {@link #getView} for the specified item.
     *
     * @param position
     *            The position of the item within the adapter's data set whose view
     *            type we want.
     * @return An integer representing the type of View. Two views should share
     *         the same type if one can be converted to the other in
     *         {@link #getView}. Note: Integers must be in the range 0 to
     *         {@link #getViewTypeCount} - 1. {@link android.widget.Adapter#IGNORE_ITEM_VIEW_TYPE} can
     *         also be returned.
     * @see #getViewTypeCount()
     */
    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header and type 0 a regular row. Both use the same layout. The list recycles
        // views only within a type, so header styling never lands on a regular row.
        if(headerPositions.contains(position))
            return 1;
        else
            return 0;
    }

    /**
     * Returns the number of types of Views that will be created by
     * {@link #getView}. Each type represents a set of views that can be
     * converted in {@link #getView}; see {@link #getItemViewType(int)}.
     *
     * @return The number of types of Views that will be created by this adapter
     */
    @Override
    public int getViewTypeCount() {
        // This must match the two values returned by getItemViewType.
        return 2;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {

        int rowType=getItemViewType(position);

        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated with no parent, so the root's layout_* attributes from the
            // XML are not applied.
            convertView = inflater.inflate(R.layout.ac_list_navigation, null);

            holder.row = (LinearLayout) convertView.findViewById(R.id.lin_item);
            holder.title = (TextView) convertView.findViewById(R.id.username);
            holder.icon = (ImageView) convertView.findViewById(R.id.avatar);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(rowType==1)
        {
            // Header row
            holder.row.setBackgroundColor(context.getResources().getColor(R.color.menu_header));
            // Headers hide the icon and show the label uppercased in the default locale.
            holder.icon.setVisibility(View.GONE);
            holder.title.setText(items.get(position).label.toUpperCase());
            holder.title.setPadding(10, 10, 10, 10);
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
        }
        else
        {
            // Regular row
            holder.row.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.title.setText(items.get(position).label);
            // The icon is set only for the "MainMenu" type, compared case-insensitively. Other
            // types leave the icon's visibility as inflated.
            if(menuType.equalsIgnoreCase("MainMenu")) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.icon.setImageResource(items.get(position).iconRes);
            }
        }
        return convertView;
    }

}
