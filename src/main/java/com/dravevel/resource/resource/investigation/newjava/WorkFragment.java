/*
 * Shows the static fragment_work layout, with no arguments or state. The view is inflated
 * unattached because the fragment manager adds it to the container itself.
 */
package com.dravevel.resource.resource.investigation.newjava;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravevel.resource.resource.investigation.R;

/** The work page. */
public class WorkFragment extends Fragment {

    public static WorkFragment newInstance() {
        return new WorkFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work, container, false);
    }
}
