package h.m.a;

// Stand-in for androidx.fragment.app.FragmentManagerImpl (shrunk name h.m.a.k). The code also
// spells it h.m.a.k_2; k_2 extends this class, and every manager handed out is a k_2, so both casts hold.

public abstract class k extends j_2 {

    k(android.app.FragmentManager fm) {
        super(fm);
    }
}
