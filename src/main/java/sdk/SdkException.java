package sdk;

import com.facebook.FacebookException;

/** Thrown when the Facebook SDK is used before it is initialized. */
public class SdkException extends FacebookException {

    public SdkException(String message) {
        // A FacebookException, so callers catching that catch this too.
        super(message);
    }
}
