package common

import androidx.fragment.app.Fragment

/**
 * Made with a fragment as it is created (the mobile-verify sheet makes one and keeps none); no file
 * shows more of it.
 */
class FragmentScopeHelper(fragment: Fragment)
