package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garreza.font.R;

/**
 * Binding of app_fragment_fonts: the greeting lines and the category list.
 */
public abstract class FragmentFontsBinding extends SimpleBinding {
    public final TextView tvDate;
    public final TextView tvLunar;
    public final RecyclerView rvCategory;

    protected FragmentFontsBinding(Object bindingComponent, View root, int localFieldCount, TextView tvDate, TextView tvLunar, RecyclerView rvCategory) {
        super(bindingComponent, root, localFieldCount);
        this.tvDate = tvDate;
        this.tvLunar = tvLunar;
        this.rvCategory = rvCategory;
    }

    public static FragmentFontsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.app_fragment_fonts, null, false);
    }
}
