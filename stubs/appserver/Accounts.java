// Stand-in for the app's own server (not to be had): its accounts, kept in memory: users and their passwords, verification codes, login sessions.
package appserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Users are known by their phone number, which is also their user name. */
final class Accounts {

    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;

    static final class User {
        final int id;
        final String phone;
        String mobile;
        String salt;
        String hash;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
            this.mobile = phone;
        }
    }

    private static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private int nextId = 1001;

    Accounts(String base) {
        this.base = base;
    }

    synchronized JsonObject sendCode(String phone) {
        if (!validPhone(phone)) {
            return AppServer.fail("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        // In this stub the code is texted to no one: AppServer.send only stores it in a system
        // property (which AppServer.sentCode reads back) and prints it on standard output, where a
        // server with an SMS gateway would send it to the phone.
        AppServer.send(phone, code);
        return AppServer.ok("验证码已发送", null);
    }

    synchronized JsonObject register(String phone, String password, String rePassword, String code) {
        if (!validPhone(phone)) {
            return AppServer.fail("请输入正确的手机号");
        }
        if (byPhone.containsKey(phone)) {
            return AppServer.fail("该手机号已注册");
        }
        String wrong = refusal(phone, password, rePassword, code);
        if (wrong != null) {
            return AppServer.fail(wrong);
        }
        setPassword(newUser(phone), password);
        return AppServer.ok("注册成功", null);
    }

    /**
     * Logs in with a password or a verification code (a code logs a new number in as a new user),
     * or confirms that a session still belongs to the user.
     */
    synchronized JsonObject login(String username, String password, String code, String session) {
        User user = byPhone.get(username);
        if (!AppServer.empty(password)) {
            if (user == null || user.hash == null || !user.hash.equals(hash(user.salt, password))) {
                return AppServer.fail("用户名或密码错误");
            }
        } else if (!AppServer.empty(code)) {
            if (!useCode(username, code)) {
                return AppServer.fail("验证码错误或已过期");
            }
            if (user == null) {
                user = newUser(username);
            }
        } else if (!AppServer.empty(session) && user != null && sessions.get(session) == user) {
            return AppServer.ok("登录成功", info(user, session));
        } else {
            return AppServer.fail("登录已失效，请重新登录");
        }
        String sid = token();
        sessions.put(sid, user);
        return AppServer.ok("登录成功", info(user, sid));
    }

    synchronized JsonObject userInfo(String session) {
        User user = user(session);
        return user == null ? AppServer.fail("用户未登录") : AppServer.ok("获取成功", info(user, session));
    }

    synchronized JsonObject findPassword(String phone, String code, String password, String rePassword) {
        User user = byPhone.get(phone);
        if (user == null) {
            return AppServer.fail("该手机号未注册");
        }
        String wrong = refusal(phone, password, rePassword, code);
        if (wrong != null) {
            return AppServer.fail(wrong);
        }
        setPassword(user, password);
        for (Iterator<User> it = sessions.values().iterator(); it.hasNext(); ) {
            if (it.next() == user) {
                it.remove();
            }
        }
        return AppServer.ok("密码修改成功", null);
    }

    /** Binds another mobile number to the session's user, with the code last sent to it. */
    synchronized JsonObject bindPhone(String session, String phone, String code) {
        User user = user(session);
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        if (!validPhone(phone)) {
            return AppServer.fail("请输入正确的手机号");
        }
        if (!useCode(phone, code)) {
            return AppServer.fail("验证码错误或已过期");
        }
        user.mobile = phone;
        return AppServer.ok("绑定成功", info(user, session));
    }

    synchronized JsonObject logout(String session) {
        if (session != null) {
            sessions.remove(session);
        }
        return AppServer.ok("退出登录成功", null);
    }

    /** The user whose session this is, or null. */
    synchronized User user(String session) {
        return session == null ? null : sessions.get(session);
    }

    synchronized User userById(String id) {
        for (User u : byPhone.values()) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** A user the data file names, known before anyone signs in (members sign in with a code). */
    synchronized void member(int id, String phone) {
        byPhone.put(phone, new User(id, phone));
    }

    static String name(User user) {
        return user.phone.substring(0, 3) + "****" + user.phone.substring(7);
    }

    private JsonObject info(User user, String session) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(user.id));
        o.addProperty("userid", String.valueOf(user.id));
        o.addProperty("username", user.phone);
        o.addProperty("nick", name(user));
        o.addProperty("moblie", user.mobile);
        o.addProperty("avatar", base + "images/avatar" + user.id + ".png");
        o.addProperty("sessionid", session);
        return o;
    }

    private User newUser(String phone) {
        User user = new User(nextId++, phone);
        byPhone.put(phone, user);
        return user;
    }

    private void setPassword(User user, String password) {
        user.salt = token();
        user.hash = hash(user.salt, password);
    }

    /** Why a new password can't be set with this code, or null (the code is then used up). */
    private String refusal(String phone, String password, String rePassword, String code) {
        if (AppServer.empty(password)) {
            return "密码不能为空";
        }
        if (rePassword != null && !rePassword.equals(password)) {
            return "密码与确认密码不一致";
        }
        return useCode(phone, code) ? null : "验证码错误或已过期";
    }

    /** True when the code is the one last sent to the phone and still valid; it is then used up. */
    private boolean useCode(String phone, String code) {
        Code sent = codes.get(phone);
        if (sent == null || code == null || !sent.value.equals(code.trim()) || System.currentTimeMillis() > sent.expires) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** A fresh random session id. */
    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hash(String salt, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
