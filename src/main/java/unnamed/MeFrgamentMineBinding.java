/*
 * Abstract binding that holds the two row views as final fields. inflate() builds the concrete
 * binding through DataBindingUtil, which picks the implementation class mapped to
 * me_frgament_mine.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

/**
 * Binding of me_frgament_mine (the Me tab): one row per screen it opens.
 */
public abstract class MeFrgamentMineBinding extends SimpleBinding {
    public final TextView feedbackRow;
    public final TextView aboutRow;

    public MeFrgamentMineBinding(Object bindingComponent, View root, int localFieldCount,
                                 TextView feedbackRow, TextView aboutRow) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackRow = feedbackRow;
        this.aboutRow = aboutRow;
    }

    public static MeFrgamentMineBinding inflate(LayoutInflater inflater) {
        // A null parent and attach set to false leave the root unattached, for the caller to
        // place.
        return DataBindingUtil.inflate(inflater, R.layout.me_frgament_mine, null, false);
    }
}
