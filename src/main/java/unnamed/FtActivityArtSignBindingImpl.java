package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The name com.selvatia.font.DataBinderMapperImpl builds; the binding itself is CodeInputViewBinding.
 */
public class FtActivityArtSignBindingImpl extends CodeInputViewBinding {
    public FtActivityArtSignBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
