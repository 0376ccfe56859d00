package com.instabug.apm.di;

/** Gives a dependency each time it is asked (a clock's reading, a handler, a logger). */
public interface DependencyProvider<T> {
    T invoke();
}
