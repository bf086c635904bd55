package targets;

/** Where a pending request's bytes go. */
public interface Target {
}
