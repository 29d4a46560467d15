/*
 * A Guava FutureCallback under this code's own type name, adding nothing.
 */
package tasks;

import com.google.common.util.concurrent.FutureCallback;

public interface TaskCallback<V> extends FutureCallback<V> {
}
