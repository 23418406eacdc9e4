/*
 * Stands in for the vendor's REST server (the host behind webservices/utils/Constants.BASE_URL,
 * ".../api/v3/"), which these machines cannot reach. A small HTTP server on 127.0.0.1 with an
 * ephemeral port serves the 28 routes of the app's ApiInterface, keeps users, OTPs, settings
 * scripts, projects, schedules and shared networks in memory, and answers in the JSON shapes that
 * the classes in bravedex.svarochiapp.webservices.entities read. What the real server would mail
 * or text (OTPs, a forgotten password and secret code) goes to its log (System.out) instead;
 * lastOtp reads the last OTP sent to an address, as its owner would read the mail.
 */
package hosts.rest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Dispatches each HTTP call by joining the request method and the path after /api/v3/ (for example
 * "POST Project/Get") and looking that key up in the route table the constructor fills. An unknown
 * key gets 404, a body without the fixed APIKey gets 401, and any RuntimeException while parsing
 * or answering gets 400. Every route runs inside synchronized(this), the same lock that
 * publishAppVersion and lastOtp take, so the user list, the OTP log and the three id-keyed maps
 * all change under one lock. A single counter, lastId, numbers users, schedules, projects and
 * associations, so no two records of any kind share an id. Register and Token routes answer inside
 * the GetDBDetailsResult wrapper built by result and fail, while Scheduler, Project and
 * UserAssociation routes use the status wrapper with code 200 or 500. start must run before any
 * call, and an OTP from mailOtp serves only the first takeOtp that matches it, so a caller reads
 * it through lastOtp between the sending call and the verifying one.
 */
public class RestServer {

    private static final String BASE_PATH = "/api/v3/";
    private static final String API_KEY = "YOUR_API_KEY";
    /** The app version on the store; an older client is offered it, one that may be declined. */
    private String latestAppVersion = "V3";

    private static final String NO_RECORD = "Record Does not exist";
    private static final String NO_ASSOCIATION = "Association Does Not exist";
    private static final String WRONG_LOGIN = "Invalid Email/Phone or Password";
    private static final String WRONG_OTP = "Invalid OTP";
    private static final String NOT_VERIFIED = "Please verify your account with the OTP sent to you";
    private static final String PUSH_FIRST = "Please first push the data to cloud to Sync your network.";
    private static final String PROJECT_EXISTS = "Either this project already exists in your account or your associated account";

    private static final String PROJECTS = "projectResponse";
    private static final String SCHEDULERS = "schedulerResponse";
    private static final String ASSOCIATIONS = "userAssociationResponse";

    private static final Gson GSON = new Gson();

    private interface Route {
        JsonObject answer(JsonObject request);
    }

    private static class User {
        int id;
        String email = "", phone = "", password = "", securityKey = "";
        int version;
        boolean verified, pushed;
        String dbScript = "";
        String bulbId = "0";
        String otp;
    }

    private static class Project {
        int id, userId, onBehalfOfUserId;
        String name, insertBy, insertDate, modifiedBy, modifiedDate;
    }

    private static class Schedule {
        int id, userId, roomId, index;
        String date, time, name, cmdDetails;
        long holdTime;
    }

    private static class Association {
        int id;
        User host, invitee;
        String type, dbScript, sharedName, modifiedDate;
        boolean active;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> sentOtps = new HashMap<>();
    private final Map<Integer, Project> projects = new LinkedHashMap<>();
    private final Map<Integer, Schedule> schedules = new LinkedHashMap<>();
    private final Map<Integer, Association> associations = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int lastId;
    private long lastStamp;
    private volatile HttpServer server;

