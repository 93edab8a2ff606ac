// Stand-in for androidx.navigation's NavHostFragment (navigation-fragment is served by no registry
// reachable here): a fragment whose child fragments hold the screens; this app hosts none.
package androidx.navigation.fragment;

import androidx.fragment.app.Fragment;

/**
 * Empty in this stub, unlike androidx.navigation's NavHostFragment, which creates a NavController
 * and shows the destinations of its graph.
 */
public class NavHostFragment extends Fragment {
}
