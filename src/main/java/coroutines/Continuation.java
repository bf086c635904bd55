package coroutines;

/** A coroutine's continuation (Kotlin's). */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
