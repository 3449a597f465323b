package co.telnofen.bxsdkdemo.ui.fragment;

import android.app.Fragment;

/**
 * Base of the app's fragments, on the framework's Fragment: hosts add them through getFragmentManager().
 */
public class BaseFragment extends Fragment {
}
