// Stand-in for the Instabug SDK (not served by any registry): a factory of one type.
package com.instabug.library.factory;

public interface Factory<T> {
    T create();
}
