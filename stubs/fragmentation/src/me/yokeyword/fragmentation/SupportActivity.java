// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportActivity: the called members.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * Unlike Fragmentation, the top fragment's onBackPressedSupport is not asked first.
 */
public class SupportActivity extends AppCompatActivity {

    /** Pops the fragment back stack while it holds more than one entry, else leaves the activity. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
