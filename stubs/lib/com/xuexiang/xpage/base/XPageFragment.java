package com.xuexiang.xpage.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for XPage's XPageFragment: a page, shown alone in its activity.
 */
public class XPageFragment extends Fragment {

    /**
     * Leaves the page, and with it the activity that shows it.
     */
    public void popToBack() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The result that whoever opened this page receives.
     */
    public void setFragmentResult(int resultCode, Intent data) {
        requireActivity().setResult(resultCode, data);
    }
}
