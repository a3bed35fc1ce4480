package androidx.fragment.app;

// Stand-in for androidx.fragment.app.FragmentActivity under its real name: the same class as its
// shrunk name h.m.a.e, which does the work (so a fragment's i() finds its host under either name).

public class FragmentActivity extends h.m.a.e {
}
