package recaptcha;

/** A message type's parser, made once per type (as protobuf's Parser). */
public interface Parser<M> {
}
