/*
 * Builder of ModelMessage, started from ModelMessage's default instance.
 */
package recaptcha;

public final class ModelMessageBuilder extends GeneratedBuilder<ModelMessage, ModelMessageBuilder> {
    public ModelMessageBuilder() {
        super(ModelMessage.getDefaultInstance());
    }
}
