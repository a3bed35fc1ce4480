package androidx.fragment.app;

// Stand-in for androidx.fragment.app.Fragment over android.app.Fragment: the framework FragmentManager
// runs the lifecycle and calls the callbacks (onAttach, onCreate, onCreateView, onResume ...) that
// subclasses override. The members the code calls are the framework's own, under the same names;
// as the framework's getActivity() and getChildFragmentManager() are final, they give the framework's
// Activity and FragmentManager.

public class Fragment extends android.app.Fragment {
}
