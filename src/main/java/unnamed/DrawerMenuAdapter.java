/*
 * Supplies the drawer's rows from three parallel arrays. Position i takes its id, title and icon
 * from index i of each array, so the arrays must keep the same length and order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnebex.livescore.fastliveline.livecricket.R;

/**
 * The navigation drawer's rows. Each row's item id is the menu id the dashboard branches on:
 * 0 Home, 7 Privacy Policy, 8 Share, 9 Rate.
 */
public class DrawerMenuAdapter extends BaseAdapter {
    /**
     * getCount uses this array's length. A shorter TITLES or ICONS array would throw for the extra
     * positions.
     */
    private static final long[] IDS = {0, 7, 8, 9};
    private static final int[] TITLES = {R.string.menu_home, R.string.menu_privacy_policy,
            R.string.menu_share, R.string.menu_rate};
    private static final int[] ICONS = {R.string.icon_home, R.string.icon_privacy_policy,
            R.string.icon_share, R.string.icon_rate};

    private final LayoutInflater inflater;

    public DrawerMenuAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return IDS.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title's string resource id, not the text.
        return TITLES[position];
    }

    @Override
    public long getItemId(int position) {
        // Returns the menu id, not the position. For example, position 1 gives 7, Privacy Policy.
        return IDS[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. Both text views are set again below, so it never keeps
        // an old row's text.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.drawer_list_item, parent, false);
        ((TextView) row.findViewById(R.id.drawer_item_icon)).setText(ICONS[position]);
        ((TextView) row.findViewById(R.id.drawer_item_title)).setText(TITLES[position]);
        return row;
    }
}
