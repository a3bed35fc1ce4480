package androidx.fragment.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentLifecycleTest {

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
            log.add("J");
        }

        @Override
        public void M(Bundle state) {
            super.M(state);
            log.add("M");
        }

        @Override
        public View Q(LayoutInflater inflater, ViewGroup container, Bundle state) {
            log.add("Q");
            return new View(i());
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
    }

    @Test
    public void eachLifecycleStepRunsOnceUnderBothNames() {
        ActivityController<h.m.a.e> controller = Robolectric.buildActivity(h.m.a.e.class).setup();
        FrameLayout container = new FrameLayout(controller.get());
        container.setId(View.generateViewId());
        controller.get().setContentView(container);
        Logged fragment = new Logged();
        new h.m.a.a((h.m.a.k) controller.get().s()).f(container.getId(), fragment, "t").c();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        assertEquals(List.of("J", "onAttach", "M", "Q", "f0", "onResume", "a0", "R", "S", "T"), fragment.log);
    }
}
