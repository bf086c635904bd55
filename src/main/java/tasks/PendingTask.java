package tasks;

import requests.Request;

/** A task waiting to run; its target answers the requests made of it. */
public class PendingTask {

    /**
     * Fixed at construction; every request made of this task goes to it.
     */
    public final Target target;

    public PendingTask(Target target) {
        this.target = target;
    }

    /** Answers a request. */
    public interface Target {
        Object resolve(Request request);
    }
}
