package loadengine;

/** A loaded resource holding a value of type T. */
public interface LoadedResource<T> {
}
