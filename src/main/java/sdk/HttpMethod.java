package sdk;

/** Facebook's HttpMethod values, by their com.facebook.HttpMethod names. */
public enum HttpMethod {
    GET
}
