/*
 * An ArrayList of Objects under its own type, adding no behaviour.
 */
package app.collect;

import java.util.ArrayList;

public final class EventList extends ArrayList<Object> {
}
