/*
 * Fragment with no content, returned for tabs that have no matching section.
 */
package app.cricket.player;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment
{  
	
}
