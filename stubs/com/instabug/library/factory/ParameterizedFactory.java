// Stand-in for the Instabug SDK (not served by any registry): a factory that takes one argument.
package com.instabug.library.factory;

public interface ParameterizedFactory<T, P> {
    T create(P param);
}
