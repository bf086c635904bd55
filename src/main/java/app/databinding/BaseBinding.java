/*
 * Abstract binding base that keeps one view model object and passes it to the concrete binding as
 * variable 2.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public BaseBinding(View view) {
        super(null, view, 0);
    }

    public abstract void bindModel();

    private Object viewModel;

    public Object getViewModel() {
        return viewModel;
    }

    /** Keeps the screen's view model and binds it as variable 2. */
    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        // The field is stored first, so getViewModel returns the object even when the subclass's
        // setVariable rejects id 2.
        setVariable(2, viewModel);
    }
}