    public RestServer() {
        routes.put("POST Register/AddDetails/", this::addDetails);
        routes.put("POST Register/ResendOTP/", this::resendOtp);
        routes.put("POST Register/VerifyOTP/", this::verifyOtp);
        routes.put("POST Register/GetDetails/", this::getDetails);
        routes.put("POST Register/GetDBDetails/", this::getDbDetails);
        routes.put("POST Register/AddDBDetails/", this::addDbDetails);
        routes.put("POST Register/SetSecurityKey/", this::setSecurityKey);
        routes.put("POST Register/PushUserDetails/", this::pushUserDetails);
        routes.put("POST Register/ResetPassword/", this::resetPassword);
        routes.put("POST Register/ChangePassword/", this::changePassword);
        routes.put("POST Token/SendToken/", this::sendToken);
        routes.put("POST Token/VerifyToken/", this::verifyToken);
        routes.put("POST Token/SendOTP/", this::sendOtp);
        routes.put("POST Scheduler/GetScheduler/", this::getScheduler);
        routes.put("POST Scheduler/AddSchedulerDetails", this::addScheduler);
        routes.put("POST Scheduler/UpdateScheduler", this::updateScheduler);
        routes.put("POST Scheduler/DeleteScheduler", this::deleteScheduler);
        routes.put("POST ForceUpdate/AppForceUpdate/", this::appForceUpdate);
        routes.put("POST Project/Add", this::addProject);
        routes.put("POST Project/Get", this::getProjects);
        routes.put("PUT Project/Update", this::updateProject);
        routes.put("POST Project/Delete", this::deleteProject);
        routes.put("POST UserAssociation/GetUserDetails", this::getUserDetails);
        routes.put("POST UserAssociation/InviteUser", this::inviteUser);
        routes.put("POST UserAssociation/GetInvitationProfiles", this::getInvitationProfiles);
        routes.put("POST UserAssociation/GetAssociateUsers", this::getAssociateUsers);
        routes.put("POST UserAssociation/GetAssociateUserNetwork", this::getAssociateUserNetwork);
        routes.put("POST UserAssociation/UpdateAssociateUserNetwork", this::updateAssociateUserNetwork);
    }

    /** Starts serving and returns the base URL (ending in "/") for the svarochi.base_url property. */
    public String start() throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        httpServer.createContext(BASE_PATH, this::handle);
        httpServer.start();
        server = httpServer;
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        HttpServer httpServer = server;
        server = null;
        if (httpServer != null) {
            httpServer.stop(0);
        }
    }

    /** Puts a new app version (e.g. "V4") on the store. */
    public synchronized void publishAppVersion(String version) {
        latestAppVersion = version;
    }

