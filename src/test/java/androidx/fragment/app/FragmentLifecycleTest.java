package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentLifecycleTest {

    public static class Host extends h.m.a.e {
    }

    /** Overrides some steps by the real name, some by the shrunk one, and onResume/f0 by both. */
    public static class Logged extends Fragment {
        final List<String> log = new ArrayList<>();

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            log.add("onAttach");
        }

        @Override
        public void J(Activity activity) {
            log.add("J " + f.getInt("n"));
        }

        @Override
        public void M(Bundle state) {
            super.M(state);
            log.add("M");
        }

        @Override
        public View Q(LayoutInflater inflater, ViewGroup container, Bundle state) {
            log.add("Q");
            TextView view = new TextView(i());
            view.setText("page " + f.getInt("n"));
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            log.add("onResume");
        }

        @Override
        public void f0() {
            log.add("f0");
        }

        @Override
        public void a0() {
            log.add("a0");
        }

        @Override
        public void R() {
            log.add("R");
        }

        @Override
        public void S() {
            log.add("S");
        }

        @Override
        public void T() {
            super.T();
            log.add("T");
        }

        @Override
        public void w0(boolean visible) {
            log.add("w0 " + visible);
        }
    }

    static Logged page(int n) {
        Logged fragment = new Logged();
        Bundle args = new Bundle();
        args.putInt("n", n);
        fragment.q0(args);
        return fragment;
    }

    @Test
    public void eachLifecycleStepRunsOnceUnderBothNames() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        FrameLayout container = new FrameLayout(controller.get());
        container.setId(View.generateViewId());
        controller.get().setContentView(container);
        Logged fragment = page(7);
        h.m.a.k manager = (h.m.a.k) controller.get().s();
        new h.m.a.a(manager).f(container.getId(), fragment, "t").c();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("page 7", ((TextView) container.getChildAt(0)).getText().toString());
        assertSame(fragment, manager.b("t"));
        controller.pause().stop().destroy();
        assertEquals(List.of("J 7", "onAttach", "M", "Q", "f0", "onResume", "a0", "R", "S", "T"), fragment.log);
    }

    @Test
    public void pagerShowsItsAdapterCurrentPageAndTellsListeners() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        final List<Logged> made = new ArrayList<>();
        final int[] position = {-1};
        // Shrunk names, as MainPagerAdapter / PlayerTabsAdapter write them.
        h.m.a.r adapter = new h.m.a.r(host.s()) {
            @Override
            public int c() {
                return 3;
            }

            @Override
            public int d(Object object) {
                return position[0];
            }

            @Override
            public Fragment l(int n) {
                Logged fragment = page(n);
                made.add(fragment);
                return fragment;
            }
        };
        pager.setAdapter(adapter);
        final List<String> heard = new ArrayList<>();
        pager.S = new ArrayList<>();
        pager.S.add(new ViewPager.i_2() {
            public void a(int p, float offset, int pixels) {
            }

            public void b(int state) {
                heard.add("state " + state);
            }

            public void c(int p) {
                heard.add("selected " + p);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Page 0 and its offscreen neighbour exist; only page 0 is seen, and only it is visible to the user.
        assertEquals(2, made.size());
        assertTrue(made.get(0).getView().isShown());
        assertFalse(made.get(1).getView().isShown());
        assertTrue(made.get(0).log.contains("w0 true"));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("state 2", "selected 2", "state 0"), heard);
        assertEquals(2, pager.getCurrentItem());
        Logged third = made.get(2);
        assertTrue(third.getView().isShown());
        assertFalse(made.get(1).getView().isShown());
        assertEquals(null, made.get(0).getView());

        // POSITION_NONE: notifyDataSetChanged rebuilds the pages with new fragments.
        position[0] = -2;
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, made.size());
        assertEquals(null, third.getView());
        assertTrue(made.get(4).getView().isShown());
    }
}
