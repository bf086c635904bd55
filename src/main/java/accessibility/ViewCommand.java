package accessibility;

import android.view.View;

/** An action run on a view, e.g. an accessibility action; returns whether it was handled. */
public interface ViewCommand {
    /**
     * The name says click, but any action run on a view comes through here.
     */
    boolean onViewClick(View view);
}
