package androidx.fragment.app;

// Stand-in for androidx.fragment.app.Fragment (with its shrunk member names), over android.app.Fragment:
// the framework FragmentManager runs the lifecycle; each framework callback hands on to its shrunk name once.

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lifecycle dispatch: the framework calls the real name (onCreate, onResume...); this class's real
 * name calls super and then the shrunk name (M, f0...), whose own body here does nothing.
 * A subclass may override either name (calling super on it or not); each then runs once. Shrunk
 * names: J onAttach(Activity), M onCreate, Q onCreateView, G onActivityCreated, h0 onStart,
 * f0 onResume, a0 onPause, g0 onSaveInstanceState, R onDestroyView, S onDestroy, T onDetach,
 * P onCreateOptionsMenu, Y onOptionsItemSelected, w0 setUserVisibleHint.
 */
public class Fragment extends android.app.Fragment {

    /** mArguments: kept in step with setArguments / q0. */
    public Bundle f;
    /** mCalled: the code's lifecycle bodies set it. */
    public boolean E;

    // --- arguments, host, resources ---

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        f = args;
    }

    public void q0(Bundle args) {
        setArguments(args);
    }

    public void r0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** getActivity() */
    public final h.m.a.e i() {
        return (h.m.a.e) getActivity();
    }

    /** getChildFragmentManager() */
    public final h.m.a.j_2 l() {
        return new h.m.a.k_2(getChildFragmentManager());
    }

    /** getResources() */
    public final Resources x() {
        return getResources();
    }

    /** startActivity(intent) */
    public void x0(Intent intent) {
        startActivity(intent);
    }

    /** isAdded() */
    public final boolean D() {
        return isAdded();
    }

    // --- lifecycle: real name -> shrunk name ---

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        J(activity);
    }

    public void J(Activity activity) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        M(savedInstanceState);
    }

    public void M(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return Q(inflater, container, savedInstanceState);
    }

    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        G(savedInstanceState);
    }

    public void G(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        h0();
    }

    public void h0() {
    }

    @Override
    public void onResume() {
        super.onResume();
        f0();
    }

    public void f0() {
    }

    @Override
    public void onPause() {
        super.onPause();
        a0();
    }

    public void a0() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        g0(outState);
    }

    public void g0(Bundle outState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        R();
    }

    public void R() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        S();
    }

    public void S() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        T();
    }

    public void T() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        P(menu, inflater);
    }

    public void P(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return Y(item);
    }

    public boolean Y(MenuItem item) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        w0(isVisibleToUser);
    }

    public void w0(boolean isVisibleToUser) {
    }
}
