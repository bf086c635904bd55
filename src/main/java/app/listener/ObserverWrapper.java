/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer and hands it each changed value.
 * Kinds 0 to 3 call the function directly. Kind 4 and every other kind pass both the function and
 * the value to static onObserved helpers on two fragments.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.app.sefamerve.fragment.myaccount.MyAccountFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer {

    public final Function1 function;
    public final int kind;

    public ObserverWrapper(Function1 function,int kind)
    {
        this.kind=kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object o) {

        switch (kind)
        {
            // Cases 0 to 3 behave identically; kind matters only from 4 upward.
            case 0:
                function.invoke(o);
                break;
            case 1:
                function.invoke(o);
                break;
            case 2:
                function.invoke(o);
                break;
            case 3:
                function.invoke(o);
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
