/*
 * Combines Traversable and Filterable into one interface over F.
 */
package o

import app.Traversable

interface Transformer<F> : Traversable<F>, Filterable<F>