    /** The last OTP mailed or texted to this email address or phone number, or null. */
    public synchronized String lastOtp(String emailOrPhone) {
        return sentOtps.get(emailOrPhone.toLowerCase(Locale.ROOT));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        Route route = routes.get(key);
        int status = 200;
        String reply;
        try {
            JsonObject request = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            if (route == null) {
                status = 404;
                reply = message("No HTTP resource was found that matches the request URI.");
            } else if (request == null || !API_KEY.equals(text(request, "APIKey"))) {
                status = 401;
                reply = message("Invalid API key");
            } else {
                synchronized (this) {
                    reply = route.answer(request).toString();
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            reply = message("Bad request: " + e.getMessage());
        }
        System.out.println("rest: " + key + " -> " + status);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Register and Token: answers wrapped in GetDBDetailsResult {Result, Data, ErrorDetail}.

    private JsonObject addDetails(JsonObject r) {
        String email = text(r, "Email");
        String phone = text(r, "PhoneNumber");
        if (email.isEmpty() && phone.isEmpty()) {
            return fail("Please enter email or phone number");
        }
        User byEmail = email.isEmpty() ? null : user(email, "");
        User byPhone = phone.isEmpty() ? null : user("", phone);
        if (byEmail != null && byEmail.verified) {
            return fail("This email is already registered");
        }
        if (byPhone != null && byPhone.verified) {
            return fail("This phone number is already registered");
        }
        // A registration that was never verified is taken over by the new one.
        User u = byEmail != null ? byEmail : byPhone;
        if (u == null) {
            u = new User();
            u.id = ++lastId;
            users.add(u);
        } else if (byPhone != null && byPhone != u) {
            users.remove(byPhone);
        }
        u.email = email;
        u.phone = phone;
        u.password = text(r, "NetworkPassword");
        u.securityKey = text(r, "SecurityKey");
        u.version = number(r, "Version");
        mailOtp(u, email, phone);
        return result(true, new JsonPrimitive(true), null, null);
    }

    private JsonObject resendOtp(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return fail(NO_RECORD);
        }
        mailOtp(u, text(r, "Email"), text(r, "PhoneNumber"));
        return result(true, userJson(u), null, null);
    }

    private JsonObject verifyOtp(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!takeOtp(u, text(r, "OTP"))) {
            return fail(WRONG_OTP);
        }
        u.verified = true;
        return result(true, null, null, null);
    }

    /** "Forgot password": the password and secret code go to the account's mail/phone (the log). */
    private JsonObject getDetails(JsonObject r) {
        String to = text(r, "EmailOrPhone");
        User u = user(to);
        if (u == null) {
            return fail(NO_RECORD);
        }
        System.out.println("rest: sent to " + to + ": password " + u.password + ", secret code " + u.securityKey);
        return result(true, new JsonPrimitive("Password and secret code sent to " + to), null, null);
    }

    private JsonObject getDbDetails(JsonObject r) {
        User u = user(text(r, "EmailOrPhone"));
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!u.password.equals(text(r, "NetworkPassword"))) {
            return fail(WRONG_LOGIN);
        }
        if (!u.verified) {
            return fail(NOT_VERIFIED);
        }
        // An empty secret code is let through: the app itself asks for it when the account has one.
        String securityKey = text(r, "SecurityKey");
        if (!securityKey.isEmpty() && !u.securityKey.equals(securityKey)) {
            return fail("Please Enter Correct Security Key");
        }
        JsonObject data = userJson(u);
        data.addProperty("DBScript", u.dbScript);
        data.addProperty("SecurityKey", u.securityKey);
        // An account whose network was never pushed to this cloud still gets its data, with the
        // request to push first.
        JsonObject body = u.pushed ? result(true, data, null, null) : result(false, data, PUSH_FIRST, PUSH_FIRST);
        body.getAsJsonObject("GetDBDetailsResult").addProperty("UserVersion", u.version);
        body.getAsJsonObject("GetDBDetailsResult").addProperty("VersionName", "V" + u.version);
        return body;
    }

