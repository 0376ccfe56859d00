// Stand-in for the Instabug SDK (not served by any registry): its mapping contract, one value to another.
package com.instabug.library.map;

public interface Mapper<From, To> {
    To map(From from);
}
