package app.listener;

import androidx.lifecycle.y_2;

import com.app.sefamerve.fragment.myaccount.MyAccountFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import zc.l_2;

public final class ObserverWrapper implements y_2 {

    public final l_2 function;
    public final int kind;

    public ObserverWrapper(l_2 function,int kind)
    {
        this.kind=kind;
        this.function = function;
    }

    @Override
    public void a(Object o) {

        // Kinds 0–3 all pass the observed value straight to the function. Kind 4 goes through
        // MyAccountFragment, and any other kind through RegisterFragment.
        switch (kind)
        {
            case 0:
                function.q(o);
                break;
            case 1:
                function.q(o);
                break;
            case 2:
                function.q(o);
                break;
            case 3:
                function.q(o);
                break;
            case 4:
                MyAccountFragment.onObserved(function,o);
                break;
            default:
                RegisterFragment.onObserved(function,o);
                break;
        }

    }

}
