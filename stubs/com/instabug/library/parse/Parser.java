// Stand-in for the Instabug SDK (not served by any registry): its parsing contract, a source to a value.
package com.instabug.library.parse;

public interface Parser<From, To> {
    To parse(From from);
}
