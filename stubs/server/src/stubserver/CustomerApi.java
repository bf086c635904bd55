// Stand-in for the shop's API server, used by the start command and the tests.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The customer endpoints: sign-up with a two-factor code (written to the log, as a mail would
 * carry it), log-in by password, Facebook or as a guest, forgotten password, logout. Members are
 * kept in memory; the logged-in customer is kept in the session.
 */
final class CustomerApi {

    /** Tokens the app's reCAPTCHA stand-in (stubs/android/recaptcha) hands out. */
    static final String RECAPTCHA_PREFIX = "stub-rc.";
    /** A code is good for as long as the app's countdown runs. */
    static final long CODE_MILLIS = 121_000;

    static final class Member {
        final int id;
        final String address;
        final String firstname;
        final String lastname;
        final String password;
        final boolean notify;

        Member(int id, String address, String firstname, String lastname, String password, boolean notify) {
            this.id = id;
            this.address = address;
            this.firstname = firstname;
            this.lastname = lastname;
            this.password = password;
            this.notify = notify;
        }
    }

    private static final class Code {
        final String value;
        final long expires;
        volatile boolean verified;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    // Models of the app's customer responses.
    static final class IsRegistered extends Models.Base {
        public boolean is_registered;
    }

    static final class GetTwoFactor extends Models.Base {
        public String ref = "";
    }

    static final class CheckTwoFactor extends Models.Base {
        public boolean two_factor_result;
    }

    static final class CustomerId extends Models.Base {
        public int customer_id;
    }

    static final class CustomerInfo {
        public String firstname;
        public int id;
        public String lastname;
        public String third_id = "";
        public String email;
        public String cskx = "";
    }

    static final class Login extends Models.Base {
        public int customer_id;
        public CustomerInfo customer_info;
    }

    private final ShopApi shop;
    private final DataSet data;
    private final JsonObject messages;
    private final JsonObject facebookAccounts;
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(5001);
    private final SecureRandom random = new SecureRandom();

