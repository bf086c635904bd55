package recaptcha;

/** An InvalidWireTypeException is thrown when a protocol message tag has an invalid wire type. */
public final class InvalidWireTypeException extends InvalidProtocolBufferException {
  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
