package requests;

/** A request handed to a task's target. */
public class Request {
}
