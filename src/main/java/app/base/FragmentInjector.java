/*
 * Single-method contract that lets InjectableFragment inject itself without knowing the concrete
 * component class.
 */
package app.base;

import androidx.fragment.app.Fragment;

/**
 * Injects a fragment whose concrete type its base does not name: the fragment component
 * implements it by handing the fragment to its inject method for that type.
 */
public interface FragmentInjector {
    void injectFragment(Fragment fragment);
}
