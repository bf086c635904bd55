package device;

/** app.ui.DeviceUtils under the name recaptcha's messages use. */
public class DeviceUtils extends app.ui.DeviceUtils {
}
