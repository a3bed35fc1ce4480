/*
 * Supplies the match detail pages to a view pager. The page count is the size of titles, and
 * createFragment maps each position to a fragment type according to that size. Every page gets the
 * match id in its arguments under "match_ID", and the BallByBallFragment, OverByOverFragment and
 * MatchInfoFragment pages also receive the adapter's context cast to Activity. Fragments are
 * stored in the fragments array by position until destroyItem removes them. The constructor also
 * prepares a transparent, non-cancelable loading dialog.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bralemex.live.score.R;

import java.util.ArrayList;
import java.util.List;

public class MatchPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must be an Activity whenever a BallByBallFragment, OverByOverFragment or MatchInfoFragment
     * page is created, since each receives it through a cast.
     */
    public Context context;
    /**
     * Passed to every page under the argument key "match_ID".
     */
    public int matchId;
    public Dialog loadingDialog;

    public MatchPagerAdapter(FragmentManager fm, int matchId, Context context) {
        super(fm);
        this.matchId = matchId;
        this.context = context;
        // The dialog uses the Custom style, has no title and shows loading_layout over a
        // transparent window; setCancelable(false) keeps the back key from closing it.
        this.loadingDialog = new Dialog(this.context, R.style.Custom);
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(R.layout.loading_layout);
    }

    /**
     * Keyed by page position; holds the fragment created most recently for each position until the
     * pager destroys that page.
     */
    public SparseArray < Fragment > fragments = new SparseArray < > ();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Dropping the entry means the next request for this position creates and stores a new
        // fragment.
        this.fragments.remove(position);
    }

    /**
     * The number of titles decides both getCount and which page set createFragment uses; with any
     * size other than 3 or 4, every position yields null.
     */
    public List < String > titles = new ArrayList < > ();

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside titles throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // When createFragment succeeds it runs twice here. Each run builds a new fragment and
        // stores it, so both the returned instance and the one left in fragments come from the
        // second call.
        if (createFragment(position, this.titles.size()) != null) {
            return createFragment(position, this.titles.size());
        }
        return null;
    }

    public final Fragment createFragment(int position, int size) {
        // With size 3, SquadsFragment sits at position 1. With size 4, OverByOverFragment takes
        // position 1 and SquadsFragment moves to 2. Any other size or position returns null.
        switch (size) {
            case 3:
                switch (position) {
                    case 0: {
                        BallByBallFragment fragment = new BallByBallFragment();
                        Bundle args = new Bundle();
                        args.putInt("match_ID", this.matchId);
                        fragment.setArguments(args);
                        fragment.activity = (Activity) this.context;
                        this.fragments.put(position, fragment);
                        return fragment;
                    }
                    case 1: {
                        // SquadsFragment receives only its arguments; it is held as a plain
                        // Fragment and gets no activity.
                        Fragment fragment = new SquadsFragment();
                        Bundle args = new Bundle();
                        args.putInt("match_ID", this.matchId);
                        fragment.setArguments(args);
                        this.fragments.put(position, fragment);
                        return fragment;
                    }
                    case 2: {
                        MatchInfoFragment fragment = new MatchInfoFragment();
                        Bundle args = new Bundle();
                        args.putInt("match_ID", this.matchId);
                        fragment.setArguments(args);
                        fragment.activity = (Activity) this.context;
                        this.fragments.put(position, fragment);
                        return fragment;
                    }
                    default:
                        return null;
                }
            case 4:
                switch (position) {
                    case 0: {
                        BallByBallFragment fragment = new BallByBallFragment();
                        Bundle args = new Bundle();
                        args.putInt("match_ID", this.matchId);
                        fragment.setArguments(args);
                        fragment.activity = (Activity) this.context;
                        this.fragments.put(position, fragment);
                        return fragment;
                    }
                    case 1: {
                        OverByOverFragment fragment = new OverByOverFragment();
                        Bundle args = new Bundle();
                        args.putInt("match_ID", this.matchId);
                        fragment.setArguments(args);
                        fragment.activity = (Activity) this.context;
                        this.fragments.put(position, fragment);
                        return fragment;
                    }
                    case 2: {
                        Fragment fragment = new SquadsFragment();
                        Bundle args = new Bundle();
                        args.putInt("match_ID", this.matchId);
                        fragment.setArguments(args);
                        this.fragments.put(position, fragment);
                        return fragment;
                    }
                    case 3: {
                        MatchInfoFragment fragment = new MatchInfoFragment();
                        Bundle args = new Bundle();
                        args.putInt("match_ID", this.matchId);
                        fragment.setArguments(args);
                        fragment.activity = (Activity) this.context;
                        this.fragments.put(position, fragment);
                        return fragment;
                    }
                    default:
                        return null;
                }
            default:
                return null;
        }
    }
}
