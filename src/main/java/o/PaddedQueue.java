/*
 * Abstract queue base that adds fourteen long padding fields; subclasses supply the AbstractQueue
 * operations and the QueueContract.ConcurrentQueue contract.
 */
package o;

import java.util.AbstractQueue;

abstract class PaddedQueue<E> extends AbstractQueue<E> implements QueueContract.ConcurrentQueue {
    // Cache-line padding
    long p0;
    long p1;
    long p2;
    long p3;
    long p4;
    long p5;
    long p6;
    long p7;
    long p10;
    long p11;
    long p12;
    long p13;
    long p14;
    long p15;
}
