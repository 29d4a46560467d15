package app.collect;

/** Handed in by the caller: gives its items as a list. */
public interface ListSource {
    EventList toList();
}
