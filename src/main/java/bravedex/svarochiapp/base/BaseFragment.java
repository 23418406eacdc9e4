package bravedex.svarochiapp.base;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the room tabs (lights, groups, scenes). They use only what Fragment gives.
 */
public class BaseFragment extends Fragment {
}
