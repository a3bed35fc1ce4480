package h.m.a;

// Stand-in for androidx.fragment.app.FragmentManagerImpl under its second shrunk name h.m.a.k_2
// (see k): the manager that activities' s()/getSupportFragmentManager() and fragments' l() return.

public class k_2 extends k {

    public k_2(android.app.FragmentManager fm) {
        super(fm);
    }
}