    private JsonObject addDbDetails(JsonObject r) {
        User u = user(text(r, "EmailOrPhone"));
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!u.pushed) {
            return fail(PUSH_FIRST);
        }
        u.dbScript = text(r, "DBScript");
        u.version = r.has("Version") ? number(r, "Version") : u.version;
        return result(true, new JsonPrimitive(true), null, null);
    }

    /** Sets the secret code; an old (V1) account becomes a current one by it. */
    private JsonObject setSecurityKey(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!u.verified) {
            return fail(NOT_VERIFIED);
        }
        u.securityKey = text(r, "SecurityKey");
        u.version = Math.max(u.version, 3);
        return result(true, new JsonPrimitive(true), null, null);
    }

    private JsonObject pushUserDetails(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!u.password.equals(text(r, "NetworkPassword"))) {
            return fail(WRONG_LOGIN);
        }
        String updated = text(r, "UpdatedDBScript");
        u.dbScript = updated.isEmpty() ? text(r, "DBScript") : updated;
        u.version = r.has("Version") ? number(r, "Version") : u.version;
        u.pushed = true;
        return result(true, null, null, null);
    }

    private JsonObject resetPassword(JsonObject r) {
        User u = user(text(r, "EmailOrPhoneNumber"));
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!takeOtp(u, text(r, "OTP"))) {
            return fail(WRONG_OTP);
        }
        u.password = text(r, "NewPassword");
        return result(true, null, null, null);
    }

    private JsonObject changePassword(JsonObject r) {
        User u = user(number(r, "UserId"));
        if (u == null || !u.password.equals(text(r, "CurrentPassword"))) {
            return fail("Invalid UserId or Password");
        }
        u.password = text(r, "NewPassword");
        return result(true, null, null, null);
    }

    /** Token for an old account's secret-code setup; PhoneNumber, if given, becomes its phone. */
    private JsonObject sendToken(JsonObject r) {
        String email = text(r, "Email");
        String phone = text(r, "PhoneNumber");
        User u = email.isEmpty() ? user("", phone) : user(email);
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!u.password.equals(text(r, "NetworkPassword"))) {
            return fail(WRONG_LOGIN);
        }
        User other = phone.isEmpty() ? null : user("", phone);
        if (other != null && other != u) {
            return result(false, null, "Please enter different phone number", "This number is registered with another account.");
        }
        mailOtp(u, email, phone);
        return result(true, new JsonPrimitive(true), null, null);
    }

    private JsonObject verifyToken(JsonObject r) {
        String email = text(r, "Email");
        String phone = text(r, "PhoneNumber");
        User u = email.isEmpty() ? user("", phone) : user(email);
        if (u == null) {
            return fail(NO_RECORD);
        }
        if (!takeOtp(u, text(r, "OTP"))) {
            return fail(WRONG_OTP);
        }
        if (!phone.isEmpty()) {
            u.phone = phone;
        }
        u.verified = true;
        return result(true, new JsonPrimitive(true), null, null);
    }

    private JsonObject sendOtp(JsonObject r) {
        String to = text(r, "EmailOrPhoneNumber");
        User u = user(to);
        if (u == null) {
            return fail(NO_RECORD);
        }
        mailOtp(u, to);
        return result(true, null, null, null);
    }

    // Scheduler: schedules per account and room.

    private JsonObject getScheduler(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return status(SCHEDULERS, 500, NO_RECORD, null);
        }
        JsonArray list = new JsonArray();
        for (Schedule s : schedules.values()) {
            if (s.userId == u.id && s.roomId == number(r, "RoomId")) {
                JsonObject o = new JsonObject();
                o.addProperty("UserId", s.userId);
                o.addProperty("RoomId", s.roomId);
                o.addProperty("SchedulerId", s.id);
                o.addProperty("ScheduleDate", s.date.contains("T") ? s.date : s.date + "T00:00:00");
                o.addProperty("ScheduleTime", s.time);
                o.addProperty("ScheduleName", s.name);
                o.addProperty("CmdDetails", s.cmdDetails);
                o.addProperty("HoldTime", s.holdTime);
                o.addProperty("Index", s.index);
                list.add(o);
            }
        }
        return status(SCHEDULERS, 200, "Scheduler details", list);
    }

    private JsonObject addScheduler(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return status(SCHEDULERS, 500, NO_RECORD, null);
        }
        Schedule s = new Schedule();
        s.id = ++lastId;
        s.userId = u.id;
        s.roomId = number(r, "RoomId");
        fillSchedule(s, r);
        schedules.put(s.id, s);
        return status(SCHEDULERS, 200, "Scheduler added successfully", null);
    }

    private JsonObject updateScheduler(JsonObject r) {
        Schedule s = schedule(r);
        if (s == null) {
            return status(SCHEDULERS, 500, NO_RECORD, null);
        }
        fillSchedule(s, r);
        return status(SCHEDULERS, 200, "Scheduler updated successfully", null);
    }

    private JsonObject deleteScheduler(JsonObject r) {
        Schedule s = schedule(r);
        if (s == null) {
            return status(SCHEDULERS, 500, NO_RECORD, null);
        }
        schedules.remove(s.id);
        return status(SCHEDULERS, 200, "Scheduler deleted successfully", null);
    }

    private Schedule schedule(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        Schedule s = schedules.get(number(r, "SchedulerId"));
        return u != null && s != null && s.userId == u.id && s.roomId == number(r, "RoomId") ? s : null;
    }

    private static void fillSchedule(Schedule s, JsonObject r) {
        s.date = text(r, "ScheduleDate");
        s.time = text(r, "ScheduleTime");
        s.name = text(r, "ScheduleName");
        s.cmdDetails = text(r, "CmdDetails");
        s.holdTime = text(r, "HoldTime").isEmpty() ? 0 : Long.parseLong(text(r, "HoldTime"));
        s.index = number(r, "Index");
    }

    private JsonObject appForceUpdate(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("IsForceUpdate", !latestAppVersion.equalsIgnoreCase(text(r, "VersionValue")));
        o.addProperty("IsIgnore", true);
        o.addProperty("VersionValue", latestAppVersion);
        JsonObject body = new JsonObject();
        body.add("AppForceUpdateResult", o);
        return body;
    }

    // Projects: owned by OnBehalfOfUserId (the host, for a shared network), seen by its creator,
    // its owner and the owner's active invitees.

    private JsonObject addProject(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return status(PROJECTS, 500, NO_RECORD, null);
        }
        int owner = number(r, "OnBehalfOfUserId") > 0 ? number(r, "OnBehalfOfUserId") : u.id;
        String name = text(r, "ProjectName");
        if (nameTaken(name, owner, u, 0)) {
            return status(PROJECTS, 500, PROJECT_EXISTS, null);
        }
        Project p = new Project();
        p.id = ++lastId;
        p.userId = u.id;
        p.onBehalfOfUserId = owner;
        p.name = name;
        p.insertBy = p.modifiedBy = u.email.isEmpty() ? u.phone : u.email;
        p.insertDate = p.modifiedDate = stamp();
        projects.put(p.id, p);
        JsonObject data = new JsonObject();
        data.addProperty("ProjectId", p.id);
        data.addProperty("ProjectName", p.name);
        return status(PROJECTS, 200, "Project added successfully", data);
    }

    private JsonObject getProjects(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        if (u == null) {
            return status(PROJECTS, 500, NO_RECORD, null);
        }
        JsonArray list = new JsonArray();
        for (Project p : projects.values()) {
            if (visible(p, u)) {
                JsonObject o = new JsonObject();
                o.addProperty("ProjectId", p.id);
                o.addProperty("ProjectName", p.name);
                o.addProperty("UserId", p.userId);
                o.addProperty("OnBehalfOfUserId", p.onBehalfOfUserId);
                o.addProperty("IsActive", true);
                o.addProperty("InsertBy", p.insertBy);
                o.addProperty("InsertDate", p.insertDate);
                o.addProperty("ModifiedBy", p.modifiedBy);
                o.addProperty("ModifiedDate", p.modifiedDate);
                list.add(o);
            }
        }
        return status(PROJECTS, 200, "Project details", list);
    }

    private JsonObject updateProject(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        Project p = projects.get(number(r, "ProjectId"));
        if (u == null || p == null || !visible(p, u)) {
            return status(PROJECTS, 500, NO_RECORD, null);
        }
        String name = text(r, "ProjectName");
        if (nameTaken(name, p.onBehalfOfUserId, u, p.id)) {
            return status(PROJECTS, 500, PROJECT_EXISTS, null);
        }
        p.name = name;
        p.modifiedBy = u.email.isEmpty() ? u.phone : u.email;
        p.modifiedDate = stamp();
        return status(PROJECTS, 200, "Project updated successfully", null);
    }

    private JsonObject deleteProject(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "PhoneNumber"));
        Project p = projects.get(number(r, "ProjectId"));
        if (u == null || p == null || !visible(p, u)) {
            return status(PROJECTS, 500, NO_RECORD, null);
        }
        projects.remove(p.id);
        return status(PROJECTS, 200, "Project deleted successfully", null);
    }

    private boolean nameTaken(String name, int owner, User u, int exceptId) {
        for (Project p : projects.values()) {
            if (p.id != exceptId && p.name.equalsIgnoreCase(name) && (p.onBehalfOfUserId == owner || visible(p, u))) {
                return true;
            }
        }
        return false;
    }

    private boolean visible(Project p, User u) {
        if (p.userId == u.id || p.onBehalfOfUserId == u.id) {
            return true;
        }
        for (Association a : associations.values()) {
            if (a.active && a.invitee == u && a.host.id == p.onBehalfOfUserId) {
                return true;
            }
        }
        return false;
    }

    // User associations: a host shares a network (DbScript) with an invitee as Master "M" or
    // Guest "G". Re-sharing renews ModifiedDate; revoking deactivates; sharing again after a
    // revoke makes a new association.

    private JsonObject getUserDetails(JsonObject r) {
        User u = user(text(r, "Email"), text(r, "Phone_Number"));
        if (u == null) {
            return status(ASSOCIATIONS, 500, NO_RECORD, null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("Email", u.email);
        o.addProperty("Phone_Number", u.phone);
        return status(ASSOCIATIONS, 200, "User details", o);
    }

    private JsonObject inviteUser(JsonObject r) {
        User host = user(text(r, "HostEmailId"), text(r, "HostPhoneNumber"));
        User invitee = user(text(r, "InviteeEmailId"), text(r, "InviteePhoneNumber"));
        if (host == null || invitee == null) {
            return status(ASSOCIATIONS, 500, NO_RECORD, null);
        }
        String type = text(r, "AssociationType");
        Association a = association(host.id, invitee.id, type);
        if (number(r, "IsActive") == 0) {
            if (a == null) {
                return status(ASSOCIATIONS, 500, NO_ASSOCIATION, null);
            }
            a.active = false;
            a.modifiedDate = stamp();
            return status(ASSOCIATIONS, 200, "Permission revoked successfully", null);
        }
        if (a == null) {
            a = new Association();
            a.id = ++lastId;
            a.host = host;
            a.invitee = invitee;
            a.type = type;
            a.active = true;
            associations.put(a.id, a);
        }
        a.dbScript = text(r, "DBScript");
        a.sharedName = text(r, "SharedNetworkName");
        a.modifiedDate = stamp();
        return status(ASSOCIATIONS, 200, "Network shared successfully", null);
    }

    /** The networks shared with this account (sent under the Host* keys). */
    private JsonObject getInvitationProfiles(JsonObject r) {
        return associationList(r, false);
    }

    /** The networks this account shares with others. */
    private JsonObject getAssociateUsers(JsonObject r) {
        return associationList(r, true);
    }

    private JsonObject associationList(JsonObject r, boolean asHost) {
        User u = user(text(r, "HostEmailId"), text(r, "HostPhoneNumber"));
        if (u == null) {
            return status(ASSOCIATIONS, 500, NO_RECORD, null);
        }
        JsonArray list = new JsonArray();
        for (Association a : associations.values()) {
            if (a.active && (asHost ? a.host : a.invitee) == u) {
                list.add(associationJson(a));
            }
        }
        return status(ASSOCIATIONS, 200, "Association details", list);
    }

    /** The network shared with an invitee; one whose share was revoked since is told so. */
    private JsonObject getAssociateUserNetwork(JsonObject r) {
        int host = number(r, "HostUserId");
        int invitee = number(r, "InviteeUserId");
        Association a = association(host, invitee, text(r, "AssociationType"));
        if (a == null) {
            boolean revoked = false;
            for (Association old : associations.values()) {
                revoked |= old.host.id == host && old.invitee.id == invitee && old.type.equalsIgnoreCase(text(r, "AssociationType"));
            }
            return status(ASSOCIATIONS, 500, revoked ? "Admin has revoked your permission" : NO_ASSOCIATION, null);
        }
        return status(ASSOCIATIONS, 200, "Association details", associationJson(a));
    }

    /** An invitee saves the shared network; it must still hold the permission it was given. */
    private JsonObject updateAssociateUserNetwork(JsonObject r) {
        int host = number(r, "HostUserId");
        int invitee = number(r, "InviteeUserId");
        String type = text(r, "AssociationType");
        Association a = associations.get(number(r, "AssociationId"));
        if (a == null || !a.active || a.host.id != host || a.invitee.id != invitee) {
            return status(ASSOCIATIONS, 500, association(host, invitee, type) != null
                    ? "Admin has changed your permission" : "Admin has revoked your permission", null);
        }
        if (!a.type.equalsIgnoreCase(type) || !a.modifiedDate.equals(text(r, "ModifiedDate"))) {
            return status(ASSOCIATIONS, 500, "Your permission get changed", null);
        }
        a.dbScript = text(r, "DBScript");
        return status(ASSOCIATIONS, 200, "Network updated successfully", null);
    }

    private Association association(int hostId, int inviteeId, String type) {
        for (Association a : associations.values()) {
            if (a.active && a.host.id == hostId && a.invitee.id == inviteeId && a.type.equalsIgnoreCase(type)) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject associationJson(Association a) {
        JsonObject o = new JsonObject();
        o.addProperty("AssociationId", a.id);
        o.addProperty("HostUserId", a.host.id);
        o.addProperty("HostEmailId", a.host.email);
        o.addProperty("HostPhoneNumber", a.host.phone);
        o.addProperty("InviteeUserId", a.invitee.id);
        o.addProperty("InviteeEmailId", a.invitee.email);
        o.addProperty("InviteePhoneNumber", a.invitee.phone);
        o.addProperty("AssociationType", a.type);
        o.addProperty("IsActive", a.active);
        o.addProperty("DbScript", a.dbScript);
        o.addProperty("SharedNetworkName", a.sharedName);
        o.addProperty("ModifiedDate", a.modifiedDate);
        return o;
    }

    // Accounts, OTPs and answer shapes.

    /** The account with this email, else the one with this phone number. */
    private User user(String email, String phone) {
        for (User u : users) {
            if (!email.isEmpty() && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        for (User u : users) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User user(String emailOrPhone) {
        return user(emailOrPhone, emailOrPhone);
    }

    private User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", u.id);
        o.addProperty("Email", u.email);
        o.addProperty("PhoneNumber", u.phone);
        o.addProperty("BulbId", u.bulbId);
        return o;
    }

    /** A new 4-digit OTP for the account, mailed/texted to each address (written to the log). */
    private void mailOtp(User u, String... addresses) {
        u.otp = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        for (String address : addresses) {
            if (!address.isEmpty()) {
                sentOtps.put(address.toLowerCase(Locale.ROOT), u.otp);
                System.out.println("rest: OTP " + u.otp + " sent to " + address);
            }
        }
    }

    /** Whether otp is the account's current OTP; an OTP serves once. */
    private static boolean takeOtp(User u, String otp) {
        if (u.otp == null || !u.otp.equals(otp)) {
            return false;
        }
        u.otp = null;
        return true;
    }

    /** The current time; never the same twice, as ModifiedDate tells permission changes apart. */
    private String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).format(new Date(lastStamp));
    }

    private static JsonObject result(boolean ok, JsonElement data, String message, String details) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorMessage", message);
        error.addProperty("ErrorDetails", details);
        JsonObject result = new JsonObject();
        result.addProperty("Result", ok);
        result.add("Data", data);
        result.add("ErrorDetail", error);
        JsonObject body = new JsonObject();
        body.add("GetDBDetailsResult", result);
        return body;
    }

    private static JsonObject fail(String text) {
        return result(false, null, text, text);
    }

    private static JsonObject status(String wrapper, int code, String message, JsonElement data) {
        JsonObject inner = new JsonObject();
        inner.addProperty("ResponseStatusCode", code);
        inner.addProperty("ResponseStatus", code == 200 ? "success" : "error");
        inner.addProperty("ResponseMessage", message);
        inner.add("ResponseData", data);
        JsonObject body = new JsonObject();
        body.add(wrapper, inner);
        return body;
    }

    private static String message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o.toString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(JsonObject o, String key) {
        String t = text(o, key).trim();
        return t.isEmpty() ? 0 : Integer.parseInt(t);
    }
}
