package o;

import java.util.AbstractQueue;

/** The base of the linked queue whose consumer node o/ConsumerNodeHolder keeps (JCTools' linked queue); no member of it is called. */
abstract class BaseLinkedQueue<E> extends AbstractQueue<E> {
}
