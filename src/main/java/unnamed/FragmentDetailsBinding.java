package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.font.R;

/**
 * Binding of app_fragment_fonts_details: the font grid.
 */
public abstract class FragmentDetailsBinding extends SimpleBinding {
    public final RecyclerView recyclerView;

    protected FragmentDetailsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentDetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.app_fragment_fonts_details, null, false);
    }
}
