/*
 * Base fragment that inflates the layout id stored in its arguments, binds ButterKnife views to
 * it, and unbinds them when the view is destroyed.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import butterknife.ButterKnife;

public class BaseFragment extends Fragment {

    public BaseFragment withLayout(int layout) {
        return withArgument("layout", layout);
    }

    /**
     * Creates the argument bundle on first use, so calls can be chained on a new fragment.
     */
    public BaseFragment withArgument(String key, Serializable value) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putSerializable(key, value);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires withLayout to have been called first; without arguments getArguments() is null
        // here.
        View view = inflater.inflate(getArguments().getInt("layout"), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
