package com.google.android.datatransport.runtime.scheduling.persistence;

/** SQLiteEventStore.Function is package-private; this makes it implementable from outside. */
public interface EventStoreFunction<T, U> extends SQLiteEventStore.Function<T, U> {
}
