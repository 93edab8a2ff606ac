package com.garmeza.react;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing a React route; its arguments hold the route's initial params under
 * "arg_initial_params", with the route's name under "route".
 */
public class D11ReactFragment extends Fragment {
}
