package recaptcha;

public final class ConfigBuilder extends GeneratedBuilder<ModelMessage, ConfigBuilder> {
    public ConfigBuilder() {
        super(ModelMessage.getDefaultInstance());
    }
}