    CustomerApi(StubServer server) {
        this.shop = server.shop;
        this.data = server.data;
        JsonObject file;
        try (Reader reader = Files.newBufferedReader(data.dir.resolve("customer.json"), StandardCharsets.UTF_8)) {
            file = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        messages = file.getAsJsonObject("messages");
        facebookAccounts = file.getAsJsonObject("facebook_accounts");
        file.getAsJsonArray("members").forEach(e -> {
            JsonObject m = e.getAsJsonObject();
            String address = m.get("address").getAsString().toLowerCase(Locale.ROOT);
            members.put(address, new Member(nextId.getAndIncrement(), address, m.get("firstname").getAsString(),
                    m.get("lastname").getAsString(), m.get("password").getAsString(), false));
        });
    }

    void register(StubServer server) {
        server.route("POST", "1.5/customer/is_registered", true, this::isRegistered);
        server.route("POST", "1.5/customer/get_two_factor_code", true, this::getCode);
        server.route("POST", "1.5/customer/check_two_factor_code", true, this::checkCode);
        server.route("POST", "1.5/customer/register", true, this::signUp);
        server.route("POST", "1.5/customer/login", true, this::login);
        server.route("POST", "1.5/customer/guest_register", true, this::guest);
        server.route("POST", "1.5/customer/forgot_password", true, this::forgotPassword);
        server.route("POST", "1.5/customer/facebook_login", true, this::facebook);
        server.route("POST", "1.5/customer/logout", true, this::logout);
        server.route("POST", "1.5/customer/is_logged_in", true, this::isLoggedIn);
    }

    // Endpoints

    private Object isRegistered(Request req) {
        String address = address(req, "emailOrPhone");
        IsRegistered out = new IsRegistered();
        if (address == null) {
            out.fail("required", "emailOrPhone", message("required_field", req));
        } else {
            out.is_registered = members.containsKey(address);
        }
        return out;
    }

    private Object getCode(Request req) {
        String address = address(req, "emailOrPhone");
        GetTwoFactor out = new GetTwoFactor();
        if (address == null) {
            return out.fail("required", "emailOrPhone", message("required_field", req));
        }
        if (members.containsKey(address)) {
            return out.fail("already_registered", "emailOrPhone", message("already_registered", req));
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(address, new Code(code, System.currentTimeMillis() + CODE_MILLIS));
        StubServer.log("Two-factor code for " + address + ": " + code);
        out.ref = Integer.toHexString(random.nextInt());
        return out.succeed("code_sent", message("code_sent", req));
    }

    private Object checkCode(Request req) {
        String address = address(req, "emailOrPhone");
        Code code = address == null ? null : codes.get(address);
        CheckTwoFactor out = new CheckTwoFactor();
        if (code == null || System.currentTimeMillis() > code.expires || !code.value.equals(req.firstParam("code"))) {
            return out.fail("wrong_code", "code", message("wrong_code", req));
        }
        code.verified = true;
        out.two_factor_result = true;
        return out;
    }

    private Object signUp(Request req) {
        CustomerId out = new CustomerId();
        if (!recaptchaPassed(req)) {
            return out.fail("recaptcha", "rc_token", message("recaptcha_failed", req));
        }
        String address = address(req, "emailOrPhone");
        for (String field : new String[] {"emailOrPhone", "password", "firstname", "lastname"}) {
            if (req.firstParam(field) == null) {
                return out.fail("required", field, message("required_field", req));
            }
        }
        if (!"1".equals(req.firstParam("cb_confirmed"))) {
            return out.fail("consent_required", "cb_confirmed", message("consent_required", req));
        }
        Code code = codes.get(address);
        if (code == null || !code.verified) {
            return out.fail("not_verified", "emailOrPhone", message("not_verified", req));
        }
        Member member = new Member(nextId.getAndIncrement(), address, req.firstParam("firstname"),
                req.firstParam("lastname"), req.param("password"), "1".equals(req.firstParam("ad_notify")));
        if (members.putIfAbsent(address, member) != null) {
            return out.fail("already_registered", "emailOrPhone", message("already_registered", req));
        }
        codes.remove(address);
        logIn(req, member.id, false);
        out.customer_id = member.id;
        return out.succeed("registered", message("registered", req));
    }

    private Object login(Request req) {
        if (!recaptchaPassed(req)) {
            return new Login().fail("recaptcha", "rc_token", message("recaptcha_failed", req));
        }
        String address = address(req, "emailOrPhone");
        Member member = address == null ? null : members.get(address);
        if (member == null || !member.password.equals(req.param("password"))) {
            return new Login().fail("wrong_login", "password", message("wrong_login", req));
        }
        logIn(req, member.id, false);
        return loginOf(member);
    }

    private Object guest(Request req) {
        CustomerId out = new CustomerId();
        if (!recaptchaPassed(req)) {
            return out.fail("recaptcha", "rc_token", message("recaptcha_failed", req));
        }
        out.customer_id = nextId.getAndIncrement();
        logIn(req, out.customer_id, true);
        return out;
    }

    private Object forgotPassword(Request req) {
        String address = address(req, "forgot_email");
        Models.Empty out = new Models.Empty();
        if (address == null) {
            return out.fail("required", "forgot_email", message("required_field", req));
        }
        if (!members.containsKey(address)) {
            return out.fail("unknown_address", "forgot_email", message("unknown_address", req));
        }
        String token = Integer.toHexString(random.nextInt()) + Integer.toHexString(random.nextInt());
        StubServer.log("Password reset link for " + address + ": " + req.baseUrl() + "account/reset?token=" + token);
        return out.succeed("reset_sent", message("reset_sent", req));
    }

    // The access token is looked up in customer.json's accounts, standing in for Facebook's servers.
    private Object facebook(Request req) {
        String token = req.firstParam("access_token");
        JsonElement account = token == null ? null : facebookAccounts.get(token);
        if (account == null) {
            return new Login().fail("facebook_failed", "access_token", message("facebook_failed", req));
        }
        JsonObject profile = account.getAsJsonObject();
        String address = profile.get("email").getAsString().toLowerCase(Locale.ROOT);
        Member member = members.computeIfAbsent(address, a -> new Member(nextId.getAndIncrement(), a,
                profile.get("first_name").getAsString(), profile.get("last_name").getAsString(),
                Long.toHexString(random.nextLong()), false));
        logIn(req, member.id, false);
        return loginOf(member);
    }

    private Object logout(Request req) {
        logIn(req, 0, false);
        return new Models.Empty().succeed("logged_out", message("logged_out", req));
    }

    private Object isLoggedIn(Request req) {
        int id = req.session.memberId();
        Member member = members.values().stream().filter(m -> m.id == id).findFirst().orElse(null);
        if (member == null) {
            // The app reads customer_info on this answer too, so it comes empty rather than missing.
            Login out = new Login();
            out.customer_info = new CustomerInfo();
            out.customer_info.firstname = "";
            out.customer_info.lastname = "";
            out.fail("login_required", "", message("login_required", req));
            out.status = Models.Base.STATUS_LOGIN_REQUIRED;
            return out;
        }
        return loginOf(member);
    }

    // Helpers

    private static void logIn(Request req, int customerId, boolean guest) {
        req.session.customerId = customerId;
        req.session.guest = guest;
    }

    private static Login loginOf(Member member) {
        Login out = new Login();
        out.customer_id = member.id;
        out.customer_info = new CustomerInfo();
        out.customer_info.id = member.id;
        out.customer_info.firstname = member.firstname;
        out.customer_info.lastname = member.lastname;
        out.customer_info.email = member.address.contains("@") ? member.address : null;
        return out;
    }

    /** The address field, trimmed and lower-cased (an e-mail address and a phone number both); null when blank. */
    private static String address(Request req, String field) {
        String value = req.firstParam(field);
        return value == null ? null : value.toLowerCase(Locale.ROOT);
    }

    private static boolean recaptchaPassed(Request req) {
        String token = req.firstParam("rc_token");
        // The token passes on its prefix alone and is never sent to the reCAPTCHA service for
        // verification, whereas a real reCAPTCHA token counts only once that service confirms it.
        boolean passed = token != null && token.startsWith(RECAPTCHA_PREFIX);
        if (passed) {
            StubServer.log("reCAPTCHA token accepted: " + token);
        }
        return passed;
    }

    private String message(String key, Request req) {
        JsonElement value = messages.get(key);
        return value == null ? key : data.localize(value, shop.language(req), "").getAsString();
    }
}
